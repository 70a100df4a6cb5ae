/*
 * Reads the ro.miui.ui.version.name system property through reflection on SystemProperties.get and
 * returns it lowercased in the default locale. Any failure prints its stack trace and returns an
 * empty string.
 */
package device.rom

import android.annotation.SuppressLint
import java.util.Locale

@SuppressLint("PrivateApi")
fun getMiuiVersionName(): String {
    return try {
        val cls = Class.forName("android.os.SystemProperties")
        val getProp = cls.getDeclaredMethod("get", String::class.java)
        var props: String? = java.util.Properties().getProperty("ro.miui.ui.version.name")
        if (props == null) {
            try {
                props = getProp.invoke(null, "ro.miui.ui.version.name") as String
            } catch (ignored: Exception) {
            }
        }
        // A missing property fails here and ends in the empty result below.
        props?.lowercase(Locale.getDefault())!!
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

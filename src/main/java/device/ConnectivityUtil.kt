package device

import android.os.Build
import device.rom.getMiuiVersionName

/*
 * Facts about the device that pick the right default-app guide (maker, MIUI).
 */
object ConnectivityUtil {
    /**
     * Empty rather than null when Build reports no maker.
     */
    @JvmStatic
    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    /**
     * True only when a non-empty MIUI version name is found.
     */
    @JvmStatic
    fun isMiui(): Boolean = getMiuiVersionName().isNotEmpty()
}

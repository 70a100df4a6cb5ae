package integrity

import android.content.Context
import android.content.pm.PackageManager
import kotlin.random.Random

// Signature check of the debug panel: the text is the app's signing certificate (hex); a mismatch is refused.
object IntegrityGuardA {

    /**
     * A shared random source, exposed to Java as a plain field.
     */
    @JvmField
    val random: Random = Random.Default

    // The first signing certificate of the installed app, as hex text; an app without one has nothing to check against.
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVerificationText(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val signatures = info.signatures
        // With no certificate there is nothing to compare, so the check throws rather than
        // passing.
        if (signatures == null || signatures.isEmpty()) {
            throw SecurityException("no signing certificate")
        }
        // Only the first certificate is turned into text.
        return signatures[0].toCharsString()
    }

    // Refuses: the signature is not the expected one.
    @JvmStatic
    fun fail() {
        throw SecurityException("signature check failed")
    }
}

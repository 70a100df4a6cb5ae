package app.naming

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names of files the app makes from others: a prefix for the kind of file and a time stamp. */
object NameGenerator {

    /** The time now as yyyyMMdd_HHmmss. */
    @JvmStatic
    fun currentStamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    /** kind: 4 Word, 6 PowerPoint, 9 Excel (the entrance codes of the shared file), else PDF. */
    @JvmStatic
    fun buildName(kind: Int, stamp: String): String {
        // Any kind other than 4, 6 or 9, including 0 or a negative kind, gets PDF.
        val prefix = when (kind) {
            4 -> "Word"
            6 -> "PPT"
            9 -> "Excel"
            else -> "PDF"
        }
        // No extension is added; kind 6 gives PPT_ followed by the stamp.
        return prefix + "_" + stamp
    }
}

package diagnostics

import android.util.Log

/** Log tags of the event transport, and its debug lines (written only when the tag is loggable at DEBUG). */
object LogTagFactory {

    /** The log tag for a component name, cut to the 23 characters that Log.isLoggable accepts. */
    @JvmStatic
    fun tag(name: String): String = if (name.length > 23) name.substring(0, 23) else name

    @JvmStatic
    fun log(name: String, format: String, arg: Any?) {
        // The name is cut first, so the checked tag and the written tag are the same. The text is
        // formatted only when the tag is loggable.
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }
}

package app.strings

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/** Builds a log line from a tag and a message and hands it to the app's log. */
object LogFormat {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, tag: String?, message: String, logger: SyncLock): String {
        // The caller's builder keeps its earlier text in front; a null tag appends "null".
        builder.append(tag).append(message)
        val line = builder.toString()
        logger.log(line)
        return line
    }
}

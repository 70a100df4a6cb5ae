package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import java.nio.charset.StandardCharsets
import app.image.io.StringDecoder

class FileNameFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val illegalChars = ILLEGAL_CHARS
        if (source.isNotEmpty() && source.length == 1) {
            if (illegalChars.contains(source.last())) {
                return ""
            }
        }
        val bytes = dest.toString().toByteArray(StandardCharsets.UTF_8)
        if (bytes.size > 240) {
            return ""
        }
        if (source.isNotEmpty() && source.length > 1) {
            if (source.any { illegalChars.contains(it) }) {
                return source.filterNot { illegalChars.contains(it) }
            }
        }
        return null
    }

    companion object {
        val ILLEGAL_CHARS: List<Char> = listOf('"', '*', '/', ':', '<', '>', '?', '\\', '|', '\u007f')

        fun trimLeading(editable: Editable?): CharSequence {
            val empty: CharSequence = ""
            if (editable != null && editable.length != 0) {
                val length = editable.length
                for (index in 0 until length) {
                    if (editable[index].toString() != StringDecoder.decode("", "")) {
                        return editable.subSequence(index, editable.length)
                    }
                }
                return empty
            }
            return empty
        }
    }
}

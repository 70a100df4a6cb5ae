package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern
import app.image.io.StringDecoder

class ValidCharsFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        return if (Pattern.matches(StringDecoder.decode("", ""), source)) source else ""
    }
}

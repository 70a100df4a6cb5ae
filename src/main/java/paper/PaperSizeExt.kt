package paper

import android.util.Size
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize

/** Width over height. */
val PaperSize.aspectRatio: Float
    get() = width * 1.0f / height

/**
 * The page size in pixels: millimetres to points (x 2.8346457), the long side scaled by
 * 3.9411335 and the other side taken from the aspect ratio.
 */
fun PaperSize.toPageSizePixels(): Size {
    // Landscape pages take the width as the long side; all others, squares included, take the
    // height.
    return if (width > height) {
        // Example: 297 mm is 841.9 points and about 3318 pixels; with aspect 297/210 the height is
        // 2346.
        val pixelWidth = 3.9411335f * (width * 2.8346457f)
        Size(pixelWidth.toInt(), (pixelWidth / aspectRatio).toInt())
    } else {
        val pixelHeight = 3.9411335f * (height * 2.8346457f)
        Size((aspectRatio * pixelHeight).toInt(), pixelHeight.toInt())
    }
}

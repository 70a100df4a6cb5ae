package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize
import kotlinx.coroutines.CoroutineScope
import numbers.toIntSize
import paper.aspectRatio
import paper.toPageSizePixels

internal class PaperUtilCompanionCreatePaperBitmapClosure2(
    private val selectedPageSize: PaperSize,
    private val listBitmap: List<Bitmap>,
    private val bitmapPaperSizeType: PaperSize
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        if (listBitmap.size == 1) {
            val bitmap = listBitmap[0]

            var widthPaper: Float
            var heightPaper: Float
            if (bitmap.width.toFloat() * 1.0f / bitmap.height.toFloat() > bitmapPaperSizeType.aspectRatio) {
                widthPaper = bitmap.width.toFloat() * (selectedPageSize.width / bitmapPaperSizeType.width)
                val maxWidthPaper = selectedPageSize.toPageSizePixels().width.toFloat()
                if (widthPaper > maxWidthPaper) widthPaper = maxWidthPaper
                heightPaper = widthPaper / selectedPageSize.aspectRatio
            } else {
                heightPaper = bitmap.height.toFloat() * (selectedPageSize.height / bitmapPaperSizeType.height)
                val maxHeightPaper = selectedPageSize.toPageSizePixels().height.toFloat()
                if (heightPaper > maxHeightPaper) heightPaper = maxHeightPaper
                widthPaper = heightPaper * selectedPageSize.aspectRatio
            }

            val widthWriteArea = widthPaper * (bitmapPaperSizeType.width / selectedPageSize.width)
            val heightWriteArea = heightPaper * (bitmapPaperSizeType.height / selectedPageSize.height)

            var scale = if (bitmap.width > widthWriteArea) widthWriteArea * 1.0f / bitmap.width else
                1.0f
            if (bitmap.height > heightWriteArea) {
                val verticalScale = heightWriteArea * 1.0f / bitmap.height
                if (scale > verticalScale) scale = verticalScale
            }

            val m = Matrix()
            m.postScale(scale, scale)
            m.postTranslate((widthPaper - bitmap.width * scale) / 2f, (heightPaper - bitmap.height * scale) / 2f)
            val bitmapFinish = Bitmap.createBitmap(widthPaper.toIntSize(), heightPaper.toIntSize(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapFinish)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, m, null)
            return bitmapFinish
        } else if (listBitmap.size == 2) {
            val bitmap1 = listBitmap[0]
            val bitmap2 = listBitmap[1]

            var maxWidth = 0
            if (bitmap1.width > bitmap2.width) {
                maxWidth = bitmap1.width
            } else {
                maxWidth = bitmap2.width
            }
            var maxWidthPage = bitmapPaperSizeType.toPageSizePixels().width
            if (maxWidth > maxWidthPage) {
                maxWidth = maxWidthPage
            }
            var maxHeight = 0
            if (bitmap1.height > bitmap2.height) {
                maxHeight = bitmap1.height
            } else {
                maxHeight = bitmap2.height
            }
            var maxHeightPage = bitmapPaperSizeType.toPageSizePixels().height
            if (maxHeight > maxHeightPage) {
                maxHeight = maxHeightPage
            }

            var width = maxWidth
            var height = maxHeight
            if (width.toFloat() * 1.0f / height.toFloat() > bitmapPaperSizeType.aspectRatio) {
                height = (width.toFloat() / bitmapPaperSizeType.aspectRatio).toInt()
            } else {
                width = (height * bitmapPaperSizeType.aspectRatio).toInt()
            }

            val widthPaper = width * (selectedPageSize.width / bitmapPaperSizeType.width)
            val heightPaper = widthPaper / selectedPageSize.aspectRatio

            var scale1 = (width * 1.0f) / bitmap1.width
            val verticalScale1 = (height.toFloat() * 1.0f) / bitmap1.height
            if (scale1 > verticalScale1) {
                scale1 = verticalScale1
            }

            var scale2 = (width * 1.0f) / bitmap2.width
            val verticalScale2 = (height.toFloat() * 1.0f) / bitmap2.height
            if (scale2 > verticalScale2) {
                scale2 = verticalScale2
            }

            // Free vertical space: 9/22 above the first image, 4/22 between the two, the rest below
            val freeHeight = heightPaper - height * 2
            val topMargin = 0.4090909f * freeHeight
            val yArea2 = freeHeight * 0.18181819f + (topMargin + height)

            val xWriteArea = (widthPaper - width) / 2
            val xObject1 = (width - bitmap1.width * scale1) / 2 + xWriteArea
            val xObject2 = (width - bitmap2.width * scale2) / 2 + xWriteArea

            val yObject1 = (height - bitmap1.height * scale1) / 2 + topMargin
            val yObject2 = (height - bitmap2.height * scale2) / 2 + yArea2

            val m1 = Matrix()
            m1.postScale(scale1, scale1)
            m1.postTranslate(xObject1, yObject1)

            val m2 = Matrix()
            m2.postScale(scale2, scale2)
            m2.postTranslate(xObject2, yObject2)

            val bitmapFinish = Bitmap.createBitmap(widthPaper.toIntSize(), heightPaper.toIntSize(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapFinish)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap1, m1, null)
            canvas.drawBitmap(bitmap2, m2, null)
            return bitmapFinish
        } else {
            return null
        }
    }
}

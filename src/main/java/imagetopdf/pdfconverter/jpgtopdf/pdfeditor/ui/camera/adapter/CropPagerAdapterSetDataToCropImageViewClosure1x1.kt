/*
 * Shows a page image in the crop view and places its crop handles. The image is loaded from the
 * file path at screen size, rotated by the page's stored degrees and set on the view. If neither
 * auto crop nor manual crop has been applied, the whole image is selected. Otherwise the stored
 * percentage points are restored. The activity's page indicator is updated in both cases, and the
 * loading dialog is closed only when the caller asks for it.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter

import android.graphics.Bitmap
import androidx.appcompat.widget.a.CropImageView
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil
import app.file.scan.FileCache
import com.bumptech.glide.signature.ObjectKey
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.CoroutineScope
import app.image.io.StringDecoder

internal class CropPagerAdapterSetDataToCropImageViewClosure1x1(
    private val aiFile: CaptureImageFile,
    private val adapter: CropPagerAdapter,
    private val cropImageView: CropImageView,
    private val position: Int,
    private val needDismissDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fileStamp = FileCache.getFileStamp(aiFile.getFilePath())
        // The key comes from the file's stamp and is passed with the path, so a changed file
        // yields a different key for the load.
        val imageSource = ObjectKey(fileStamp)
        val filePath: String = aiFile.getFilePath()
        val activity = adapter.activity
        ScreenUtils.updateScreenSize(activity)
        val screenWidth: Int = ScreenUtils.screenWidth
        ScreenUtils.updateScreenSize(adapter.activity)
        val screenHeight: Int = ScreenUtils.screenHeight
        val bitmap: Bitmap = BitmapUtil.getBitmapFromFilePath(
            filePath, activity, screenWidth, screenHeight, imageSource
        )
        StringDecoder.decode("H2UjRCl0FFQYQzZvHkldYS1lD2kgdw==", "eA8khKtr")
        aiFile.ismIsAutoCrop()
        aiFile.ismUserManual()
        synchronized(SyncLock::class.java) {}
        // With 90 stored, a rotated copy is shown. With 0, the bitmap is set unchanged.
        if (aiFile.getRotateInt() != 0) {
            val rotateBitmapDegrees = BitmapUtil.rotateBitmap(bitmap, aiFile.getRotateInt().toFloat())
            cropImageView.setImageBitmap(rotateBitmapDegrees)
        } else {
            cropImageView.setImageBitmap(bitmap)
        }

        if (!aiFile.ismIsAutoCrop() && !aiFile.ismUserManual()) {
            // No crop yet: select the whole image
            if (cropImageView.getDrawable() != null) {
                cropImageView.y = cropImageView.getFullImgCropPoints()
                cropImageView.invalidate()
            }
            adapter.scanActivity.updateCropPage(position, adapter.images.size)
        } else {
            // The stored float list is applied as percentages, so the points follow the image
            // whatever its displayed size.
            cropImageView.setCropPointsOnPercent(aiFile.getFloatList())
            adapter.scanActivity.updateCropPage(position, adapter.images.size)
        }

        // LoadingDialogManager.showDialog is called in the adapter's list closure, and this call
        // closes that dialog.
        if (needDismissDialog) {
            LoadingDialogManager.dismissDialog()
        }
    }
}

package app.ui.handlers

import analytics.Analytics
import app.export.DebugLog
import app.image.io.StringDecoder
import android.view.View
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager

// Delete click from delete menu handler
class EdgeImageDeleteHandler(val activity: EdgeImageActivity) : TipDialog.TipDialogListener {
    override fun onPositive() {
        Analytics.logEvent(
            activity,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        try {
            activity.captureFiles.clear()
            activity.captureFiles.addAll(activity.adapter.images)

            // Results are not used
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            activity.captureFiles.size

            activity.modified = true

            var max = activity.captureFiles.size - 1

            if (activity.mode != 0) {
                max = activity.captureFiles.size
            }

            if (max > 1) {

                activity.captureFiles.removeAt(activity.currentIndex)
                activity.autoCropFlags.removeAt(activity.currentIndex)

                if (activity.currentIndex >= max - 1) {
                    activity.currentIndex = max - 2
                }

                // Update ui
                var count = activity.captureFiles.size
                if (activity.fromCamera && activity.isBatch) {
                    count = activity.captureFiles.size - 1
                }

                // Results are not used
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                activity.captureFiles.size

                val currentPage = activity.currentIndex + 1

                if (LocaleManager.isContextRtl(activity)) {
                    activity.pageCounter.setText(count.toString() + StringDecoder.decode("", "") + currentPage)
                } else {
                    activity.pageCounter.setText(currentPage.toString() + StringDecoder.decode("", "") + count)
                }

                activity.viewPager.setCurrentItem(activity.currentIndex)
                activity.titleView.setText(activity.captureFiles[activity.currentIndex].getFileName())

                activity.adapter.setData(activity.captureFiles)

                // Results are not used
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                activity.captureFiles.size

                activity.autoCropEnabled = activity.autoCropFlags[activity.currentIndex]
                if (activity.autoCropEnabled) {
                    activity.toggleIcon.setImageResource(R.drawable.ic_crop_auto)
                    activity.toggleLabel.setText(activity.getResources().getString(R.string.crop_auto))
                    activity.adapter.resetCropData(activity.currentIndex)
                } else {
                    activity.toggleIcon.setImageResource(R.drawable.ic_crop_free)
                    activity.toggleLabel.setText(activity.getResources().getString(R.string.crop_free))
                    activity.adapter.setAutoCrop(activity.currentIndex, 1)
                }


                // Hide tips
                if (activity.shouldHideTip()) {
                    activity.tipView.setVisibility(View.GONE)
                }

                activity.refreshUi()
            } else {
                // Handle case delete last frame
                activity.currentIndex = 0
                DebugLog.getInstance()
                DebugLog.reset()
                if (activity.returnResult) {
                    activity.setResult(20011)
                }
                activity.finish()
            }

            WeakDialogHolder.dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNegative() {
        // Keep current file
    }
}

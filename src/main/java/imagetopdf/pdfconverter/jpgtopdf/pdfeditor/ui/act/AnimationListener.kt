package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager

import java.util.ArrayList

class AnimationListener(val activity: PageListActivity) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        activity.progressBar?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        val pageImagesCollection: MutableCollection<Image>? = activity.pageAdapter?.selectedImages
        if (pageImagesCollection != null && !pageImagesCollection.isEmpty()) {
            val selectedPages: ArrayList<Image> = ArrayList<Image>(pageImagesCollection)
            activity.progressView?.visibility = View.VISIBLE
            activity.progressBar?.visibility = View.VISIBLE
            ConversionManager.progressListener = activity.progressCallback
            val pdfName: String = activity.pdfInfo?.name ?: ""
            ConversionManager.startConversion(pdfName, selectedPages)
        }
    }
}

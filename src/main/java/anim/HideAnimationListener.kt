package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.PreviewTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter

/** When the loading view has faded out, takes it away and runs the task that waited for it. */
class HideAnimationListener(
    private val host: WPSViewerScrollHandleInter,
    private val task: PreviewTask?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The loading view goes first, so the task runs with it already hidden. With a null task,
        // the listener only hides the view.
        host.hideLoadingView(false, null)
        task?.invoke()
    }
}

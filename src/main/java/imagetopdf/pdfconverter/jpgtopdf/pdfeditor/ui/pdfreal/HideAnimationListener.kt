package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.view.View
import android.view.animation.Animation

class HideAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

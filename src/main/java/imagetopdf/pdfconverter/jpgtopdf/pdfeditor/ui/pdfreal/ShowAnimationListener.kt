package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import android.view.View
import android.view.animation.Animation

class ShowAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

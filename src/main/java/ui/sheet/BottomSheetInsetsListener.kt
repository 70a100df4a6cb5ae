package ui.sheet


import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomSheetInsetsListener(

    val dialog: BaseDialog,

    val bottomSheet: View?,

    val lightNavigation: Boolean,

    val lightColor: Int,

    val darkColor: Int,

    val container: View

) : OnApplyWindowInsetsListener {

    private var navStrip: View? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        try {

            // inset type mask 7
            val navBar = insets.getInsets(7)

            val bottomInset = navBar.bottom



            if (bottomInset > 0) {



                if (bottomSheet is CoordinatorLayout) {

                    val lp = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams

                    lp.bottomMargin = bottomInset

                    bottomSheet.layoutParams = lp

                }



                navStrip?.let { (container as? ViewGroup)?.removeView(it) }

                val strip = View(dialog.context)

                navStrip = strip

                strip.bringToFront()



                if (lightNavigation)

                    strip.setBackgroundColor(lightColor)

                else

                    strip.setBackgroundColor(darkColor)



                if (container is FrameLayout) {

                    val lp = FrameLayout.LayoutParams(

                        ViewGroup.LayoutParams.MATCH_PARENT,

                        bottomInset

                    )

                    lp.gravity = android.view.Gravity.BOTTOM

                    container.addView(strip, lp)

                }

            }

        } catch (e: Throwable) {
            // failures while applying the insets are ignored
        }

        return WindowInsetsCompat.CONSUMED

    }

}

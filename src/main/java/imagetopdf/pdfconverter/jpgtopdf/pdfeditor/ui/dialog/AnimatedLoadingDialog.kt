/*
 * Shows a full-screen, non-cancelable guide that either plays a frame animation or runs a looping
 * slide intro over five equal-height slots. It chooses between them by two AppSettings flags that
 * each path clears and saves. onCreate sizes the slots from availableWidth, which
 * startIntroAnimation also uses as the slide distance, so onCreate must run first. The intro's
 * AnimatorSet is looped by DialogAnimationListener, which hides the slots and calls revealViews
 * again, until animationFinished is set.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import actions.DelayedGuideBanner
import app.listener.MultiActionClickListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.DisplayUtil
import effects.DelayedEffect
import app.task.ShareViewClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.prefs2.AppSettings
import app.ui.anim.ClickRunnable
import app.analytics.WindowUtils
import app.image.io.StringDecoder

class AnimatedLoadingDialog(context: Context) :
    Dialog(context, R.style.Theme_ThemeDialog) {

    val hostContext: Context = context
    var contentFrame: FrameLayout? = null
    var promoPanel: LinearLayout? = null
    @JvmField
    var animationFinished = false
    var firstSlot: FrameLayout? = null
    var secondSlot: FrameLayout? = null

    var thirdSlot: FrameLayout? = null
    var fourthSlot: FrameLayout? = null
    var fifthSlot: FrameLayout? = null
    var actionPanel: LinearLayout? = null
    var animatedIcon: AppCompatImageView? = null

    /**
     * Holds the screen width minus 20 dp; it is set in onCreate and is 0 before that. A third of
     * it is both the slot height and the icon's slide distance.
     */
    var availableWidth = 0

    var headerContainer: ViewGroup? = null
    var rootLayout: ConstraintLayout? = null
    var bottomPanel: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_pdf_scanner_function_guide)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The window is made full screen and MATCH_PARENT in both directions, with a transparent
        // background. attributes is reassigned so the edited params take effect.
        val window = window
        window?.run {
            WindowUtils.setFullScreen(this)
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawableResource(R.drawable.transparent_color)
            attributes = layoutParams
        }

        setOnDismissListener(DismissDispatcher(this, 1))

        ScreenUtils.updateScreenSize(hostContext)


        contentFrame = findViewById(R.id.content_frame)
        val pdfImage=findViewById<AppCompatImageView>(R.id.animation_image)
        promoPanel = findViewById(R.id.promo_layout)
        rootLayout = findViewById(R.id.root_layout)

        firstSlot = findViewById(R.id.first_slot)
        secondSlot = findViewById(R.id.second_slot)
        thirdSlot = findViewById(R.id.third_slot)
        fourthSlot = findViewById(R.id.fourth_slot)
        fifthSlot = findViewById(R.id.fifth_slot)
        actionPanel = findViewById(R.id.action_panel)
        bottomPanel = findViewById(R.id.bottom_panel)

        animatedIcon = findViewById(R.id.animation_icon)


        // For example, a 1080 px screen at density 3 gives 1080 - 60 = 1020, so each slot becomes
        // 340 px tall.
        availableWidth = ScreenUtils.screenWidth - DisplayUtil.dpToPx(PdfApplication.getAppContext(), 20f)

        // One LayoutParams object from firstSlot is shared by all five slots. They all get the
        // same height, and a later change to that object affects every slot.
        val params = firstSlot?.layoutParams
        params?.height = availableWidth / 3

        firstSlot?.layoutParams = params
        secondSlot?.layoutParams = params
        thirdSlot?.layoutParams = params
        fourthSlot?.layoutParams = params
        fifthSlot?.layoutParams = params

        promoPanel?.setOnClickListener(ShareViewClickListener(this, 6))

        // The frame animation runs when animationPending is true or slidePending is false; the
        // slide intro runs only when animationPending is false and slidePending is true. Both
        // paths clear their flag and save, so once both flags are false every later opening takes
        // the frame-animation path.
        if (AppSettings.getInstance(hostContext).animationPending || !AppSettings.getInstance(
                hostContext
            ).slidePending
        ) {
            // show animation
            val background = pdfImage!!.drawable
            (background as AnimationDrawable).start()
            pdfImage.postDelayed(ClickRunnable(this, 14), 500)
            AppSettings.getInstance(hostContext).animationPending = false
            AppSettings.getInstance(hostContext).save(hostContext)
        } else {
            rootLayout?.visibility = View.INVISIBLE
            promoPanel?.visibility = View.INVISIBLE

            startIntroAnimation()
        }


        headerContainer?.run {
            if (visibility == View.VISIBLE) {
                var layoutParams: ConstraintLayout.LayoutParams? =
                    contentFrame?.layoutParams as ConstraintLayout.LayoutParams?
                if (layoutParams == null) {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0
                    )
                    layoutParams.topToTop = 0
                }

                // Places contentFrame below the visible header. For example, a header 120 px high
                // with a 16 px bottom margin gives a top margin of 136 px.
                layoutParams.topMargin = height +
                        ((headerContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                StringDecoder.decode("E28zTRNyE2kiPkQ-", "d8gCrtqD")
                synchronized(SyncLock::class.java) {}
                contentFrame?.layoutParams = layoutParams
            }
        }
    }

    fun startIntroAnimation() {
        // The integer division happens before 5f is added, so availableWidth 1020 gives 340 + 5 =
        // 345. In right-to-left layouts the first animator uses -345, while the second always uses
        // the positive value.
        var slideTranslation = availableWidth / 3 + 5f
        try {
            if (animatedIcon != null && animatedIcon?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                slideTranslation = -(availableWidth / 3 + 5f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        animatedIcon?.visibility = View.VISIBLE

        val slideToRight = ObjectAnimator.ofFloat(
            animatedIcon, StringDecoder.decode("LHJYbjRsMXQlbxRY", "TyX9GPzI"), slideTranslation
        )
        slideToRight.duration = 1000

        val slideToTopRight = ObjectAnimator.ofFloat(
            animatedIcon, StringDecoder.decode("GHI2bjtsFHQebypZ", "coFFnCfl"), availableWidth / 3 + 5f
        )
        slideToTopRight.duration = 1000

        val animatorSet = AnimatorSet()
        // The two 1000 ms animators play one after the other. The listener added after start
        // restarts the set at each end until animationFinished is true.
        animatorSet.playSequentially(slideToRight, slideToTopRight)
        animatorSet.start()
        // restarts the sequence when it ends
        animatorSet.addListener(DialogAnimationListener(this, animatorSet))

        revealViews()

        val animSet = AnimationSet(true)
        // Grows actionPanel from 0 to full size around its horizontal centre and top edge while
        // fading it in, both over 300 ms.
        val scale = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        scale.duration = 300
        animSet.addAnimation(scale)

        val anim: Animation = AlphaAnimation(0f, 1f)
        anim.duration = 300
        animSet.addAnimation(anim)


        animSet.setAnimationListener(ShowViewOnAnimationEnd(actionPanel))
        actionPanel?.startAnimation(animSet)
        actionPanel?.setOnClickListener(MultiActionClickListener(this, 5))

        val appSettings = AppSettings.getInstance(hostContext)
        appSettings.slidePending = false
        appSettings.save(hostContext)
    }

    /**
     * Called when the intro starts and again after each loop. firstSlot shows at once,
     * secondSlot's effect runs after 500 ms, and bottomPanel's runs after 1500 ms; the other three
     * slots are not touched here.
     */
    fun revealViews() {
        firstSlot?.visibility = View.VISIBLE
        secondSlot?.let { it.postDelayed(DelayedEffect(it, 19), 500) }

        bottomPanel?.let { it.postDelayed(DelayedGuideBanner(it, 14), 1500) }
    }
}

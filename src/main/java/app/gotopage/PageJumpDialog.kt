package app.gotopage

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.io.StringDecoder
import app.listener.MultiActionClickListener
import app.ui.anim.ClickRunnable
import app.ui.anim.ImageTouchHandler
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils

class PageJumpDialog(context: Context, val maxPage: Int) :
    Dialog(context, R.style.JumpToPageTheme),
    DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener {

    interface Listener {
        fun onPageSelected(page: Int)
        fun onInvalidInput()
        fun onDialogShown()
        fun onDismiss()
    }


    var pageInput: EditText? = null
    var clearButton: ImageView? = null
    private var shakeAnimator: ObjectAnimator? = null
    var listener: Listener? = null

    private val cancelable: Boolean = true
    private val cancelOnTouchOutside: Boolean = true
    private var minWidth: Int = 0

    init {
        // The dialog is at least 92% of the screen's shorter side wide
        val w =
            if (Resources.getSystem().displayMetrics.widthPixels > Resources.getSystem().displayMetrics.heightPixels)
                Resources.getSystem().displayMetrics.heightPixels
            else Resources.getSystem().displayMetrics.widthPixels

        val ww = (w * 0.92).toInt()

        minWidth = context.resources.getDimensionPixelSize(R.dimen.page_jump_min_width)
        if (minWidth < ww) {
            minWidth = ww
        }
    }

    fun hideKeyboard() {
        val localPageInput =
            pageInput ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))

        val inputMethodManager = (localPageInput.context
            .getSystemService(StringDecoder.decode("", "")) as InputMethodManager?)
            ?: throw NullPointerException(
                StringDecoder.decode("", "")
            )

        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                localPageInput.applicationWindowToken, 0
            )
        }
    }

    fun onPageChosen(page: Int) {
        if (page != -1) {
            listener?.onPageSelected(page)
            cancel()
            return
        }

        listener?.onInvalidInput()

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideKeyboard()
        }

        MessageUtils.postToast(
            context,
            context.resources.getString(R.string.page_jump_invalid_input, maxPage.toString())
        )

        val animator = shakeAnimator
        if (animator != null) {
            animator.start()
            return
        }

        val input =
            pageInput ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))

        val magnitude = input.resources.getDimensionPixelOffset(R.dimen.page_jump_shake_magnitude)

        // Shakes the input sideways to signal an invalid page number
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(
            input,
            PropertyValuesHolder.ofKeyframe(
                View.TRANSLATION_X,
                Keyframe.ofFloat(0.00f, 0f),
                Keyframe.ofFloat(0.10f, -magnitude.toFloat()),
                Keyframe.ofFloat(0.26f, magnitude.toFloat()),
                Keyframe.ofFloat(0.42f, -magnitude.toFloat()),
                Keyframe.ofFloat(0.58f, magnitude.toFloat()),
                Keyframe.ofFloat(0.74f, -magnitude.toFloat()),
                Keyframe.ofFloat(0.90f, magnitude.toFloat()),
                Keyframe.ofFloat(1.00f, 0f),
            )
        ).setDuration(500)

        animator2.target
        animator2.start()
        shakeAnimator = animator2
    }

    override fun dismiss() {
        hideKeyboard()
        shakeAnimator?.let {
            it.cancel()
            shakeAnimator = null
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_page_jump)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        setOnShowListener(this)
        setOnDismissListener(this)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val layoutParams = window.attributes
            layoutParams.width = -1
            layoutParams.height = -2
            window.attributes = layoutParams
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        listener?.onDismiss()
    }

    override fun onShow(dialogInterface: DialogInterface) {
        listener?.onDialogShown()
    }

    override fun onStart() {
        super.onStart()

        val dialogWindow = window
        val orientation = context.resources.configuration.orientation

        var heightRatio = 0f
        var widthRatio = 1f

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                widthRatio = 1f
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // Half the screen width; the height is capped at 83% only when the content is taller
                widthRatio = 0.5f
                heightRatio = 0.83f

                if (dialogWindow != null) {
                    val mockContentView = dialogWindow.decorView
                    mockContentView?.let {
                        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            (Resources.getSystem().displayMetrics.widthPixels * 0.5f).toInt(),
                            View.MeasureSpec.AT_MOST
                        )
                        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            context.resources.getDimensionPixelSize(R.dimen.page_jump_mock_height),
                            View.MeasureSpec.AT_MOST
                        )

                        it.measure(widthMeasureSpec, heightMeasureSpec)
                        if (it.measuredHeight < Resources.getSystem().displayMetrics.heightPixels * 0.83f) {
                            heightRatio = 0f
                        }
                    }
                }
            }
        }

        var widthPixels = (Resources.getSystem().displayMetrics.widthPixels * widthRatio).toInt()
        if (widthPixels < minWidth) {
            widthPixels = minWidth
        }

        if (dialogWindow == null) return

        if (0f == heightRatio) {
            dialogWindow.attributes.width = widthPixels
            dialogWindow.attributes.height = -2
        } else {
            dialogWindow.attributes.width = widthPixels
            dialogWindow.attributes.height =
                (heightRatio * Resources.getSystem().displayMetrics.heightPixels).toInt()
        }
    }

    override fun show() {
        super.show()

        val rootContainer = findViewById<ConstraintLayout>(R.id.container)
        val inputField = findViewById<EditText>(R.id.pageInput)
        pageInput = inputField

        val localInput =
            pageInput ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))

        localInput.hint = localInput.context.getString(R.string.input_page_hint, 1, maxPage)
        localInput.setText("")

        localInput.setOnTouchListener(ImageTouchHandler(this, 1))
        localInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_GO) return@setOnEditorActionListener false

            val input = pageInput
                ?: throw UninitializedPropertyAccessException(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

            val text = input.text.toString()
            val intValue = try {
                val num = text.toInt()
                if (num in 1..maxPage) num else -1
            } catch (e: Exception) {
                -1
            }

            onPageChosen(intValue)
            false
        }

        val finalPageInput = pageInput
            ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))

        finalPageInput.addTextChangedListener(InputWatcher(this, 0))

        // In landscape the whole window takes focus, otherwise the input itself
        var targetView: View? = null
        val configuration = context.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetView = window?.decorView
        } else {
            pageInput?.let {
                targetView = it
            } ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))
        }

        targetView?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()

            if (it is EditText) {
                it.postDelayed(ClickRunnable(this, 2), 100)
            }
        }

        val cancelBtn = (findViewById<View>(R.id.cancelButton)
            ?: throw NullPointerException(StringDecoder.decode("", ""))) as TextView

        val confirmBtn = (findViewById<View>(R.id.confirmButton)
            ?: throw NullPointerException(StringDecoder.decode("", ""))) as TextView

        clearButton = findViewById(R.id.clearButton)
        clearButton?.apply {
            visibility = View.INVISIBLE
            setOnClickListener(
                MultiActionClickListener(this@PageJumpDialog, 1)
            )
        }
            ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))

        cancelBtn.setOnClickListener(CancelClickListener(this))
        confirmBtn.setOnClickListener(ConfirmClickListener(this))
    }
}

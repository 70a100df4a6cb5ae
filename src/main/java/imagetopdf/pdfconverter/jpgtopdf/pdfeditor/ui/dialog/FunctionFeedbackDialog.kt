package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import tracking.EventLogger
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.sheet.BaseDialog
import com.google.android.flexbox.FlexboxLayoutManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity.MainActivityHost
import keyboard.KeyboardUtils
import app.prefs2.AppSettings
import app.image.io.StringDecoder
import app.task.EditTextWatcher
import app.task.FeedbackAdapter
import app.task.FeedbackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.random.Random

class FunctionFeedbackDialog(
    val activity: Activity,
    val mainCallback: MainActivityHost?,
    val optionIndex: Int,
    flag: Boolean,
) : BaseDialog(activity), View.OnClickListener {
    var feedbackEditText: EditText? = null
    var feedbackOptions: ArrayList<FeedbackOption>? = null
    var feedbackAdapter: FeedbackAdapter? = null
    var skipBackPress = false
    var submitted = false
    var scrollView: ScrollView? = null
    var layoutListener: ScrollToBottomListener? = null
    var initialText: String? = null

    // Keeps the scroll view pinned to its bottom whenever the layout changes.
    class ScrollToBottomListener(scrollView: ScrollView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        val scrollView: ScrollView

        init {
            this.scrollView = scrollView
        }

        override fun onGlobalLayout() {
            if (scrollView.canScrollVertically(1)) {
                scrollView.fullScroll(130)
            }
        }
    }

    override fun dismiss() {
        if (feedbackEditText != null) {
            KeyboardUtils.hideKeyboard(
                context,
                feedbackEditText
            )
        }
        if (mainCallback != null && !skipBackPress) {
            mainCallback.activity?.onBackPressed()
        }
        if (scrollView != null) {
            scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        super.dismiss()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivClose) {
            dismiss()
        } else if (id == R.id.tvSubmit) {
            val adapter = feedbackAdapter
            if (adapter != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    async(
                        Dispatchers.IO,
                        block = FunctionFeedbackDialogOnClickWaitClosure1x1x1(adapter, this@FunctionFeedbackDialog)
                    ).await()
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558537)
        val mContext: Context = this.activity
        applyBarColors(
            mContext.resources.getColor(2131100515),
            mContext.resources.getColor(2131100512),
            AppSettings.getInstance(mContext).darkMode,
            false
        )
        this.scrollView = findViewById<ScrollView>(R.id.scrollView)
        val imageView = findViewById<ImageView>(R.id.ivClose)
        imageView?.setOnClickListener(this)
        val textView = findViewById<TextView>(R.id.tvSubmit)
        textView?.setOnClickListener(this)
        this.feedbackEditText = findViewById<EditText>(R.id.et_feedback)
        initialText = feedbackEditText?.text.toString()
        this.feedbackEditText?.accessibilityDelegate = FeedbackAccessibilityDelegate(this)
        this.feedbackEditText?.addTextChangedListener(EditTextWatcher(this, 1))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = 0
        recyclerView?.layoutManager = flexboxLayoutManager
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                feedbackOptions = ArrayList()
                val nextInt = Random.nextInt(3)
                var position = nextInt
                if (this@FunctionFeedbackDialog.optionIndex != -1) {
                    position = this@FunctionFeedbackDialog.optionIndex
                }
                val resId = when (position) {
                    0 -> 2130903041
                    1 -> 2130903042
                    2 -> 2130903043
                    else -> null
                }
                resId?.let {
                    val stringArray = context.resources.getStringArray(it)
                    var i = 0
                    stringArray.forEach { label ->
                        feedbackOptions?.add(FeedbackOption(label, i.toString(), false))
                        i++
                    }
                }
                logSelectedOptions(this@FunctionFeedbackDialog, feedbackOptions, false)
            }.await()
            feedbackOptions?.let { options ->
                feedbackAdapter = FeedbackAdapter(options, FeedbackOptionListener(this@FunctionFeedbackDialog))
                feedbackAdapter?.compactLayout = true
                recyclerView?.adapter = feedbackAdapter
            }
        }
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            feedbackEditText?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        scrollView?.let { view ->
            layoutListener = ScrollToBottomListener(view)
            view.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    companion object {
        @JvmField
        var shareResult = false

        // Logs an analytics event for every option whose label matches a known feature.
        @JvmStatic
        fun logSelectedOptions(
            dialog: FunctionFeedbackDialog,
            options: ArrayList<FeedbackOption>?,
            fromSubmit: Boolean
        ) {
            options?.forEach { option ->
                val optionValue: String? = when (option.content) {
                    dialog.context.getString(2131886780) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886882) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886198) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886442) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886440) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886415) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886889) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131887057) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886451) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886430) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886414) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886766) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886657) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886200) -> StringDecoder.decode("", "")
                    dialog.context.getString(2131886675) -> StringDecoder.decode("", "")
                    else -> ""
                }
                optionValue?.let { str ->
                    if (!TextUtils.isEmpty(str)) {
                        EventLogger.logEvent(
                            dialog.context,
                            StringDecoder.decode("", ""),
                            if (fromSubmit) StringDecoder.decode("", "")
                            else StringDecoder.decode("", ""),
                            str
                        )
                    }
                }
            }
        }
    }
}

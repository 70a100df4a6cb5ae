package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import app.ui.dialog.ActionClickListener
import analytics.Analytics
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.image.io.StringDecoder.decode
import app.dispatch2.CallbackDispatcher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DismissClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlin.jvm.internal.Ref
import app.listener.MultiActionClickListener
import app.prefs2.AppSettings
import app.task.ShareViewClickListener

class FinishedResultViewController(
    val activity: PdfBuilderFinishedActivity,
    result: Int,
    val emptyStub: ViewStub,
    val successStub: ViewStub,
    @JvmField val failureStub: ViewStub,
    val callbacks: CallbackDispatcher
) {

    @JvmField
    var emptyInflated = false
    var successInflated = false
    var failureInflated = false
    val appName = activity.getString(R.string.app_name)
    @JvmField
    var state = 0;

    init {
        when (result) {
            1 -> showFailure()
            2 -> showSuccess()
            0 -> try {
                state = 0
                this.failureStub.setVisibility(View.GONE)
                this.successStub.setVisibility(View.GONE)
                this.emptyStub.setOnInflateListener(ViewStubInflateListener(this))
                if (!emptyInflated) {
                    val inflated = this.emptyStub.inflate()
                    val tvResultTitle: AppCompatTextView =
                        inflated?.findViewById<AppCompatTextView>(R.id.tvResultTitle) as AppCompatTextView
                    val tvPrimaryAction: LinearLayout =
                        inflated?.findViewById<LinearLayout>(R.id.tvPrimaryAction) as LinearLayout
                    val tvSecondaryAction: LinearLayout =
                        inflated?.findViewById<LinearLayout>(R.id.tvSecondaryAction) as LinearLayout
                    val tvResultMessage: AppCompatTextView =
                        inflated?.findViewById<AppCompatTextView>(R.id.tvResultMessage) as AppCompatTextView
                    val ivClose: AppCompatImageView =
                        inflated?.findViewById<AppCompatImageView>(R.id.ivClose) as AppCompatImageView
                    val themeSettings: AppSettings = AppSettings.getInstance(activity)
                    // shared with the click listeners below
                    val from = Ref.ObjectRef<String>()
                    from.element = ""
                    when (themeSettings.themeMode) {
                        0 -> {
                            from.element = decode("", "")
                            tvResultTitle.setText(
                                activity.getString(
                                    R.string.result_share_faild
                                )
                            )
                            Analytics.logEvent(
                                activity,
                                decode("", ""),
                                decode("", "")
                            )
                        }

                        5 -> {
                            from.element = decode("", "")
                            try {
                                tvResultTitle.setText(
                                    String.format(
                                        activity.getString(R.string.result_empty),
                                        6,
                                        appName
                                    )
                                )
                            } catch (ignore: Exception) {
                                tvResultTitle.setText(
                                    activity.getString(R.string.result_empty)
                                )
                            }
                            tvResultMessage.setText(activity.getString(R.string.result_empty_title))
                            Analytics.logEvent(
                                activity,
                                decode("", ""),
                                decode("", "")
                            )
                        }

                        else -> {
                            from.element = decode("", "")
                            tvResultTitle.setText(
                                activity.getString(
                                    R.string.result_share_tip,
                                    appName
                                )
                            )
                            Analytics.logEvent(
                                activity,
                                decode("", ""),
                                decode("", "")
                            )
                        }
                    }

                    tvPrimaryAction.setOnClickListener(ActionClickListener(5, this@FinishedResultViewController, from))

                    tvSecondaryAction.setOnClickListener(ActionClickListener(5, this@FinishedResultViewController, from))
                    ivClose.setOnClickListener(ShareViewClickListener(this@FinishedResultViewController, 7))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    /** Hides the rating card once the user has answered it. */
    fun hide() {
        this.emptyStub.setVisibility(View.GONE)
    }

    fun showFailure() {
        state = 1
        this.emptyStub.setVisibility(View.GONE)
        this.successStub.setVisibility(View.GONE)
        this.failureStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(viewStub: ViewStub?, inflated: View?) {
                decode(
                    "",
                    ""
                )
                synchronized(SyncLock::class.java) {}
                failureInflated = true
            }
        })

        try {
            if (!failureInflated) {
                val inflate = failureStub.inflate()
                val ivClose = inflate?.findViewById<AppCompatImageView>(R.id.ivClose) as AppCompatImageView
                val tvResultTitle = inflate?.findViewById<AppCompatTextView>(R.id.tvResultTitle) as AppCompatTextView
                val textString =
                    activity.getString(R.string.hq_pdf_converse_fail, appName) + "\n" + activity.getString(R.string.please_select_other_ways_to_export_pdf)
                tvResultTitle.text = textString
                ivClose.setOnClickListener { v: View? ->
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSuccess() {
        state = 2
        this.emptyStub.setVisibility(View.GONE)
        this.failureStub.setVisibility(View.GONE)

        this.successStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub?, inflated: View?) {
                successInflated = true
            }
        })

        if (!successInflated) {
            val inflated = successStub.inflate()
            if (inflated != null) {
                val ivClose =
                    inflated.findViewById<AppCompatImageView>(R.id.ivClose)
                val tvPrimaryAction =
                    inflated.findViewById<LinearLayout>(R.id.tvPrimaryAction)
                val tvSecondaryAction =
                    inflated.findViewById<LinearLayout>(R.id.tvSecondaryAction)

                ivClose.setOnClickListener(MultiActionClickListener(this, 8))

                tvPrimaryAction.setOnClickListener(DismissClickListener(1))

                tvSecondaryAction.setOnClickListener(DismissClickListener(1))
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader

import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adconfig.AdConfigHelper
import app.analytics.AnalyticsEvents
import ui.sheet.BaseDialog
import app.image.io.StringDecoder
import app.prefs2.AppSettings
import dialog.DialogCancelListener
import app.dispatch2.SwitchDispatcher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2.DefaultReaderUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.listener.ClickDispatcher
import app.task.ShareViewClickListener
import java.util.Objects

class DefaultReaderDialog(
    activity: FragmentActivity,
    @JvmField val type: Int
) : BaseDialog(activity) {

    var labelView: TextView? = null
    var iconView: ImageView? = null
    var container: View? = null
    @JvmField
    var eventSent = false
    @JvmField
    var activityInfo: ActivityInfo? = null
    @JvmField
    var callback: SwitchDispatcher? = null
    @JvmField
    var sourceTag = StringDecoder.decode("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_default_reader)
        
        val isDark = AppSettings.getInstance(context).isDarkTheme
        setSystemBarColors(
            context.getResources().getColor(R.color.pdf_editor_bg),
            context.getResources().getColor(R.color.action_sheet_bg),
            isDark, false
        )

        val title = findViewById<TextView>(R.id.dialog_title)
        title?.text = context.getString(R.string.dialog_title_default_reader, context.getString(R.string.app_name))

        setCanceledOnTouchOutside(false)

        // Check if app is set as default
        val intent = DefaultReaderUtils.buildIntent(type)
        val appContext = PdfApplication.getAppContext()
        val resolveInfo = (appContext as ContextWrapper).getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val defInfo: ActivityInfo? = resolveInfo?.activityInfo
        
        if (defInfo != null) {
            activityInfo = defInfo
        }
        
        Objects.toString(activityInfo)
        // Empty block that only takes and releases the SyncLock class lock
        synchronized(SyncLock::class.java) {}

        labelView = findViewById(R.id.label_default_app)
        iconView = findViewById(R.id.icon_default_app)
        container = findViewById(R.id.ll_set_default)

        // Config value decides whether the current default app is shown
        val adType = AdConfigHelper.getDefaultReaderClear(context)
        if (adType == 1) {
            sourceTag = StringDecoder.decode("", "")
            container?.visibility = View.GONE
            iconView?.visibility = View.GONE
            labelView?.visibility = View.GONE
        } else {
            sourceTag = if (adType == 0) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            container?.visibility = View.VISIBLE
            iconView?.visibility = View.VISIBLE
            labelView?.visibility = View.VISIBLE
        }

        val appInfo = activityInfo
        if (appInfo != null) {
            labelView?.text = appInfo.loadLabel(context.getPackageManager())
            iconView?.setImageDrawable(appInfo.loadIcon(context.getPackageManager()))
        }

        findViewById<TextView>(R.id.btn_set_default)?.setOnClickListener(ShareViewClickListener(this, 11))
        findViewById<TextView>(R.id.btn_ignore)?.setOnClickListener(ClickDispatcher(this, 12))
        
        setOnCancelListener(DialogCancelListener(this))

        // Highlight type
        val typeName = when (type) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3, 9 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            5 -> StringDecoder.decode("", "")
            6 -> StringDecoder.decode("", "")
            7 -> StringDecoder.decode("", "")
            8 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        val tvMsg = findViewById<TextView>(R.id.tv_default_reader_content)
        val fullText = context.getString(R.string.dialog_content_default_reader, typeName)
        val spannable = SpannableString(fullText)
        
        // Highlight color depends on the dark theme setting
        val color = if (AppSettings.getInstance(context).isDarkTheme) {
            android.text.style.ForegroundColorSpan(context.getResources().getColor(R.color.yellow_color))
        } else {
            android.text.style.ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary))
        }
        
        val start = fullText.indexOf(typeName)
        spannable.setSpan(color, start, start + typeName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        
        tvMsg?.text = spannable

        PrefsStore.getUserInstance(context).putBoolean("KEY_TYPE_RESET_DEFAULT_SHOW_" + type, true)

        if (type != 9) {
            DefaultReaderUtils
        }
    }

    override fun show() {
        super.show()
        shownTypes[type] = true
        val info = activityInfo
        if (info != null) {
            val key = StringDecoder.decode("", "")
            val value = "${typeName(type)}_${info.packageName}"
            AnalyticsEvents.logEvent(context, key, value)
            
            AnalyticsEvents.logParam(context, StringDecoder.decode("", ""), sourceTag)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!eventSent) {
            eventSent = true
            val info = activityInfo
            if (info != null) {
                AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""), "${typeName(type)}_${info.packageName}")
                AnalyticsEvents.logParam(context, StringDecoder.decode("", ""), sourceTag)
            }
        }
        callback?.onDefaultReaderChecked(false, this)
        dismiss()
    }

    companion object {
        @JvmField
        var shownTypes: LinkedHashMap<Int, Boolean> = linkedMapOf(
            0 to false,
            1 to false,
            2 to false,
            3 to false,
            4 to false,
            5 to false,
            6 to false,
            7 to false,
            8 to false,
            9 to false
        )

        /**
         * Helper to get string name of type for Analytics
         */
        @JvmStatic
        fun typeName(type: Int): String {
            return when (type) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3, 9 -> StringDecoder.decode("", "")
                4 -> StringDecoder.decode("", "")
                5 -> StringDecoder.decode("", "")
                6 -> StringDecoder.decode("", "")
                7 -> StringDecoder.decode("", "")
                8 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.file.scan.FileCache
import app.listener.ActionClickListener
import app.listener.ReaderClickListener
import app.prefs2.AppSettings
import device.ConnectivityUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore
import model.FileItem
import ui.sheet.BaseDialog
import java.io.File
import java.util.Locale

/*
 * Asks to make this app the default reader of one file type when no app is the default yet (the
 * "reset" case, where another app is the default, is DefaultReaderDialog). Its set button
 * (ReaderClickListener) opens the system's chooser for a sample file of the type and the guide
 * screens; its ignore button (ActionClickListener 11) closes it.
 * File types: 1 pdf, 2 doc, 3 docx, 4 xls, 5 xlsx, 6 ppt, 7 pptx, 8 txt, 9 docx as a template (dotx).
 */
class DefaultReaderDialog2(
    activity: Context,
    @JvmField val type: Int,
    @JvmField val source: String,
    @JvmField val callback: DialogInterface.OnDismissListener?
) : BaseDialog(activity) {

    @JvmField
    var confirmed = false

    @JvmField
    var defaultRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_default_reader)
        setSystemBarColors(
            context.resources.getColor(R.color.pdf_editor_bg),
            context.resources.getColor(R.color.action_sheet_bg),
            AppSettings.getInstance(context).isDarkTheme, false
        )
        // Outside taps do not close it, so it ends through its buttons.
        setCanceledOnTouchOutside(false)

        val typeName = getSuffix(type)
        findViewById<TextView>(R.id.dialog_title)?.text =
            context.getString(R.string.dialog_title_default_reader, context.getString(R.string.app_name))
        findViewById<TextView>(R.id.tv_default_reader_content)?.text =
            context.getString(R.string.dialog_content_default_reader, typeName)
        // No app is the default yet: there is no current app to show.
        findViewById<View>(R.id.ll_set_default)?.visibility = View.GONE

        findViewById<TextView>(R.id.btn_set_default)?.setOnClickListener(ReaderClickListener(this, 10))
        findViewById<TextView>(R.id.btn_ignore)?.setOnClickListener(ActionClickListener(this, 11))
        if (callback != null) {
            setOnDismissListener(callback)
        }

        // Kept in preferences per type, for example KEY_TYPE_SET_DEFAULT_SHOW_3 for docx.
        // typeShownMap, by contrast, lasts only this run.
        PrefsStore.getUserInstance(context).putBoolean("KEY_TYPE_SET_DEFAULT_SHOW_$type", true)
    }

    override fun show() {
        super.show()
        // Marked only when the dialog actually shows, not when it is created.
        typeShownMap[type] = true
    }

    companion object DefaultReaderUtils {
        /** Whether the set dialog has been shown for a type in this run. */
        @JvmField
        val typeShownMap = LinkedHashMap<Int, Boolean>()

        /** The type whose default was asked for last; read when the app comes back. */
        @JvmField
        var pendingType = 0

        /** Analytics label of the last reset: "type_package_guide". */
        @JvmField
        var pendingText = ""

        /** The name of the file that was open when the chooser was started. */
        @JvmField
        var pendingTag = ""

        /** The sample file handed to the chooser by [buildIntent]. */
        @JvmField
        var pendingUri: Uri? = null

        /** The intent and the file of the preview that asked, to reopen it. */
        @JvmField
        var pendingIntent: Intent? = null

        @JvmField
        var dialogController: FileItem? = null

        /** MIUI before Android 10 drops an activity started at once after the chooser: start it late. */
        @JvmField
        val isRedmiLegacy: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ConnectivityUtil.isMiui()

        /**
         * Unknown types fall back to pdf here and in mimeOf, so the sample's name and its MIME
         * type always agree.
         */
        private fun extensionOf(type: Int): String = when (type) {
            1 -> "pdf"
            2 -> "doc"
            3 -> "docx"
            4 -> "xls"
            5 -> "xlsx"
            6 -> "ppt"
            7 -> "pptx"
            8 -> "txt"
            9 -> "dotx"
            else -> "pdf"
        }

        private fun mimeOf(type: Int): String = when (type) {
            1 -> "application/pdf"
            2 -> "application/msword"
            3 -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            4 -> "application/vnd.ms-excel"
            5 -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            6 -> "application/vnd.ms-powerpoint"
            7 -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            8 -> "text/plain"
            9 -> "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
            else -> "application/pdf"
        }

        /** The type's name in analytics labels (the same names the reset dialog uses). */
        @JvmStatic
        fun getSuffix(type: Int): String = DefaultReaderDialog.typeName(type)

        /** The type of a file by its extension; 0 for a file this app does not read. */
        @JvmStatic
        fun getFileType(path: String?): Int {
            if (path == null) return 0
            val dot = path.lastIndexOf('.')
            if (dot < 0) return 0
            // Only the last suffix counts, in any case. "Report.PDF" gives 1, "a.tar.gz" gives 0,
            // and a name without a dot returned 0 above.
            return when (path.substring(dot + 1).lowercase(Locale.ROOT)) {
                "pdf" -> 1
                "doc" -> 2
                "docx" -> 3
                "xls" -> 4
                "xlsx" -> 5
                "ppt" -> 6
                "pptx" -> 7
                "txt" -> 8
                "dotx" -> 9
                else -> 0
            }
        }

        /** A VIEW intent for a sample file of the type, as the system's "open with" would get it. */
        @JvmStatic
        fun buildIntent(type: Int): Intent {
            val intent = viewIntent(type)
            // Kept so the chooser's sample can be recognised on return.
            pendingUri = intent.data
            return intent
        }

        private fun viewIntent(type: Int): Intent {
            val context = PdfApplication.getAppContext()
            val dir = File(context.cacheDir, "default_reader")
            val sample = File(dir, "sample." + extensionOf(type))
            // A failure to create the file is only logged; the intent is built anyway.
            try {
                dir.mkdirs()
                sample.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val uri = FileCache.getUri(context, sample)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeOf(type))
            // The read grant lets the app that receives the intent open the sample's Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return intent
        }

        /** The package that opens the type by default; "" when the system would ask (no default). */
        @JvmStatic
        fun findDefaultPackage(activity: Activity, type: Int): String {
            // MATCH_DEFAULT_ONLY matches only default-category activities. With no default set, it
            // resolves to the system's chooser.
            val info = activity.packageManager.resolveActivity(viewIntent(type), PackageManager.MATCH_DEFAULT_ONLY)
            val pkg = info?.activityInfo?.packageName ?: return ""
            // The chooser (ResolverActivity) belongs to the system: nothing is the default.
            return if (pkg == "android") "" else pkg
        }

        /** 3: this app is the default; 2: another app is; 1: none is. */
        @JvmStatic
        fun checkState(activity: Activity, type: Int): Int {
            val pkg = findDefaultPackage(activity, type)
            // Checked in this order: this app, then no default (empty), else some other app.
            return when {
                TextUtils.equals(pkg, activity.packageName) -> 3
                TextUtils.isEmpty(pkg) -> 1
                else -> 2
            }
        }

        /** Which guide fits the device's chooser: the maker's name, in lower case. */
        @JvmStatic
        fun checkDeviceSupport(): String = ConnectivityUtil.manufacturer.lowercase(Locale.ROOT)

        /**
         * On return from the chooser with the sample file: 1 when this app is now the default of
         * [pendingType], else 0.
         */
        @JvmStatic
        fun handleReturnUri(activity: Activity, uri: Uri?): Int {
            // Only a return whose intent data equals the given Uri counts; anything else gives 0
            // and leaves pendingUri set.
            if (uri == null || activity.intent?.data != uri) return 0
            pendingUri = null
            return if (checkState(activity, pendingType) == 3) 1 else 0
        }
    }
}

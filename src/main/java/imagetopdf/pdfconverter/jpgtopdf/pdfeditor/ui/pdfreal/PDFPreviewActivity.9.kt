package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.analytics.AnalyticsEvents
import android.app.AlertDialog
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import annot.AnnotationListener
import annot.SelectionListener
import app.base.BasePreviewActivity
import app.image.io.StringDecoder
import device.DeviceInfo
import ui.callback.DialogListener
import drawing.DoodleConfig
import events.ChangeEvent
import events.RootAppFinishEvent
import events.ShareSessionEvent
import format.StringAppender
import app.gotopage.PageJumpDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ExportDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PolicyDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PageCallbacks
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderView
import app.export.DebugLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionHelper
import app.preview.PreviewActionRunnable
import app.preview.PreviewCloseRunnable
import app.preview.PreviewLauncher
import app.file.scan.ActionReceiver
import app.file.scan.PdfPageRenderer
import app.file.scan.WeakHandler
import app.background.AppUtils
import app.prefs2.AppSettings
import app.util.AppStateFlags
import strings.Concat
import app.edgetoedge.EdgeToEdge
import tracking.EventLogger
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Executors
import kotlin.math.ceil

class PDFPreviewActivity : BasePreviewActivity(),
    PageCallbacks.Listener,
    View.OnClickListener,
    AnnotationListener,
    ActionReceiver.ActionListener,
    SelectionListener,
    SeekBar.OnSeekBarChangeListener,
    DialogListener {

    var drawingBoardType: DrawingBoardType? = null
    var hasUnsavedChanges: Boolean = false
    var optionEnabled: Boolean = false
    var selectedEntryForWrite: Long = 0
    var filePath: String? = null
    var colorPanel: View? = null
    var exportDialog: ExportDialog? = null
    var weakHandler: ActionReceiver<PDFPreviewActivity>? = null
    var currentPage: Int = 0
    var sourceType: String? = null
    var pageFrame: FrameLayout? = null
    var previewEntity: PdfPreviewEntity? = null
    var pdfCore: PdfPageRenderer? = null
    var drawingBoard: PageJumpDialog? = null
    var paintSize: Int = 0
    var progressText: TextView? = null
    var freeTextActive: Boolean = false
    var closeIcon: ImageView? = null
    var secondaryMode: Boolean = false
    var displayName: String? = null
    var hasChanges: Boolean = false
    var readerView: PdfReaderView? = null
    var pendingDialog: PolicyDialog? = null
    var contentFrame: FrameLayout? = null
    var entityId: Long = 0
    var whenChanged: Long = 0
    var actionTime: Long = 0
    val configValue: Int
    var defaultTitle: String? = null
    var topBarMode: TopBarMode? = null
    var isCreated: Boolean = false
    var isFirstLoad: Boolean = false
    var layoutReady: Boolean = false
    var currentPage2: Int = 0
    var baseEvent: String? = null
    val conversionCallback: ConversionCallback
    val callbacks: WordConvertCallback

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        StringDecoder.p("", "")
        synchronized(SyncLock::class.java) {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringDecoder.p("", "")
        synchronized(SyncLock::class.java) {}
        val dialog = drawingBoard
        if (dialog != null && dialog.isShowing) {
            try {
                val systemService = dialog.context.getSystemService(StringDecoder.p("", ""))
                val manager = systemService as? InputMethodManager
                // Restart input so the keyboard follows the new configuration.
                if (manager != null && manager.isActive) {
                    manager.restartInput(dialog.editText)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(inState: Bundle?) {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!DeviceInfo.isLegacyDevice()) {
            EdgeToEdge.prepareWindow(this)
            EdgeToEdge.applyStatusBarFlags(this)
            EdgeToEdge.applyNavigationBarFlags(this)
            val topColor = ContextCompat.getColor(this, R.color.colorToolbar)
            val appbar = window.decorView
                .findViewById<View>(R.id.appbar)
            appbar?.setBackgroundColor(topColor)
            window.statusBarColor = topColor
            EdgeToEdge.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorToolbar))
            EdgeToEdge.applyInsets(this)
        }

        super.onCreate(inState)

        StringDecoder.p("", "")
        synchronized(SyncLock::class.java) {}

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Clear any cached stamp annotation data.
        MuPDFCore.clearPageStampAnnotDataMap()
        AppUtils.lastUpdateMillis = -1L
        AppUtils.sFlag = false

        isCreated = true

        this.handler = WeakHandler(this)
        weakHandler = ActionReceiver<PDFPreviewActivity>().apply {
            activityRef = WeakReference(this@PDFPreviewActivity)
        }

        val pendingFile = PreviewLauncher.pendingFile
        currentDocument = pendingFile
        if (pendingFile != null) {
            StringDecoder.p("", "")
            val path = pendingFile.path
            StringDecoder.p("", "")
            val name = pendingFile.name
            SyncLock.log()
        }

        val filter = IntentFilter(StringDecoder.p("", ""))
        LocalBroadcastManager.getInstance(this).registerReceiver(weakHandler!!, filter)

        AlertDialog.Builder(this)
        StringDecoder.p("", "")
        StringDecoder.p("", "")

        window.clearFlags(128)
        if (pdfCore == null) {
            pdfCore = lastCustomNonConfigurationInstance as PdfPageRenderer?
            if (inState != null && inState.containsKey(StringDecoder.p("", ""))) {
                defaultTitle = inState.getString(StringDecoder.p("", ""))
            }
        }

        if (inState != null) {
            isFirstLoad = true
            previewEntity =
                inState.getSerializable(StringDecoder.p("", "")) as PdfPreviewEntity?

            currentPage = inState.getInt(StringDecoder.p("", ""))
            documentUri = inState.getParcelable<Uri>(StringDecoder.p("", ""))
            sourceType = inState.getString(StringDecoder.p("", ""))
            pendingFileName = inState.getString(StringDecoder.p("", ""), "")
            entityId = inState.getLong(StringDecoder.p("", ""), -1L)
            hasChanges = inState.getBoolean(StringDecoder.p("", ""), false)

            val state = ConvertTaskManager.state
            if (state != 0) {
                if (state != 1) {
                    if (state == 3) {
                        ConvertTaskManager.callback = conversionCallback
                        var percent = ConvertTaskManager.progress
                        if (percent >= 99) percent = 99
                        conversionCallback.onIndexChanged(percent)
                    } else if (state == 2) {
                        conversionCallback.onNameChanged(ConvertTaskManager.errorMessage)
                    }
                } else {
                    conversionCallback.onIdChanged(ConvertTaskManager.firstId)
                }
            }

            val convertState = PDF2WordHelper.convertState
            if (convertState != 0) {
                if (convertState != 2) {
                    if (PDF2WordHelper.isConverting()) {
                        callbacks.onWaiting(PDF2WordHelper.waitCount)
                        PDF2WordHelper.listener = callbacks
                    }
                } else {
                    callbacks.onResult(PDF2WordHelper.lastResult)
                }
            }
        } else {
            isFirstLoad = false
            hasChanges = AppSettings.getInstance().isConvertReady()
            val intent = this.getIntent()
            if (intent != null) {
                val serializableExtra = intent.getSerializableExtra(
                    StringDecoder.p("", "")
                ) as PdfPreviewEntity?
                previewEntity = serializableExtra
                if (serializableExtra != null) {
                    entityId = serializableExtra.id
                }
                documentUri = getIntent().data
                filePath = intent.getStringExtra(StringDecoder.p("", ""))
                currentPage = intent.getIntExtra(StringDecoder.p("", ""), 0)
                sourceType = intent.getStringExtra(StringDecoder.p("", ""))
            }
        }

        StringDecoder.p("", "")
        Objects.toString(documentUri)
        StringDecoder.p("", "")
        StringDecoder.p("", "")
        StringDecoder.p("", "")
        StringDecoder.p("", "")
        StringDecoder.p("", "")
        DebugLog.debug()

        this.initViews(inState)
        ThreadUtil.post(PreviewActionRunnable(this, 6))

        if (currentDocument == null) {
            ExecutorManager.getInstance().execute(PreviewActionRunnable(this, 1))
            return
        }
        checkStoragePermission()

        StringDecoder.p("", "")
        DebugLog.info()

        baseEvent = StringDecoder.p("", "")
        if (!TextUtils.equals(sourceType, StringDecoder.p("", ""))
            && !TextUtils.equals(sourceType, StringDecoder.p("", ""))
        ) {
            if (TextUtils.equals(sourceType, StringDecoder.p("", ""))) {
                baseEvent = StringDecoder.p("", "")
            } else if (TextUtils.equals(sourceType, StringDecoder.p("", ""))) {
                baseEvent = StringDecoder.p("", "")
            } else if (TextUtils.equals(sourceType, StringDecoder.p("", ""))) {
                baseEvent = StringDecoder.p("", "")
            }
        } else {
            baseEvent = StringDecoder.p("", "")
        }

        val eventName: String =
            if (this.currentPage == 4) {
                StringDecoder.p("", "")
            } else {
                StringDecoder.p("", "")
            }
        displayName = eventName

        if (!this.openedFromDefaultReader) {
            val willLogSpecialSplit = this.isSpecialPageType() &&
                (TextUtils.equals(this.sourceType, StringDecoder.p("", "")) ||
                    TextUtils.equals(this.sourceType, StringDecoder.p("", "")))
            if (willLogSpecialSplit) {
                val eventKey = StringDecoder.p("", "")
                val builder = StringBuilder()
                StringAppender.appendDecoded(builder, displayName, "Xw==", "sFRL80Lo")
                AnalyticsEvents.sendEvent(
                    this,
                    eventKey,
                    builder.append(baseEvent).toString()
                )
            } else {
                val tagToLog: String? =
                    if (TextUtils.equals(baseEvent, StringDecoder.p("", ""))) {
                        StringDecoder.p("", "")
                    } else {
                        baseEvent
                    }
                AnalyticsEvents.logEvent(
                    this,
                    StringDecoder.p("", ""),
                    tagToLog
                )
            }
        }

        this.applySystemBars()
    }

    override fun onDestroy() {
        super.onDestroy()

        StringDecoder.p("", "")
        synchronized(SyncLock::class.java) {}

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        isStopped = true

        val coreOpt: MuPDFCore? = pdfCore
        coreOpt?.setDestroyStatus(true)

        Executors.newSingleThreadExecutor().execute(PreviewCloseRunnable(this, 0))

        val reader: ReaderView? = readerView
        if (reader != null) {
            val iterator = reader.pageViews.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.selected) {
                    val pageView2 = entry.value as PageView2
                    pageView2.release()
                }
            }
        }

        // Dismiss any open dialogs.
        val exportDlg = exportDialog
        if (exportDlg != null && exportDlg.isShowing) {
            exportDialog!!.cancel()
        }
        val gotoDlg = drawingBoard
        if (gotoDlg != null && gotoDlg.isShowing) {
            drawingBoard!!.cancel()
        }

        handler?.removeCallbacksAndMessages(null)

        if (weakHandler != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weakHandler!!)
        }

        val progress = loadingDialog
        if (progress != null && progress.isShowing()) {
            loadingDialog?.dismiss()
        }

        val policyDlg = pendingDialog
        if (policyDlg != null && policyDlg.isShowing) {
            pendingDialog!!.dismiss()
        }

        AppUtils.lastUpdateMillis = -1L
        AppUtils.sFlag = false

        if (selectedEntryForWrite > 0L) {
            val totalSeconds = (System.currentTimeMillis() - selectedEntryForWrite - whenChanged) / 1000L
            // Reading time in minutes for analytics: under 30 seconds is 0, under a minute is 1
            val minuteBucket: Int =
                if (totalSeconds <= 0L || totalSeconds >= 30L) {
                    if (totalSeconds > 30L && totalSeconds < 60L) 1 else ceil(totalSeconds * 1.0 / 60.0).toInt()
                } else {
                    0
                }
            val timeEventName = StringDecoder.p("", "")
            val bucketTag = Concat.join(minuteBucket, "")
            EventLogger.log(
                this,
                StringDecoder.p("", ""),
                timeEventName,
                bucketTag
            )
        }

        AppStateFlags.previewClosed = true
        PermissionHelper.clear(this::class.java.simpleName)

        if (this.isFinishing) {
            if (previewEntity != null && (actionTime - PreviewLauncher.pendingTime) > 0L) {
                PreviewLauncher.pendingFile = null
            }
            if (PDF2WordHelper.isConverting()) {
                if (!PDF2WordHelper.isCancelled) {
                    PDF2WordHelper.cancelConvert(this)
                }
            }
        }

        ConvertTaskManager.callback = null
        PDF2WordHelper.listener = null
        PDF2WordHelper.previewCallback = null
        MuPDFCore.clearPageFreeTextAnnotDataMap()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPdfDbUpdate(event: ChangeEvent) {
        if (kotlinx.coroutines.B_2.r(this) && hasUnsavedChanges) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRootAppFinish(event: RootAppFinishEvent) {
        if (kotlinx.coroutines.B_2.r(this) && hasUnsavedChanges) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShare(event: ShareSessionEvent) {
        if (kotlinx.coroutines.B_2.r(this)) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        this.saveCurrentPage()
        this.actionTime = System.currentTimeMillis()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (insetsEnabled) {
            val mode = TopBarMode.Main
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        var p = progress
        if (p <= 0) {
            p = 1
        }
        // Free text size has a minimum of 10
        if (drawingBoardType == DrawingBoardType.TEXT && p < 10) {
            p = 10
        }
        progressText!!.text = "" + p
        this.paintSize = p

        val type = drawingBoardType
        if (type == DrawingBoardType.DOODLE) {
            resizeSizeIndicator(p)
            DoodleConfig.Holder.instance.strokeWidth = p
        } else if (type == DrawingBoardType.ERASER) {
            resizeSizeIndicator(p)
        } else if (type == DrawingBoardType.TEXT) {
            if (freeTextActive) {
                val view = readerView?.getChildView(this.currentPage2, false)
                if (view is PageView2) {
                    val scaled = (p * (PdfApplication.getAppContext()?.resources ?: Resources.getSystem()).displayMetrics.scaledDensity) + 0.5f
                    view.setFreeTextSize(scaled.toInt())
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 120) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                PermissionHelper.callback?.onGranted()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.p("", ""))) {
                    StringDecoder.p("", "")
                    synchronized(SyncLock::class.java) {}
                } else {
                    StringDecoder.p("", "")
                    DebugLog.info()
                    settingsRequired = true
                }
                PermissionHelper.callback?.onDenied()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            if (previewEntity == null) {
                previewEntity =
                    savedInstanceState.getSerializable(StringDecoder.p("", "")) as PdfPreviewEntity?
            }
            entityId = savedInstanceState.getLong(StringDecoder.p("", ""), -1L)
            if (currentDocument == null) {
                ExecutorManager.getInstance().execute(PreviewActionRunnable(this, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        hasUnsavedChanges = false
        if (actionTime > 0) {
            whenChanged += System.currentTimeMillis() - actionTime
        }
        val file = pendingDocument
        if (file != null) {
            handleConvertResult(file)
        }
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        val core = pdfCore
        pdfCore = null
        return core
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            outState.putSerializable(StringDecoder.p("", ""), previewEntity)
            outState.putInt(StringDecoder.p("", ""), currentPage)
            outState.putString(StringDecoder.p("", ""), sourceType)
            outState.putParcelable(StringDecoder.p("", ""), documentUri)
            outState.putString(StringDecoder.p("", ""), pendingFileName)
            outState.putLong(StringDecoder.p("", ""), entityId)
            outState.putBoolean(StringDecoder.p("", ""), hasChanges)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (defaultTitle != null && readerView != null) {
            outState.putString(StringDecoder.p("", ""), defaultTitle)
            this.saveCurrentPage()
        }

        if (insetsEnabled) {
            outState.putBoolean(StringDecoder.p("", ""), true)
        }

        if (topBarMode == TopBarMode.Search) {
            outState.putBoolean(StringDecoder.p("", ""), true)
        }

        super.onSaveInstanceState(outState)
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import app.listener.ActionClickListener2
import app.listener.CallbackWrapper
import app.adconfig.AdConfigHelper
import app.analytics.AnalyticsEvents
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.i_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.background.AppUtils
import app.base.BasePreviewActivity
import com.zaldadex.pdfscanner.cameralib.camera.SearchTextAction
import app.convert.DocumentToPdfConverter
import convert.ViewerCallback
import events.DelayedRunnable
import device.DeviceInfo
import app.files.DialogConfig
import app.dispatch2.SwitchDispatcher
import engine.WpsEngine
import app.event.ItemUpdateEvent
import events.ShareSessionEvent
import app.file.scan.WeakHandler
import app.ads7.ActivityHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertPDFSuccessDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolHandle
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import java.io.File
import app.json.JsonHelper
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.B_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.android.wps.system.beans.pagelist.APageListView
import lib.android.wps.viewer.util.NoDoubleClickListener
import lib.android.wps.viewer.widget.MagnifierContainer
import tracking.EventLogger
import model.FileItem
import app.view.NavBarHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.gotopage.PageJumpDialog
import permission.PermissionChecker
import app.preview.PreviewLauncher
import app.preview.SearchBar
import scrollhandle.PageNumberClickListener
import scrollhandle.ScrollHandleListener
import ui.callback.DialogListener
import app.prefs2.AppSettings
import app.prefs2.AppSettings2
import app.task.ShareViewClickListener
import app.image.io.StringDecoder
import app.background2.ResourceHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.applyStatusBarPadding
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.enableCutoutShortEdges
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.makeNavigationBarTransparent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.makeStatusBarTransparent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.setNavigationBarColor2
import app.dispatch.BuilderAppender
import app.dispatch.ErrorNotifier
import app.dispatch.LayoutRunnable
import app.listener.DispatchTask
import app.export.DebugLog
import viewerconfig.ViewerColors
import viewerconfig.ViewerConfig
import windowing.EdgeToEdgeHelper

class WPSPreviewActivity : BasePreviewActivity(), ScrollHandleListener, ViewerCallback, View.OnClickListener, DialogListener {
    companion object {
        init {
            StringDecoder.decode("", "")
        }

        @JvmField
        val FILE_PATH_KEY: String = StringDecoder.decode("", "")

        @JvmField
        val FILE_ID_KEY: String = StringDecoder.decode("", "")
    }
    val MSG_SHOW_ERROR = 1
    val MSG_DISMISS_DIALOG = 2
    val MSG_RELOAD = 3

    @JvmField
    var progressDialog2: ProgressDialogHelper? = null

    var fileTitle = ""
    var filePath = ""

    @JvmField
    var fileLength: Long = 0

    var currentPage = 0

    @JvmField
    var viewer: ViewerListener? = null
    @JvmField
    var viewerHelper: DocumentToPdfConverter? = null

    var isRecovering = false
    var isLoaded = false
    var isSearchingNext = false
    var isSearchingPrev = false
    @JvmField
    var hasUnsavedChanges = false

    var titleText: AppCompatTextView? = null

    var editToolsGroup: ViewGroup? = null
    var editToolsView: View? = null
    @JvmField
    var favoriteIcon: AppCompatImageView? = null
    @JvmField
    var favoriteLabel: AppCompatTextView? = null
    var sourceType = ""
    @JvmField
    var sourceTag = ""
    @JvmField
    var analyticsKey = ""
    var entrySource = ""

    @JvmField
    var fromExternalIntent = false

    @JvmField
    var viewerScrollHandler: WPSViewerScrollHandleInter? = null

    fun setScrollHandleMargins(top: Int, bottom: Int) {
        synchronized(SyncLock::class.java) {}
        val marginParams = viewerScrollHandler?.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(0, top, 0, bottom)

        viewerScrollHandler?.layoutParams = marginParams
    }

    var viewerContainer: FrameLayout? = null
    /** The frame the document-to-PDF converter lays the pages out in (fl_adplaceholder, found on the first convert). */
    @JvmField
    var containerLayout: FrameLayout? = null
    var magnifierContainer: MagnifierContainer? = null
    var toolbarGroup: ViewGroup? = null
    var bottomToolGroup: ViewGroup? = null
    @JvmField
    var overlayLayout: ConstraintLayout? = null
    @JvmField
    var progressBar: MyProgressBar? = null
    var pageNumberView: ViewGroup? = null
    var pageNumberText: TextView? = null
    var pageCountText: TextView? = null
    var hideView: View? = null

    var currentDialog: MessageDialog? = null

    val hideDelayMs = 350L

    var lastDisplayMode = 0
    var fadeAnimator: ValueAnimator? = null

    val hidePageNumberTask = DelayedRunnable(this, 21)

    @JvmField
    val progressCloseListener = CallbackWrapper(this, 14)

    @get:JvmName("searchTaskLazy")
    private val searchTask: OfficeSearchTask by lazy(SearchTaskFactory(this))

    fun getSearchTask(): OfficeSearchTask {
        return searchTask
    }

    @JvmField
    var pageJumpDialog: PageJumpDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wps_preview
    }

    override fun initData() {
        WpsEngine.getInstance()
        ViewerColors.highlightColor = PdfApplication.getInstance().resources.getColor(R.color.viewerCoverColorNight)
        ViewerColors.selectedColor = PdfApplication.getInstance().resources.getColor(R.color.viewerCoverColorNight)
        ViewerColors.pageBackgroundColor = PdfApplication.getInstance().resources.getColor(R.color.transparent)
        ViewerColors.strokeWidth = max(4, AdConfigHelper.dpToPxScaled(PdfApplication.getInstance(), 2.0f))
        ViewerColors.handleRadius = max(6, AdConfigHelper.dpToPxScaled(PdfApplication.getInstance(), 3.0f))
        ViewerConfig.inputTextSize = resources.getDimensionPixelSize(R.dimen.editInputTextSize)
        ViewerConfig.pageSpacing = 2
    }

    override fun applySystemBars() {
        if (!DeviceInfo.isPhone) return
        i_2.a(this)
        if (window != null) {
            NavBarHelper.configureWindow(window)
            EdgeToEdgeHelper.prepare(window)
        }
        window?.decorView?.post(DispatchTask(this, 15))
    }

    override fun initViews() {
        viewerContainer = findViewById(R.id.viewerContainer)
        magnifierContainer = findViewById(R.id.magnifierContainer)
        titleText = findViewById(R.id.titleText)
        toolbarGroup = findViewById(R.id.toolbarGroup)
        bottomToolGroup = findViewById(R.id.bottomToolGroup)
        val searchStub: ViewStub = findViewById(R.id.wpsSearchStub)

        overlayLayout = findViewById(R.id.overlayLayout)
        progressBar = findViewById(R.id.progressBar)
        pageNumberView = findViewById(R.id.pageNumberView)
        pageNumberView?.visibility = View.INVISIBLE
        pageNumberText = findViewById(R.id.pageNumberText)
        pageCountText = findViewById(R.id.pageCountText)

        val backButton: View = findViewById(R.id.backButton)
        backButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick() { onBackPressed() }
        })

        fileTitle?.let { name ->
            StringDecoder.decode("", "")
            // Detects Arabic script in the title
            ViewerConfig.isArabicText = Regex("[\\s\\S]*[\\u0600-\\u06ff\\u0750-\\u077f][\\s\\S]*")
                .matches(name)
        }
        ViewerConfig.isRtlForced = false

        titleText?.text = fileTitle

        viewerScrollHandler = findViewById(R.id.viewerScrollHandler)
        viewerScrollHandler?.let { handler ->
            handler.pageCountView = pageCountText
            handler.currentPageNumView = pageNumberText
        }
        viewerScrollHandler?.scrollHandle?.setPageNumViewScrollListener(this)
        viewerScrollHandler?.setPageNumViewClickListener(
            object : PageNumberClickListener {
                override fun onReset() { isSearchingNext = false; isSearchingPrev = false }
                override fun onClick() {
                    if (pageJumpDialog == null) {
                        pageJumpDialog = PageJumpDialog(
                            this@WPSPreviewActivity,
                            viewerScrollHandler?.pageCount ?: 0)
                        pageJumpDialog?.listener = PageScrollListener(this@WPSPreviewActivity)
                    }
                    pageJumpDialog?.show()
                    if (isConvertedDocument()) {
                        AnalyticsEvents.logEvent(
                            this@WPSPreviewActivity,
                            StringDecoder.decode("", ""),
                            AnalyticsEvents.describeAdState(currentDocument))
                    }
                }
            })

        overlayLayout?.setOnClickListener(ActionClickListener(this, 1))

        setupToolbar()

        val shouldOpen =
            !PermissionChecker.hasStoragePermissions(this)
                    && TextUtils.isEmpty(filePath).not() && !File(filePath).canRead()

        if (shouldOpen) {
            viewerScrollHandler?.hideLoadingView(false, null)
            requestStoragePermission(5, 7)
        } else {
            openDocument()
        }
    }

    override fun onMessage(msg: Message) {
        super.onMessage(msg)
        if (!B_2.r(this)) return
        val what = msg.what
        if (what == MSG_SHOW_ERROR) {
            val prefix: String
            val message: String
            val tag: String
            when (msg.arg1) {
                1 -> { prefix = getString(R.string.tip_file_loadignored); message = getString(R.string.string_reloadfailed); tag = StringDecoder.decode("", "") }
                2 -> { prefix = getString(R.string.tip_file_loadignored); message = getString(R.string.error_open_fialed_file); tag = StringDecoder.decode("", "") }
                3 -> { prefix = getString(R.string.tip_file_unsupported); message = getString(R.string.tip_file_openundistype); tag = StringDecoder.decode("", "") }
                4 -> { prefix = getString(R.string.tip_file_loadignored); message = getString(R.string.string_reloadfailed); tag = StringDecoder.decode("", "") }
                5 -> { prefix = getString(R.string.tip_file_unsupported); message = getString(R.string.invalid_file); tag = StringDecoder.decode("", "") }
                else -> { prefix = ""; message = ""; tag = StringDecoder.decode("", "") }
            }
            if (!TextUtils.isEmpty(prefix)) {
                currentDialog = MessageDialog.showMessageDialog(
                    this, prefix, message,
                    false, SwitchDispatcher(this, 12))
                if (isConvertedDocument()) {
                    AnalyticsEvents.logFlowEvent(this,
                        StringDecoder.decode("", ""),
                        analyticsKey + tag)
                } else {
                    AnalyticsEvents.logFlowEvent(this,
                        StringDecoder.decode("", ""),
                        BuilderAppender.concatFour(analyticsKey, "_", sourceTag, tag))
                }
                viewerScrollHandler?.hideLoadingView(false, null)
            }
        } else if (what == MSG_DISMISS_DIALOG) {
            handler?.removeMessages(MSG_SHOW_ERROR)
            if (currentDialog?.isShowing == true) currentDialog?.dismiss()
        } else if (what == MSG_RELOAD) {
            synchronized(SyncLock::class.java) {}
            if (currentDocument == null)
                finish()
            else {
                computeSourceTag()
                setupToolbar()
            }
        }
    }

    /** Before the screen is created its window gets a clear background, as the PDF preview's does. */
    fun beforeCreate() {
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        handler = WeakHandler(this)
        try {
            currentDocument = PreviewLauncher.pendingFile
            synchronized(SyncLock::class.java) {}
            val path = if (savedInstanceState == null) {
                intent?.getStringExtra(FILE_PATH_KEY) ?: ""
            } else {
                savedInstanceState.getString(FILE_PATH_KEY, "")
            }
            if (path.isNotEmpty()) {
                filePath = path
                val file = File(path)
                documentUri = Uri.fromFile(file)
                fileLength = file.length()

                val separator = File.separator
                if (path.contains(separator)) {
                    StringDecoder.decode("", "")
                    val name = path.substring(path.lastIndexOf(separator) + 1)
                    val nameEndIndex =
                        name.lastIndexOf(StringDecoder.decode("", ""))
                    if (nameEndIndex > 0)
                        fileTitle = name.substring(0, nameEndIndex)
                    else
                        fileTitle = name
                }
            }
            entrySource = intent?.getStringExtra(
                StringDecoder.decode("", "")) ?: ""
            fromExternalIntent = intent?.getBooleanExtra(
                StringDecoder.decode("", ""), false) ?: false

            val extra = getIntent().getStringExtra(StringDecoder.decode("", ""))
            sourceType = extra ?: ""
            if (currentDocument == null) {
                val executor = ExecutorManager.getDefaultExecutor()
                executor.execute(ErrorNotifier(15, this, savedInstanceState))
            } else {
                computeSourceTag()
            }
        } catch (e: Throwable) { e.printStackTrace() }
        analyticsKey = AnalyticsEvents.describeAdState(currentDocument)
        DebugLog.record()

        beforeCreate()

        if (!DeviceInfo.isPhone) {
            enableCutoutShortEdges()
            makeStatusBarTransparent()
            makeNavigationBarTransparent()

            val surfaceColor = ContextCompat.getColor(this, R.color.surface)

            window.decorView.findViewById<View>(R.id.toolbarSurface)
                ?.setBackgroundColor(surfaceColor)

            this.window.statusBarColor = surfaceColor
            setNavigationBarColor2(ContextCompat.getColor(this, R.color.surface))
            applyStatusBarPadding()
        }

        if (isConvertedDocument())
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                AnalyticsEvents.describeAdState(currentDocument) + "_" + sourceTag
            )
        else if (analyticsKey.isEmpty().not())
            AnalyticsEvents.logFlowEvent(
                this,
                StringDecoder.decode("", ""),
                "${analyticsKey}_$sourceTag"
            )

        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        if (isConvertedDocument()) {
            getSearchTask().token = object : Any() {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShare(event: ShareSessionEvent) {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (B_2.r(this)) finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        isStopped = true
        if (isRecovering) {
            isRecovering = false
        }

        viewerScrollHandler?.apply {
            touchDisabled = true
            scrollHandle?.let {
                it.pageView?.removeView(it)
                it.pageNumScrollListener = null
            }
            listView?.pageListener = null
            listView?.setOnTouchListener(null)
            listView?.isEnabled = false
            if (scrollHandle != null) scrollHandle = null
        }
        ViewerConfig.isArabicText = false
        try {
            viewerHelper?.cancel()
            if (!hasUnsavedChanges) viewer?.releaseDocument()
        } catch (e: Throwable) { e.printStackTrace() }
        if (currentDialog?.isShowing == true) currentDialog?.dismiss()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPermissionDenied(requestCode: Int) {
        if (requestCode == 7) {
            viewerScrollHandler?.hideLoadingView(false, null)
            openDocument()
        } else {
            val isDocument = isConvertedDocument()
            overlayLayout?.isClickable = false
            StorageDialog.checkStorage(
                this, fileLength, ConversionDialogCallback(this, isDocument))
        }
    }

    override fun onScrollTouchStart() { viewerScrollHandler?.setTouchScrollHandle(true) }
    override fun onScrollTouchEnd() {
        viewerScrollHandler?.setTouchScrollHandle(false)
        hidePageNumber()
    }

    override fun onNameChanged(text: String?) {
        if (getSearchTask().isRunning) {
            val task = getSearchTask()
            val finder = viewer?.controller?.l?.h()
            StringDecoder.decode("", "")
            task.isCancelled = true
            finder?.stopSearch()
        }
        pageState?.apply {
            if (extraButtonBar?.visibility == View.VISIBLE) {
                viewer?.controller?.l?.h()?.clearHighlight()
                viewerScrollHandler?.listView?.requestLayout()
            }
        }
        pageState?.setExtraVisible(false)
    }

    override fun onHide() {
        if (getSearchTask().isRunning) {
            val task = getSearchTask()
            val finder = viewer?.controller?.l?.h()
            StringDecoder.decode("", "")
            task.isCancelled = true
            finder?.stopSearch()
        }
        viewer?.controller?.l?.h()?.clearHighlight()
        viewerScrollHandler?.listView?.requestLayout()
    }

    override fun onTextEntered(text: String?) {
        AnalyticsEvents.logEvent(
            this, StringDecoder.decode("", ""),
            AnalyticsEvents.describeAdState(currentDocument))
        if (text == null || text.isEmpty()) return

        viewerScrollHandler?.stopFling()
        viewer?.controller?.l?.h()?.let { engine ->
            val searchTask = getSearchTask()
            val callback = object : ResultCallback {
                override fun onResult(found: Boolean) {
                    pageState?.setExtraVisible(found)
                    if (found) {
                        isSearchingPrev = false
                        isSearchingNext = false
                    } else {
                        hideOverlayView()
                        MessageUtils.showMessageToast(
                            this@WPSPreviewActivity, getString(R.string.no_search_result))
                        viewer?.controller?.l?.h()?.clearHighlight()
                    }
                    viewerScrollHandler?.listView?.requestLayout()
                }
            }
            if (!searchTask.isRunning) {
                StringDecoder.decode("", "")
                searchTask.start(callback, SearchTextAction(1, engine, text))
            }
        }
    }

    override fun onShow() {
        if (isSearchingPrev) {
            hideOverlayView()
            MessageUtils.showMessageToast(this, getString(R.string.finished_search))
            return
        }
        viewerScrollHandler?.stopFling()
        viewer?.controller?.l?.h()?.let { engine ->
            val searchTask = getSearchTask()
            val callback = object : ResultCallback {
                override fun onResult(found: Boolean) {
                    if (found) isSearchingNext = false
                    else {
                        isSearchingPrev = true
                        hideOverlayView()
                        MessageUtils.showMessageToast(
                            this@WPSPreviewActivity, getString(R.string.finished_search))
                    }
                    viewerScrollHandler?.listView?.requestLayout()
                }
            }
            if (!searchTask.isRunning) {
                StringDecoder.decode("", "")
                searchTask.start(callback, ToolHandle(engine, 1))
            }
        }
    }

    override fun onCancel() {
        if (isSearchingNext) {
            hideOverlayView()
            MessageUtils.showMessageToast(this, getString(R.string.finished_search))
            return
        }
        viewerScrollHandler?.stopFling()
        viewer?.controller?.l?.h()?.let { engine ->
            val searchTask = getSearchTask()
            val callback = object : ResultCallback {
                override fun onResult(found: Boolean) {
                    if (pageState?.isShowing() == true) {
                        if (found) isSearchingPrev = false
                        else {
                            isSearchingNext = true
                            hideOverlayView()
                            MessageUtils.showMessageToast(
                                this@WPSPreviewActivity,
                                getString(R.string.finished_search))
                        }
                        viewerScrollHandler?.listView?.requestLayout()
                    }
                }
            }
            if (!searchTask.isRunning) {
                StringDecoder.decode("", "")
                searchTask.start(callback, PreviewTask(engine, 0))
            }
        }
    }

    override fun onBackPressed() {
        viewerScrollHandler?.stopFling()
        if (pageState?.isShowing() == true) exitEditMode()
        else if (!hasUnsavedChanges) {
            if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(this))
                ActivityHelper.showAd(this)
            if (!isConvertedDocument()) setResult(20008)
            finish()
        } else showExitConfirm(ExitDialogCallback(this))
    }

    override fun onViewerPaused() {
        if (!isConvertedDocument()) viewer?.releaseDocument()
    }

    fun hidePageNumber() {
        pageNumberView?.apply {
            if (visibility == View.VISIBLE) {
                val transitionSet = TransitionSet()
                transitionSet.addTransition(Fade()).duration = 200
                TransitionManager.beginDelayedTransition(this, transitionSet)
                visibility = View.INVISIBLE
            }
        }
    }

    fun hideOverlayView() {
        hideView?.apply {
            if (visibility != View.GONE) visibility = View.GONE
        }
    }

    override fun onPageNumScroll() {
        pageNumberView?.visibility = View.VISIBLE
        handler.removeCallbacks(hidePageNumberTask)
        handler.postDelayed(hidePageNumberTask, 1500)
    }

    override fun onProgressUpdate(progress: Float?) {
        val percent = progress!!
        if (!B_2.r(this)) return

        if (isConvertedDocument()) {
            val percentInt = (percent * 100).toInt()
            val title = String.format(
                StringDecoder.decode("", ""),
                resources.getString(R.string.pdf_converting),
                StringDecoder.decode("", ""),
                percentInt,
                StringDecoder.decode("", "")
            )
            StringDecoder.decode("", "")
            progressDialog2?.setProgressWithMessage(percentInt, title)
            progressDialog2?.setOnCloseListener(progressCloseListener)
        } else {
            progressBar?.setCurrentProgress(percent)
        }
    }

    override fun onOperationAborted() {
        if (!B_2.r(this)) return

        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        progressDialog2?.dismissDialog()
        progressDialog2?.setOnCloseListener(null)
        WeakDialogHolder.dismissDialog()
        progressBar?.setCurrentProgress(0f)
        progressBar?.visibility = View.GONE
        hasUnsavedChanges = false
        overlayLayout?.isClickable = true
        MessageUtils.showMessageToast(this, getString(R.string.err_cancel_task))
    }

    fun computeSourceTag() {
        if (isConvertedDocument()) {
            sourceTag = if (TextUtils.equals(
                    sourceType, StringDecoder.decode("", "")
                )
            ) StringDecoder.decode("", "")
            else StringDecoder.decode("", "")
        } else {
            sourceTag = when {
                TextUtils.equals(sourceType, StringDecoder.decode("", "")) ->
                    StringDecoder.decode("", "")
                TextUtils.equals(sourceType, StringDecoder.decode("", "")) ||
                TextUtils.equals(sourceType, StringDecoder.decode("", "")) ->
                    StringDecoder.decode("", "")
                else -> sourceType
            }
        }
    }

    fun isConvertedDocument(): Boolean {
        return (sourceType != StringDecoder.decode("", "")
                || (!TextUtils.equals(
            StringDecoder.decode("", ""),
            entrySource
        ) && !TextUtils.equals(
            StringDecoder.decode("", ""),
            entrySource
        ))) && sourceType != StringDecoder.decode(
            "", ""
        )
    }

    fun setupToolbar() {
        if (isConvertedDocument()) {
            ViewerConfig.topIndicatorHeight = 0
            overlayLayout?.visibility = View.GONE
            editToolsGroup = findViewById(R.id.editToolsGroup)
            editToolsView = findViewById(R.id.editToolsView)
            favoriteIcon = findViewById(R.id.favoriteIcon)
            favoriteLabel = findViewById(R.id.favoriteLabel)

            val isFavorite =
                JsonHelper.isFavorite(currentDocument?.settingsJson)
            favoriteIcon?.isSelected = isFavorite
            favoriteLabel?.text =
                if (isFavorite) getString(R.string.favorite)
                else getString(R.string.save_as_favorite)

            findViewById<LinearLayout>(R.id.favoriteGroup)?.setOnClickListener(
                PreviewClickListener(this, 1))

            val deleteAction = findViewById<LinearLayout>(R.id.deleteGroup)
            if (currentDocument?.isExternal() == true) deleteAction?.visibility = View.GONE
            else deleteAction?.setOnClickListener(
                app.listener.ActionClickListener(this, 7))

            findViewById<LinearLayout>(R.id.openInGroup)?.setOnClickListener(
                ActionClickListener2(this, 10))
            findViewById<LinearLayout>(R.id.shareGroup)?.setOnClickListener(
                ShareViewClickListener(this, 8))
            findViewById<AppCompatImageView>(R.id.moreButton)?.setOnClickListener(
                ShowDialogClickListener(this))

            if (AppSettings.getInstance().isConvertReady() &&
                (currentDocument?.isExcelFile() == true || currentDocument?.isWordFile() == true)) {
                val exportButton: AppCompatImageView? = findViewById(R.id.exportButton)
                exportButton?.visibility = View.VISIBLE
                exportButton?.setOnClickListener(ActionClickListener(this, 0))
            }

            findViewById<ImageView>(R.id.searchButton)?.setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.iconEditToolsWps)?.setOnClickListener(
                PreviewClickListener(this, 0))
        } else {
            ViewerConfig.topIndicatorHeight = resources.getDimensionPixelSize(R.dimen.topIndicatorHeight)
        }
    }

    fun startFadeAnimation(fadeOut: Boolean) {
        val animator = fadeAnimator
        if (animator != null && animator.isRunning) return
        fadeAnimator = if (fadeOut) ValueAnimator.ofFloat(1.0f, 0.0f)
        else ValueAnimator.ofFloat(0.0f, 1.0f)
        fadeAnimator?.duration = 350
        fadeAnimator?.addUpdateListener(PreviewScaleAnimatorListener(this, fadeOut))
        fadeAnimator?.start()
    }

    fun toggleFavorite(
        file: FileItem?,
        icon: AppCompatImageView?,
        label: AppCompatTextView?,
        backAd: Boolean
    ) {
        if (currentDocument == null) return
        val isFavorite = JsonHelper.isFavorite(file?.settingsJson)
        if (isFavorite) {
            var jsonObj =
                JsonHelper.setFavorite(0, file?.settingsJson)
            file?.settingsJson = jsonObj
            file?.isFavorite = false
            icon?.isSelected = false
            label?.text = getString(R.string.save_as_favorite)
            MessageUtils.postCenterToast(
                this, getString(R.string.tip_has_remove_fav, getString(R.string.save_as_favorite)))
            if (backAd) {
                AnalyticsEvents.logBackEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), AnalyticsEvents.describeAdState(
                        currentDocument
                    )
                )
            } else {
                AnalyticsEvents.logEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), AnalyticsEvents.describeAdState(
                        currentDocument
                    )
                )
            }
        } else {
            var jsonObj =
                JsonHelper.setFavorite(1, file?.settingsJson)
            file?.settingsJson = jsonObj
            file?.isFavorite = true
            icon?.isSelected = true
            label?.text = getString(R.string.favorite)
            MessageUtils.postCenterToast(
                this,
                getString(R.string.tip_has_add_fav, getString(R.string.save_as_favorite))
            )
            if (backAd) {
                AnalyticsEvents.logBackEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), AnalyticsEvents.describeAdState(
                        currentDocument
                    )
                )
            } else {
                AnalyticsEvents.logEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), AnalyticsEvents.describeAdState(
                        currentDocument
                    )
                )
            }
        }

        EventBus.getDefault()
            .post(ItemUpdateEvent(file, 4))
        ThreadUtil.runOnBackground(LayoutRunnable(14, this, file))
    }

    override fun onClick(view: View?) {
        if (ThrottledClickListener.isRepeatedViewWithin(view?.id ?: 0, 500))
            return

        if (view?.id == R.id.searchButton) {
            AnalyticsEvents.logEvent(
                this, StringDecoder.decode("", ""),
                AnalyticsEvents.describeAdState(currentDocument))
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            bottomToolGroup?.visibility = View.INVISIBLE
            setScrollHandleMargins(
                contentTopInset, if (DeviceInfo.isPhone) navigationBarHeight else 0)
            if (pageState == null)
                pageState = SearchBar(
                    this, findViewById(R.id.wpsSearchStub), this)
            pageState?.show()
            editToolsGroup?.visibility = View.INVISIBLE
            viewerScrollHandler?.listView?.setEditModel(true)
            viewerScrollHandler?.scrollHandle?.setEditModel(true)
            if (viewerScrollHandler?.scrollHandle?.visibility != View.INVISIBLE)
                viewerScrollHandler?.scrollHandle?.visibility = View.INVISIBLE
        }
    }

    fun exitEditMode() {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (getSearchTask().isRunning) {
            val task = getSearchTask()
            val finder = viewer?.controller?.l?.h()
            StringDecoder.decode("", "")
            task.isCancelled = true
            finder?.stopSearch()
        }
        viewer?.controller?.l?.h()?.clearHighlight()
        bottomToolGroup?.visibility = View.VISIBLE
        setScrollHandleMargins(contentTopInset, contentBottomInset)
        editToolsGroup?.visibility = View.VISIBLE
        pageState?.hide()
        viewerScrollHandler?.listView?.setEditModel(false)
        viewerScrollHandler?.scrollHandle?.setEditModel(false)
        viewerScrollHandler?.scrollHandle?.showIfNeeded()
        hideOverlayView()
    }

    override fun onDismiss() {
        exitEditMode()
    }

    override fun onFileReady(filePath: String?) {
        if (!B_2.r(this)) return
        synchronized(SyncLock::class.java) {}
        EventLogger.log(this, StringDecoder.decode("", ""))
        AnalyticsEvents.logConversionSuccess(this)
        progressDialog2?.dismissDialog()
        progressDialog2?.setOnCloseListener(null)
        progressBar?.visibility = View.GONE
        WeakDialogHolder.dismissDialog()
        overlayLayout?.isClickable = true
        hasUnsavedChanges = false
        var docJson =
            JsonHelper.defaultSettingsJson()
        docJson =
            JsonHelper.setSelectType(
                if (currentDocument?.isWordFile() == true) 8 else 5, docJson)
        val helper = AdLoadState.getInstance(PdfApplication.getInstance())
        var doc: FileItem?
        doc = if (!TextUtils.isEmpty(filePath)) {
            helper.create(File(filePath), docJson, 4)
        } else null
        if (doc != null) {
            pendingDocument = doc
            AdLoadState.getInstance(PdfApplication.getInstance()).save(doc)
            if (!paused) {
                openSavedFile()
            }
        }

        if (!isConvertedDocument()) magnifierContainer?.removeView(viewerContainer)
    }

    fun openDocument() {
        if (AppSettings2.getInstance(this).debug &&
            AppSettings2.getInstance(this).isCompact
        ) {
            val msg = handler.obtainMessage(MSG_SHOW_ERROR)
            msg.arg1 = AppSettings2.getInstance(this).layout
            handler.sendMessage(msg)
            return
        }

        val uri = documentUri
        if (uri == null) {
            val msg = handler.obtainMessage(MSG_SHOW_ERROR)
            msg.arg1 = 2
            handler.sendMessage(msg)
            return
        }

        if (!FileUtils2.hasShortListExtension(uri.path) &&
            !FileUtils2.hasLongListExtension(documentUri?.path) &&
            !FileUtils2.hasMediumListExtension(documentUri?.path)
        ) {
            val msg = handler.obtainMessage(MSG_SHOW_ERROR)
            msg.arg1 = 5
            handler.sendMessage(msg)
            return
        }

        viewer = ViewerListener(this)
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        ViewerConfig.screenWidth = screenWidth
        ViewerConfig.screenHeight = screenHeight

        val currentUri = documentUri
        if (currentUri == null || !currentUri.scheme.startsWith("content", false)) {
            documentUri?.path?.let { path ->
                viewer?.openFile(path)
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                val contentPath = documentUri?.toString()
                withContext(Dispatchers.Main) {
                    if (contentPath != null) viewer?.openFile(contentPath)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19900 &&
            resultCode == android.app.Activity.RESULT_OK
        ) {
            try {
                data?.data?.let { docUri ->
                    val viewIntent = Intent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    val mimeType = contentResolver.getType(docUri)
                    synchronized(SyncLock::class.java) {}
                    viewIntent.setDataAndType(docUri, mimeType)
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(viewIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingDocument != null) {
            openSavedFile()
        }
    }

    fun openSavedFile() {
        if (isConvertedDocument()) {
            val pdfDoc = pendingDocument
            pendingDocument = null
            val dialog =
                ConvertPDFSuccessDialog(
                    this, pdfDoc?.name,
                    ResourceHelper(this, pdfDoc))
            dialog.show()
        } else {
            val builderIntent = Intent(this, PdfBuilderFinishedActivity::class.java)
            builderIntent.putExtra(IgnoreEncrypt.getPdfIdKey(), pendingDocument?.id ?: -1L)
            builderIntent.putExtra(
                StringDecoder.decode("", ""),
                sourceType
            )
            builderIntent.putExtra(
                StringDecoder.decode("", ""),
                if (TextUtils.isEmpty(entrySource)) StringDecoder.decode(
                    "", ""
                ) else entrySource
            )
            startActivity(builderIntent)
            setResult(20009)
            AnalyticsEvents.logFlowEvent(
                this,
                StringDecoder.decode(
                    "",
                    ""
                ), analyticsKey + "_" + sourceTag
            )
            finish()
            pendingDocument = null
        }
    }

    fun showExitConfirm(exitCallback: ExitDialogCallback?) {
        val config = DialogConfig()
        config.title = resources.getString(R.string.string_savesuccess)
        config.message = resources.getString(R.string.string_success)
        config.positiveText = resources.getString(R.string.btn_leave)
        config.negativeText = resources.getString(R.string.stay)
        AnalyticsEvents.logDialogEvent(
            this, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
        WeakDialogHolder.showDialog(
            this, config, ExitConfirmCallback(this, exitCallback))
        AnalyticsEvents.logFlowEvent(
            this,
            StringDecoder.decode(
                "",
                ""
            ), analyticsKey + "_" + sourceTag
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FILE_PATH_KEY, filePath)
        val docId = currentDocument?.id ?: -1L
        synchronized(SyncLock::class.java) {}
        outState.putLong(FILE_ID_KEY, docId)
    }
}

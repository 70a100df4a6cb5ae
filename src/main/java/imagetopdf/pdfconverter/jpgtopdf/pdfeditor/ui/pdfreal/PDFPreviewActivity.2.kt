package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.analytics.AnalyticsEvents
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.base.BasePreviewActivity
import ui.callback.DialogListener
import app.image.io.ImageSelection
import common.StringCipher
import app.prefs2.AppSettings2
import config.ConvertState
import app.prefs2.FeatureFlags
import device.DeviceInfo
import events.OnPdfEventListener
import events.OnSaveListener
import executor.AppExecutors
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executors
import app.gotopage.PageJumpDialog
import keys.PrefKeys
import lib.pdfeditor.view.CoreCache
import lib.pdfeditor.view.MuPdfState
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageEvents
import lib.pdfeditor.view.PageTextExtractTask
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.ReaderView
import lib.zj.pdfeditor.scroll.ZjScrollHandle
import lib.zj.widget.signature.SignatureImageView
import app.export.DebugLog
import pagecache.PageCacheKey
import app.prefs.PrefsManager
import app.preview.PreviewDialogCallback
import app.preview.PreviewLoadRunnable
import app.preview.ViewUpdateTask
import app.file.scan.ActionReceiver
import app.file.scan.PdfPageRenderer
import app.file.scan.PreviewOverlays
import app.prefs2.AppSettings
import systembar.SystemBars
import tasks.PreviewActionTask

class PDFPreviewActivity : BasePreviewActivity(), PageEvents.Listener, View.OnClickListener, OnPdfEventListener, ActionReceiver.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {

    var drawingBoardType: DrawingBoardType? = null
    var bottomBar2: LinearLayout? = null
    var bottomPanel: RelativeLayout? = null
    var isLoading: Boolean = false
    var overlayLayout: RelativeLayout? = null
    var hasChanges: Boolean = false
    var isEraserMode: Boolean = false
    var redoButton: AppCompatImageView? = null
    var isNightMode: Boolean = false
    var toolbarActionButton: AppCompatImageView? = null
    var alignRequested: Boolean = false
    var topBarLayout: ViewGroup? = null
    var editRequested: Boolean = false
    var doodlePanel: ViewGroup? = null
    var annotateRequested: Boolean = false
    var eraserPanel: ViewGroup? = null
    var exportStarted: Boolean = false
    var nextPageContainer: ViewGroup? = null
    var entityId: Long = 0
    var scrollHandle: ZjScrollHandle? = null
    var editPanel: LinearLayout? = null
    var contentContainer: ViewGroup? = null
    var annotateBar: RelativeLayout? = null
    var currentPage: Int = 0
    var sourceType: String? = null
    var annotationContainer: ViewGroup? = null
    var pageToolsLayout: LinearLayout? = null
    var pageProgressMap: SparseIntArray? = null
    var previewEntity: PdfPreviewEntity? = null
    var alignLayout: LinearLayout? = null
    var pdfCore: PdfPageRenderer? = null
    var drawingPanel: RelativeLayout? = null
    var undoButton: AppCompatImageView? = null
    var editTitleView: TextView? = null
    var pageJumpDialog: PageJumpDialog? = null
    var currentZoom: Int = 0
    var paintColor: String? = null
    var paintSize: Int = 0
    var actionIcon: AppCompatImageView? = null
    var loadingProgress: ProgressBar? = null
    var signatureView: SignatureImageView? = null
    var readerView: PdfReaderView? = null
    var loadStartTime: Long = 0
    var lastActionTime: Long = 0
    var topBarMode: TopBarMode? = null
    var editState: Int = 0
    var isEditing: Boolean = false
    var currentPage2: Int = 0
    var mostVisiblePage: Int = 0
    var isReady: Boolean = false
    var focusedView: View? = null

    companion object {
        private const val REQUEST_CODE_ALIGN: Int = 10012
        private const val REQUEST_CODE_EDIT: Int = 10013
        private const val REQUEST_CODE_ANNOTATE: Int = 10015
        private const val REQUEST_CODE_IMPORT_IMAGE: Int = 10018

        // Finds the cached page whose on-screen area overlaps the signature bounds the most
        @JvmStatic
        fun findMostVisiblePage(activity: PDFPreviewActivity) {
            val readerView: ReaderView? = activity.readerView
            if (readerView != null) {
                val children = readerView.allCacheViews
                val signatureBounds = activity.getSignatureBounds()
                val selectionRect = Rect(
                    signatureBounds.left.toInt(),
                    signatureBounds.top.toInt(),
                    signatureBounds.right.toInt(),
                    signatureBounds.bottom.toInt()
                )
                StringCipher.decode("", "")
                selectionRect.toString()
                synchronized(SyncLock::class.java) {}
                val largestIntersectionRect = Rect()

                for (entry in children.entries) {
                    val pageNum = entry.key as PageCacheKey
                    val view = entry.value as View? ?: continue

                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    StringCipher.decode("", "")
                    Arrays.toString(location)
                    DebugLog.trace()

                    val pageRect = Rect()
                    pageRect.set(
                        location[0],
                        location[1],
                        location[0] + view.width,
                        location[1] + view.height
                    )
                    StringCipher.decode("", "")
                    pageRect.toString()
                    DebugLog.trace()

                    val intersectionRect = Rect()
                    if (Rect.intersects(pageRect, selectionRect)) {
                        if (pageRect.intersect(selectionRect)) {
                            intersectionRect.set(pageRect)
                        }
                    }

                    if (intersectionRect.height() > largestIntersectionRect.height()) {
                        largestIntersectionRect.set(intersectionRect)
                        activity.mostVisiblePage = pageNum.order
                    }
                }

                StringCipher.decode("", "")
                DebugLog.trace()
            }
        }

        @JvmStatic
        fun renderPage(activity: PDFPreviewActivity, pageIndex: Int) {
            val pageProgressMap = activity.pageProgressMap
            if (pageProgressMap == null || pageProgressMap.get(pageIndex, -1) < 0) {
                val readerView: ReaderView? = activity.readerView
                val pageView: PageView? = if (readerView == null) {
                    null
                } else {
                    readerView.displayedView as PageView?
                }
                if (pageView != null && pageIndex >= 0) {
                    StringCipher.decode("", "")
                    StringCipher.decode("", "")
                    pageView.appContext = activity.applicationContext
                    AppExecutors.background.execute(PageTextExtractTask(pageView, pageIndex))
                } else {
                    // The page view is not ready yet, try again shortly
                    StringCipher.decode("", "")
                    activity.handler.postDelayed(ViewUpdateTask(activity, pageIndex, 0), 150L)
                }
            }
        }
    }

    fun showMainToolbar() {
        editState = 0
        slideViewVisibility(topBarLayout, true)
        drawingPanel!!.visibility = View.GONE
        undoButton!!.visibility = View.VISIBLE
        redoButton!!.visibility = View.VISIBLE
        toolbarActionButton!!.visibility = View.VISIBLE
        editTitleView!!.visibility = View.GONE
        scrollHandle!!.visibility = View.VISIBLE
        bottomBar2!!.visibility = View.GONE
        val readerView: PDFReaderView? = this.readerView
        if (readerView != null) {
            readerView.setCanSelectDelete(true)
        }
        val color = ContextCompat.getColor(this, R.color.bg_navigation_bar)
        SystemBars.setNavigationBarColor(this, color)
        if (DeviceInfo.shouldTintNavigationBar()) {
            applyNavigationColor(color)
        }
        actionIcon!!.visibility = View.VISIBLE
        loadingProgress!!.visibility = View.GONE
    }

    override fun onToolbarStateChanged(toolbarKind: Int, state: Int) {
        if (state == 1 || state == 2) {
            if (toolbarKind == 0 || toolbarKind == 2) {
                // 下面工具条隐藏
                bottomPanel!!.visibility = View.GONE
                drawingPanel!!.visibility = View.GONE

                val color = ContextCompat.getColor(this, R.color.bg_navigation_bar)
                SystemBars.setNavigationBarColor(this, color)
                if (DeviceInfo.shouldTintNavigationBar()) {
                    applyNavigationColor(color)
                }
            } else {
                // 下面工具条显示
                bottomPanel!!.visibility = View.VISIBLE
                drawingPanel!!.visibility = View.VISIBLE

                val color = ContextCompat.getColor(this, R.color.bg_navigation_bar_5)
                SystemBars.setNavigationBarColor(this, color)

                if (DeviceInfo.shouldTintNavigationBar()) {
                    applyNavigationColor(color)
                }
            }
        }
    }

    fun resetToolbar() {
        editState = 0
        slideViewVisibility(topBarLayout, true)
        drawingPanel!!.visibility = View.GONE
        undoButton!!.visibility = View.VISIBLE
        redoButton!!.visibility = View.VISIBLE
        toolbarActionButton!!.visibility = View.VISIBLE
        editTitleView!!.visibility = View.GONE
        scrollHandle!!.visibility = View.VISIBLE
        bottomBar2!!.visibility = View.GONE

        val color = ContextCompat.getColor(this, R.color.bg_navigation_bar)
        SystemBars.setNavigationBarColor(this, color)

        if (DeviceInfo.shouldTintNavigationBar()) {
            applyNavigationColor(color)
        }

        actionIcon!!.visibility = View.VISIBLE
        loadingProgress!!.visibility = View.GONE
    }

    fun exitSearchMode() {
        StringCipher.decode("", "")
        Objects.toString(topBarMode)
        synchronized(SyncLock::class.java) {}
        if (topBarMode == TopBarMode.Search) {
            topBarMode = TopBarMode.Main
        }

        overlayLayout!!.visibility = View.VISIBLE
        scrollHandle!!.visibility = View.VISIBLE
        exportDocument()
        applyMargins(marginLeft, marginTop, marginRight)
        slideViewVisibility(topBarLayout, true)

        pageState?.hide()
        isReady = false
        searchController.searchState.active = false

        MuPdfState.current = null
        val readerView: PDFReaderView? = this.readerView
        if (readerView != null) {
            readerView.setCanSelectDelete(true)
            this.readerView!!.clearSearchResult()
        }
        hideHint()
    }

    fun switchPanel(showDrawingBoard: Boolean) {
        val fadeOut = TransitionSet()
        fadeOut.addTransition(Fade(Fade.OUT))
        fadeOut.setDuration(150L)
        TransitionManager.beginDelayedTransition(doodlePanel!!, fadeOut)
        doodlePanel!!.visibility = View.INVISIBLE

        val slideIn = TransitionSet()
        slideIn.addTransition(Fade(Fade.IN))
        slideIn.setDuration(300L)

        if (showDrawingBoard) {
            TransitionManager.beginDelayedTransition(eraserPanel!!, slideIn)
            eraserPanel!!.visibility = View.VISIBLE
        } else {
            TransitionManager.beginDelayedTransition(nextPageContainer!!, slideIn)
            nextPageContainer!!.visibility = View.VISIBLE
        }
    }

    fun initDrawingSettings() {
        when (drawingBoardType) {
            DrawingBoardType.DOODLE -> {
                currentZoom = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
                paintColor = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getString("KEY_PDF_DOODLE_PAINT_COLOR", IgnoreEncrypt.getColor000000())
                paintSize = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_PAINT_SIZE", 16)
            }
            DrawingBoardType.ERASER -> {
                currentZoom = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
            }
            DrawingBoardType.TEXT -> {
                currentZoom = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
                paintColor = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getString("KEY_PDF_TEXT_STRICK_COLOR", IgnoreEncrypt.getColor000000())
                paintSize = PrefsContext.of(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_TEXT_STRICK_SIZE", 16)
                if (paintSize < 10) {
                    paintSize = 10
                }
            }
            else -> {}
        }
    }

    // Axis-aligned screen bounds of the rotated and scaled signature view
    fun getSignatureBounds(): RectF {
        val view: View = signatureView ?: return RectF()

        val intArray = IntArray(2)
        val viewWidth = view.width
        val viewHeight = view.height

        // Get the view's on-screen position
        view.getLocationOnScreen(intArray)
        StringCipher.decode("", "")
        Arrays.toString(intArray)
        synchronized(SyncLock::class.java) {}

        val rotationAngleRadians = Math.toRadians(view.rotation.toDouble())
        StringCipher.decode("", "")
        DebugLog.trace()
        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()

        val topLeft =
            floatArrayOf(
                (Math.cos(rotationAngleRadians) * (view.scaleX * width) + intArray[0]).toFloat(),
                (Math.sin(rotationAngleRadians) * (view.scaleX * width) + intArray[1]).toFloat()
            )
        StringCipher.decode("", "")
        Arrays.toString(topLeft)
        DebugLog.trace()

        val topRight =
            floatArrayOf(
                (intArray[0] - Math.sin(rotationAngleRadians) * (view.scaleY * height)).toFloat(),
                (Math.cos(rotationAngleRadians) * (view.scaleY * height) + intArray[1]).toFloat()
            )
        StringCipher.decode("", "")
        Arrays.toString(topRight)
        DebugLog.trace()

        val bottomRight =
            floatArrayOf(
                (Math.cos(rotationAngleRadians) * (view.scaleX * width) + intArray[0] - Math.sin(rotationAngleRadians) * (view.scaleY * height)).toFloat(),
                (Math.cos(rotationAngleRadians) * (view.scaleY * height) + (Math.sin(rotationAngleRadians) * (view.scaleX * width) + intArray[1])).toFloat()
            )
        StringCipher.decode("", "")
        Arrays.toString(bottomRight)
        DebugLog.trace()

        val bottomLeft = floatArrayOf(intArray[0].toFloat(), intArray[1].toFloat())

        var left = 2.14748365E9f
        var top = 2.14748365E9f
        var right = -2.14748365E9f
        var bottom = -2.14748365E9f

        // Compare all four corners to find the min/max bounds
        for (corner in arrayOf(bottomLeft, topLeft, topRight, bottomRight)) {
            left = left.coerceAtMost(corner[0])
            top = top.coerceAtMost(corner[1])
            right = right.coerceAtLeast(corner[0])
            bottom = bottom.coerceAtLeast(corner[1])
        }

        val signatureBounds = RectF(left, top, right, bottom)
        StringCipher.decode("", "")
        signatureBounds.toString()
        DebugLog.trace()
        return signatureBounds
    }

    fun startImportImage() {
        try {
            val pdfPreviewFile = pdfFile ?: return
            ImageSelection.pageListener = pdfPreviewFile

            val intent = Intent(this, ImportImageActivity::class.java)
            intent.putExtra(StringCipher.decode("", ""), pdfPreviewFile.path)
            intent.putExtra(StringCipher.decode("", ""), StringCipher.decode("", ""))
            intent.putExtra(
                StringCipher.decode("", ""),
                this.getIntent().getStringExtra(StringCipher.decode("", ""))
            )
            intent.putExtra(StringCipher.decode("", ""), this.sourceType)
            startActivityForResult(intent, REQUEST_CODE_IMPORT_IMAGE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetSelection() {
        // Reset toolbar
        resetToolbar()
        exportDocument()

        // Obtain the selected PageView from the reader view
        val readerView: ReaderView? = this.readerView
        if (readerView != null) {
            val currentPageView = readerView.findPageView(currentPage2, false) as PageView?
            if (currentPageView != null) {
                // Clear the selection state
                currentPageView.clearSelection()
                currentPageView.resetSelectionState()
                cancelSelection()
            }
        }

        // Enter viewing mode
        enterViewingMode()
        this.readerView?.setCanSelectDelete(true)
        currentPage2 = -1
        if (isDocumentLoaded) {
            handler.sendEmptyMessage(300)
        }
    }

    fun hideHint() {
        if (focusedView != null) {
            if (focusedView!!.visibility != View.GONE) {
                focusedView!!.visibility = View.GONE
            }
        }
    }

    fun showAdOrBanner() {
        if (isSpecialPageType()) {
            return
        }

        val parentView = contentContainer
        val fromSource = this.sourceType
        var showBanner = true

        if (currentPage != 1 && currentPage != 2 && currentPage != 3) {
            // 正常页面显示广告或Banner
            if (AppSettings.getInstance(this).bannerEnabled && AppSettings2.getInstance(this).reviewed && ConvertState.getInstance().isConvertReady()) {
                try {
                    PreviewOverlays.showInfoBanner(this, parentView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (ConvertState.getInstance().isConvertReady()) {
                val isSoundOn = FeatureFlags.getInstance().soundOn
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                synchronized(SyncLock::class.java) {}

                if (isSoundOn &&
                    (currentPage == 0 || currentPage == 3)
                ) {
                    val featureFlags = FeatureFlags.getInstance()
                    featureFlags.soundOn = false
                    featureFlags.save()

                    try {
                        PreviewOverlays.showInfoBanner(this, parentView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (!TextUtils.equals(StringCipher.decode("", ""), fromSource)
                && !TextUtils.equals(StringCipher.decode("", ""), fromSource)
                && !TextUtils.equals(StringCipher.decode("", ""), fromSource)
                && !TextUtils.equals(StringCipher.decode("", ""), fromSource)
            ) {
                // 处理来自特定源的情况
                val key = PrefKeys.showTimesKey
                val sharedPreferences =
                    PrefsManager.getInstance(this).prefs
                val type = PrefKeys.showTimesKey
                val showTimes =
                    sharedPreferences?.getInt(type, 0) ?: 0

                if (showTimes == 1) {
                    showBanner = false
                } else {
                    PrefsManager.getInstance(this)
                        .saveInt(1, type)
                }

                StringCipher.decode("", "")
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                StringCipher.decode("", "")
                DebugLog.trace()

                if (showBanner && (currentPage == 0 || currentPage == 3)) {
                    try {
                        PreviewOverlays.showAnimatedBanner(this, parentView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun isSpecialPageType(): Boolean {
        return currentPage == 4 || currentPage == 5
    }

    override fun onPermissionDenied(requestCode: Int) {
        if (requestCode in 1..8) {
            when (requestCode) {
                1 -> {
                    if (kotlinx.coroutines.B_2.r(this)) {
                        if (pdfFile != null) {
                            val dialog = FormatPickerDialog(this, StringCipher.decode("", ""))
                            dialog.callback = PreviewDialogCallback(this)
                            dialog.show()
                        }
                    }
                }

                4 -> convertToWord(1)
                8 -> convertToWord(2)
            }
        }
        ThreadUtil.execute(PreviewActionTask(this, 12))
    }

    fun runBackgroundTask() {
        StringCipher.decode("", "")
        synchronized(SyncLock::class.java) {}
        Executors.newSingleThreadExecutor().execute(PreviewLoadRunnable(this, 1))
    }

    fun createPdfLoader(filePath: String?, fileData: ByteArray?): PdfPageRenderer? {
        try {
            AnalyticsEvents.logEvent(
                this,
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + fileData!!.size
            )
            pdfCore = PdfPageRenderer(this, fileData, filePath)
            pdfCore!!.setStateListener(this)
            CoreCache.core = null
        } catch (error2: Throwable) {
            error2.printStackTrace()
            AnalyticsEvents.logEvent(
                this,
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + error2.message
            )
            return null
        }
        return pdfCore
    }

    override fun onPathSelected(requestCode: Int) {
        super.onPathSelected(requestCode)
        when (requestCode) {
            REQUEST_CODE_ALIGN -> {
                val view: View? = alignLayout
                if (view != null) {
                    alignRequested = true
                    view.performClick()
                }
            }
            REQUEST_CODE_EDIT -> {
                val view: View? = editPanel
                if (view != null) {
                    editRequested = true
                    view.performClick()
                }
            }
            REQUEST_CODE_ANNOTATE -> {
                val view: View? = annotateBar
                if (view != null) {
                    annotateRequested = true
                    view.performClick()
                }
            }
        }
    }
}

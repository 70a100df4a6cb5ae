package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.dispatch.StringUtils
import app.dispatch.DispatchRunnable2
import app.listener.DispatchRunnable
import app.background.TaskRunnable
import app.preview.AnnotationDialogListener
import app.preview.PreviewActionRunnable
import app.preview.PreviewCloseRunnable
import app.preview.PreviewSaveRunnable
import app.preview.PreviewUpdateRunnable
import app.preview.ReaderNavigationListener
import app.preview.SearchBar
import previewtask.StampPickListener
import device.DeviceInfo
import app.gotopage.PageJumpDialog
import setup.ActivityHelper
import app.export.DebugLog
import prefs.PrefKeys
import app.prefs.PrefsManager
import app.file.scan.ActionReceiver
import pdfcore.PreviewCore
import tracking.EventLogger
import app.edgetoedge.EdgeToEdge
import app.analytics.AnalyticsEvents
import app.prefs2.AppSettings
import app.prefs2.FeatureFlags
import filetype.FileTypeHelper
import app.image.io.StringDecoder
import app.ui.anim.CountdownHintView
import ui.callback.Action
import ui.callback.DialogListener
import pdfevents.OnPdfEventListener
import pdfevents.OnSaveListener
import app.annotation.StampItem
import app.base.BasePreviewActivity

import android.content.SharedPreferences
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.libconvert.helper.a_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SplashDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import lib.pdfeditor.view.Annotation
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderEvents
import lib.zj.pdfeditor.scroll.ZjScrollHandle

open class PDFPreviewActivity : BasePreviewActivity(), ReaderEvents.ReaderListener, View.OnClickListener, OnPdfEventListener, ActionReceiver.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {
    var drawingBoardType: DrawingBoardType? = null
    lateinit var bottomBar: LinearLayout
    var exportStarted = false
    lateinit var overlayLayout: RelativeLayout
    var hasPendingExport = false
    lateinit var undoButton: AppCompatImageView
    var isNightMode = false
    lateinit var redoButton: AppCompatImageView
    var suppressPageToolLog = false
    lateinit var annotationContainer: ViewGroup
    var isEditing = false
    var isLoading = false
    lateinit var scrollHandle: ZjScrollHandle
    var guideEventLogged = false
    var annotationChanged = false
    lateinit var stampTipView: View
    var currentPage = 0
    var thumbnailList: RecyclerView? = null
    var acceptMode: AcceptMode? = null
    var sourceType: String? = null
    var hintView: ViewGroup? = null
    var iconView: ImageView? = null
    var toolsLayout: LinearLayout? = null
    var titleText: AppCompatTextView? = null
    var previewEntity: PdfPreviewEntity? = null
    var pdfCore: PreviewCore? = null
    lateinit var drawingPanel: RelativeLayout
    lateinit var backButton2: AppCompatImageView
    lateinit var countText: TextView
    var drawingBoard2: PageJumpDialog? = null
    var paintSize = 16
    var paintColor: String? = null
    var cursorView: View? = null
    var currentZoom = 0
    lateinit var bottomBar3: View
    lateinit var bottomBar4: View
    var bottomBarLayout: LinearLayout? = null
    var backImage: ImageView? = null
    lateinit var acceptButton: AppCompatImageView
    var displayName = ""
    var loadingBar2: ProgressBar? = null
    lateinit var fileNameText: TextView
    lateinit var bottomToolsBar: LinearLayout
    var readerView: PreviewReaderView? = null
    var textDialog: TextInputDialog? = null
    var countdownHint: CountdownHintView? = null
    val allItems: ArrayList<Any> = ArrayList()
    var defaultTitle = ""
    var topBarMode: TopBarMode? = null
    var editMode = 0
    var currentPage2 = -1
    var exportName = ""

    override fun onClick(v: View) {
        when (v.id) {
            2131361957 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                if (TextUtils.equals(sourceType, StringDecoder.decode("", "")) && currentPage == 3 && !guideEventLogged) {
                    guideEventLogged = true
                    AnalyticsEvents.logGuideEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                commitStamp(object : Action {
                    override fun perform() {
                        if (pdfCore != null) {
                            ThreadUtil.runInBackground(object : Runnable {
                                override fun run() {
                                    val core = pdfCore
                                    if (core != null) {
                                        core.setSkipStamp(-1)
                                        val savedPageStampAnnotMap = MuPDFCore.getSavedPageStampAnnotMap()
                                        val pageStampAnnotMap = MuPDFCore.getPageStampAnnotMap()
                                        // Writes each page's stamp edits (moved, deleted, added) back to the document.
                                        for (page in savedPageStampAnnotMap.keys) {
                                            annotationChanged = true
                                            val savedItems = savedPageStampAnnotMap[page]
                                            val currentItems = pageStampAnnotMap[page]
                                            val pageCore = pdfCore
                                            synchronized(PageView::class.java) {
                                                if (pageCore != null) {
                                                    val iterator = currentItems!!.listIterator()
                                                    val addedItems = ArrayList<StampItem>()
                                                    while (iterator.hasNext()) {
                                                        val item = iterator.next()
                                                        if (item.isNew) {
                                                            iterator.remove()
                                                            addedItems.add(item)
                                                        }
                                                    }
                                                    val changes = PageView.matchStampChanges(savedItems, currentItems)
                                                    val deletedIndexes = ArrayList<Int>()
                                                    var deletedCount = 0
                                                    var updatedCount = 0
                                                    for ((key, value) in changes) {
                                                        val rect = value?.rect
                                                        if (value != null && rect != null) {
                                                            if (pageCore.updateOneStamp(page, key, rect, value.text,
                                                                    value.imagePath, value.scale, value.rotation) > 0) {
                                                                updatedCount++
                                                            }
                                                        } else {
                                                            deletedIndexes.add(key)
                                                        }
                                                    }
                                                    val size = deletedIndexes.size
                                                    val indexes = IntArray(size)
                                                    for (i in 0 until deletedIndexes.size) {
                                                        indexes[i] = deletedIndexes[i]
                                                    }
                                                    if (size > 0) {
                                                        deletedCount = pageCore.deleteAnnotations(page, indexes,
                                                            MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP))
                                                    }
                                                    if (deletedCount <= 0 && updatedCount > 0) {
                                                        pageCore.updateEndClearCache()
                                                    }
                                                    for (item in addedItems) {
                                                        pageCore.addStamp2(page, item.rect, "", item.imagePath, -16777216, item.rotation)
                                                    }
                                                }
                                            }
                                            runOnUiThread(TaskRunnable(this, 2))
                                        }
                                        MuPDFCore.clearPageStampAnnotDataMap()
                                        runOnUiThread(DispatchRunnable(this, 2))
                                    }
                                }
                            })
                        }
                    }
                })
            }
            2131362190 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                val countdownHint24 = countdownHint
                if (countdownHint24 != null && countdownHint24.isShowing()) {
                    return
                }
                if (a_2.g != 2) {
                    loadAdThenRun()
                    return
                }
                if (PDF2WordHelper.isConverting2()) {
                    StringDecoder.decode("", "")
                    DebugLog.logUnsupported()
                    return
                }
                val eventName = StringDecoder.decode("", "")
                val builder = StringBuilder()
                StringUtils.appendDecoded(builder, displayName, "Xw==", "Rf0k9RIF")
                AnalyticsEvents.logConvertEvent(this, eventName, builder.append(exportName).toString())
                navigateToPage(if (this.currentPage != 4) 8 else 4)
            }
            2131362733 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val mode = TopBarMode.Search
                if (this.topBarMode != mode) {
                    topBarMode = mode
                }
                readerView!!.setCanSelectDelete(false)
                overlayLayout.visibility = View.INVISIBLE
                scrollHandle.visibility = View.GONE
                if (this.fileNameText.visibility == View.VISIBLE) {
                    fileNameText.visibility = View.GONE
                }
                val bottomInset = if (DeviceInfo.hasNavigationBar()) navigationBarHeight else 0
                applyMargins(contentTopInset, bottomInset, navigationBarHeight)
                if (pageState == null) {
                    val searchViewStub = findViewById<ViewStub>(R.id.search_panel_stub)
                    pageState = SearchBar(
                        this@PDFPreviewActivity,
                        searchViewStub,
                        this@PDFPreviewActivity
                    )
                }
                pageState!!.show()
                slideViewVisibility(annotationContainer, false)
            }
            2131362804 -> {
                AnalyticsEvents.logToolEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val d = StampPickListener(this)
                val dialog = SignatureDialog(this, 2131951623)
                dialog.brushSize = 16
                dialog.previewHost = d
                dialog.activity = this
                dialog.show()
            }
            2131363126, 2131363155 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                onBackPressed()
            }
            2131363151 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                val document = currentDocument
                if (document != null && FileTypeHelper.getSourceType(document.filePath) == 1) {
                    AnalyticsEvents.logDemoFileEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else {
                    AnalyticsEvents.logPreviewEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                val saveCallback = object : Any() {}
                ExecutorManager.getDefaultExecutor().execute(PreviewSaveRunnable(this, saveCallback, 0))
            }
            2131363162 -> {
                if (!this.isNightMode) {
                    AnalyticsEvents.logTextEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                this.isNightMode = false
                val num = this.currentPage2
                val isReloadPage: Boolean
                if (num > -1) {
                    val pdfReaderView = this.readerView
                    if (pdfReaderView == null) {
                        isReloadPage = false
                    } else {
                        val entry: View? = pdfReaderView.getPageView(num, false)
                        isReloadPage = if (entry is PageView) {
                            !entry.getGlobalVisibleRect(Rect())
                        } else {
                            true
                        }
                    }
                } else {
                    isReloadPage = true
                }
                if (isReloadPage) {
                    ToastUtils.showTextToast(this, getString(2131886126))
                    return
                }
                loadDrawingSettings()
                try {
                    if (this.textDialog == null) {
                        val listener = AnnotationDialogListener(this)
                        val dialog = TextInputDialog(this, listener)
                        this.textDialog = dialog
                        dialog.isDirty = true
                        dialog.editMode = 1
                    }
                    if (!textDialog!!.isShowing) {
                        val pdfReaderView2 = this.readerView
                        if (pdfReaderView2 != null && pdfReaderView2.getPageView(this.currentPage2, false) != null) {
                            (this.readerView!!.getPageView(this.currentPage2, false) as PageView).finishTextEditing()
                        }
                        textDialog!!.openWithText(null, paintColor, false)
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            2131363297 -> {
                StringDecoder.decode("", "")
                if (drawingBoard2 == null && this.pdfCore != null) {
                    val countPages = this.pdfCore!!.countPages()
                    val dialog = PageJumpDialog(this, countPages)
                    drawingBoard2 = dialog
                    dialog.listener = ReaderNavigationListener(this)
                }
                val dialog = drawingBoard2
                if (dialog != null) {
                    AnalyticsEvents.logPreviewEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    dialog.show()
                }
            }
            2131363458 -> {
                var label = StringDecoder.decode("", "")
                val mode = this.editMode
                if (mode == 3) {
                    label = StringDecoder.decode("", "")
                    clearFreeTextAnnotations()
                } else if (mode == 2) {
                    label = StringDecoder.decode("", "")
                    val core = this.pdfCore
                    if (core != null) {
                        core.resetDoodleAnnotation(this.readerView)
                        this.pdfCore!!.resetData()
                    }
                }
                val eventName = StringDecoder.decode("", "")
                EventLogger.logEvent(this, StringDecoder.decode("", ""), eventName, label)
            }
            2131363633 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                editMode = 0
                showActionDialog(0, true)
            }
            2131362214 -> selectColor(IgnoreEncrypt.getColor000000())
            2131362215 -> selectColor(IgnoreEncrypt.getColorFfc44e())
            2131362216 -> selectColor(IgnoreEncrypt.getColor9dfe4f())
            2131362217 -> selectColor(IgnoreEncrypt.getColor4bffb4())
            2131362218 -> selectColor(IgnoreEncrypt.getColor4bbeff())
            2131362219 -> selectColor(IgnoreEncrypt.getColor8c02ff())
            2131362220 -> selectColor(IgnoreEncrypt.getColorFc6774())
            2131362221 -> selectColor(IgnoreEncrypt.getColorFfffff())
            2131362222 -> selectColor(IgnoreEncrypt.getColor888888())
            2131362223 -> selectColor(IgnoreEncrypt.getColorFe0000())
            2131362224 -> selectColor(IgnoreEncrypt.getColor00f402())
            2131362225 -> selectColor(IgnoreEncrypt.getColor1f20fb())
            2131362226 -> selectColor(IgnoreEncrypt.getColorFf00aa())
            2131362227 -> selectColor(IgnoreEncrypt.getColor00effe())
            2131362228 -> selectColor(IgnoreEncrypt.getColorFf5c02())
            2131362668, 2131362669 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                animateToolbars()
            }
            2131363056 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                animatePanels(true)
            }
            2131363057, 2131363061 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                if (!isEditing) {
                    val document = currentDocument
                    if (document != null && FileTypeHelper.getSourceType(document.filePath) == 1) {
                        AnalyticsEvents.logDemoFileEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        AnalyticsEvents.logPreviewEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    ActivityHelper.startSetup(this)
                }
                isEditing = false
                drawingBoardType = DrawingBoardType.TEXT
                if (!checkWritePermission(10013)) {
                    return
                }
                editMode = 3
                slideViewVisibility(annotationContainer, false)
                backButton2.visibility = View.GONE
                undoButton.visibility = View.GONE
                redoButton.visibility = View.GONE
                countText.visibility = View.VISIBLE
                bottomToolsBar.visibility = View.VISIBLE
                fileNameText.visibility = View.GONE
                bottomBar.visibility = View.GONE
                scrollHandle.visibility = View.GONE
                val animation = TransitionSet()
                animation.addTransition(Slide(80))
                animation.setDuration(200L)
                TransitionManager.beginDelayedTransition(drawingPanel, animation)
                drawingPanel.visibility = View.VISIBLE
                val color = ContextCompat.getColor(this, 2131100512)
                EdgeToEdge.setNavigationBarColor2(this@PDFPreviewActivity, color)
                if (DeviceInfo.hasNavigationBar()) {
                    setNavigationBarBackground(color)
                }
                cancelSelection()
                acceptMode = AcceptMode.TextStick
                val pdfReaderView = this.readerView
                if (pdfReaderView != null) {
                    pdfReaderView.setMode(PDFReaderView.Mode.TextStick)
                    this.readerView!!.setCanSelectDelete(true)
                }
                val pdfReaderView2 = this.readerView
                if (pdfReaderView2 != null) {
                    (pdfReaderView2.getDisplayedView() as PageView2?)?.setAcceptModeToPageView(-1)
                }
                if (this.currentPage2 < 0) {
                    ToastUtils.showTextToast(this, getString(2131886126))
                }
            }
            2131363058, 2131363062 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                if (!suppressPageToolLog) {
                    val document = currentDocument
                    if (document != null && FileTypeHelper.getSourceType(document.filePath) == 1) {
                        AnalyticsEvents.logDemoFileEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        AnalyticsEvents.logPreviewEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    ActivityHelper.startSetup(this)
                }
                suppressPageToolLog = false
                if (!checkWritePermission(10012)) {
                    return
                }
                val c2 = this.pdfCore
                if (c2 != null && c2.countPages() > 1) {
                    val pref = PrefsManager.getInstance(this)
                    val key = PrefKeys.key
                    val sp: SharedPreferences? = pref.prefs
                    var isFirst = false
                    if ((sp?.getInt(key, 0) ?: 0) != 1) {
                        PrefsManager.getInstance(this).saveInt(1, key)
                        isFirst = true
                    }
                    if (isFirst) {
                        val listener = object : SplashDialog.OnSplashDialogListener {
                            override fun onDismiss() {
                                enterDrawingMode()
                            }
                        }
                        val splashDialog = SplashDialog(this, 2131951939)
                        splashDialog.callback = SplashDialog.CloseAction(splashDialog)
                        splashDialog.listener = listener
                        splashDialog.show()
                        return
                    }
                }
                enterDrawingMode()
            }
            2131363060 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                val document = currentDocument
                if (document != null && FileTypeHelper.getSourceType(document.filePath) == 1) {
                    AnalyticsEvents.logDemoFileEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else {
                    AnalyticsEvents.logPreviewEvent(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                ExecutorManager.getDefaultExecutor().execute(PreviewActionRunnable(this, 2))
            }
            2131363123 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                try {
                    if (currentDocument == null) {
                        return
                    }
                    val document = currentDocument
                    val listener = RenameListener(this)
                    val dialog = RenameDialog2(this, document, listener)
                    renameDialog = dialog
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2131363124 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                showPageTool()
            }
            2131363153 -> {
                val s = StringDecoder.decode("", "")
                val s1 = StringDecoder.decode("", "")
                EventLogger.logEvent(this, StringDecoder.decode("", ""), s, s1)
                val pdfReaderView = this.readerView
                if (pdfReaderView != null) {
                    val core = this.pdfCore
                    if (core != null) {
                        val snapshot = core.redoAnnotation() ?: return
                        val pageIndex = snapshot.pageIndex
                        if (pageIndex < 0) {
                            return
                        }
                        val pageView = pdfReaderView.getCachedView(pageIndex) as PageView
                        pageView.updateAnnotations()
                        pageView.refreshView()
                    }
                }
            }
            2131363154 -> {
                val s = StringDecoder.decode("", "")
                val s1 = StringDecoder.decode("", "")
                EventLogger.logEvent(this, StringDecoder.decode("", ""), s, s1)
                val pdfReaderView = this.readerView
                if (pdfReaderView != null) {
                    val core = this.pdfCore
                    if (core != null) {
                        val snapshot = core.undoAnnotation() ?: return
                        val pageIndex = snapshot.pageIndex
                        if (pageIndex < 0) {
                            return
                        }
                        val pageView = pdfReaderView.getCachedView(pageIndex) as PageView
                        pageView.updateAnnotations()
                        pageView.refreshView()
                    }
                }
            }
            2131363156 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                annotationChanged = true
                val mode = this.editMode
                if (mode == 2) {
                    if (TextUtils.equals(sourceType, StringDecoder.decode("", "")) && currentPage == 1 && !guideEventLogged) {
                        guideEventLogged = true
                        AnalyticsEvents.logGuideEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    resetSelection()
                    setUndoEnabled(false)
                    setRedoEnabled(false)
                    OnAcceptButtonClick(acceptButton)
                    val pdfReaderView = this.readerView
                    if (pdfReaderView != null && pdfReaderView.selectedItem != null) {
                        pdfReaderView.selectedItem = null
                    }
                    collectEditedPages()
                    resetSelection()
                    setUndoEnabled(false)
                    setRedoEnabled(false)
                    saveCurrentPage()
                    cancelPageAnimation()
                    scheduleRefresh(1)
                } else if (mode == 3) {
                    if (TextUtils.equals(sourceType, StringDecoder.decode("", "")) && currentPage == 2 && !guideEventLogged) {
                        guideEventLogged = true
                        AnalyticsEvents.logGuideEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    val pdfReaderView = this.readerView
                    if (pdfReaderView != null) {
                        val entry = pdfReaderView.getPageView(this.currentPage2, false)
                        if (entry is PageView) {
                            if (entry.editingTextView != null) {
                                entry.finishTextEditing()
                            }
                        }
                        val pageFreeTextAnnotMap = MuPDFCore.getPageFreeTextAnnotMap()
                        if (pageFreeTextAnnotMap.isEmpty()) {
                            enterViewingMode()
                        } else {
                            for ((key, items) in pageFreeTextAnnotMap) {
                                for (item in items) {
                                    if (item != null && item.text != null) {
                                        val core = this.pdfCore
                                        if (core != null) {
                                            core.addTextAnnotation2(key, item.rect, item.fontName, item.color,
                                                item.size, item.text)
                                        }
                                    }
                                }
                            }
                            runOnUiThread(DispatchRunnable2(2, this, pageFreeTextAnnotMap))
                        }
                    }
                }
                val pdfReaderView3 = this.readerView
                if (pdfReaderView3 != null) {
                    val pageView = pdfReaderView3.getPageView(this.currentPage2, false) as PageView?
                    if (pageView != null) {
                        pageView.resetEditState()
                        pageView.refreshView()
                        cancelSelection()
                    }
                }
                collectEditedPages()
                readerView?.setCanSelectDelete(true)
                this.currentPage2 = -1
            }
            2131363207 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                animatePanels(false)
            }
            2131363208 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                displayName = StringDecoder.decode("", "")
                if (PDF2WordHelper.isConverting2()) {
                    StringDecoder.decode("", "")
                    DebugLog.logUnsupported()
                    return
                }
                if (this.bottomBar4.visibility == View.VISIBLE) {
                    bottomBar4.visibility = View.GONE
                    val flag2 = FeatureFlags.getInstance()
                    flag2.dismissed = false
                    flag2.save()
                }
                ExecutorManager.getDefaultExecutor().execute(PreviewCloseRunnable(this, 3))
            }
            2131363209 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    return
                }
                AnalyticsEvents.logPreviewEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                this.displayName = StringDecoder.decode("", "")
                if (PDF2WordHelper.isConverting2()) {
                    StringDecoder.decode("", "")
                    synchronized(SyncLock::class.java) {}
                    return
                }
                if (this.bottomBar3.visibility == View.VISIBLE) {
                    bottomBar3.visibility = View.GONE
                    val flag3 = FeatureFlags.getInstance()
                    flag3.firstRun = false
                    flag3.save()
                }
                ExecutorManager.getDefaultExecutor().execute(PreviewUpdateRunnable(this, 5))
            }
            2131363229, 2131363230 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                if (!isLoading) {
                    val document = currentDocument
                    if (document != null && FileTypeHelper.getSourceType(document.filePath) == 1) {
                        AnalyticsEvents.logDemoFileEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        AnalyticsEvents.logPreviewEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    if (AppSettings.getInstance().hasPendingPrompt) {
                        val settings = AppSettings.getInstance()
                        settings.hasPendingPrompt = false
                        settings.save()
                    }
                    stampTipView.visibility = View.GONE
                }
                isLoading = false
                if (!checkWritePermission(10015)) {
                    return
                }
                if (allItems.size > 0) {
                    showStampMode()
                    return
                }
                val d = StampPickListener(this)
                val dialog = SignatureDialog(this, 2131951623)
                dialog.brushSize = 16
                dialog.previewHost = d
                dialog.activity = this
                dialog.show()
            }
        }
    }
}

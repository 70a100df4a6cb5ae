package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import transition.AnimationSet2
import transition.FadeTransition
import transition.ViewAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.annotation.Selection
import app.base.BasePreviewActivity
import app.export.DebugLog
import app.file.scan.ActionReceiver
import app.file.scan.PdfPageRenderer
import app.image.io.StringDecoder
import app.json.JsonHelper
import app.listener.ReaderClickListener
import app.picker.grid.ColorListAdapter
import preview.NameTextWatcher
import app.preview.PreviewLoadRunnable
import app.preview.PreviewTouchListener
import app.prefs2.AppSettings
import app.prefs2.FeatureFlags
import device.DeviceInfo
import style.LinkSettings
import style.LinkSpan
import compat.PermissionChecker
import events.OnPdfEventListener
import events.OnSaveListener
import ui.callback.DialogListener
import tools.ToolController
import gesture.HandleTouchListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.Arrays
import java.util.Objects
import java.util.TreeMap
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderCallbacks
import lib.zj.pdfeditor.scroll.ZjScrollHandle

open class PDFPreviewActivity : BasePreviewActivity(), ReaderCallbacks.ReaderListener,
    View.OnClickListener,
    OnPdfEventListener, ActionReceiver.ActionListener, OnSaveListener,
    SeekBar.OnSeekBarChangeListener, DialogListener {
    var drawingBoardType: DrawingBoardType? = null
    var hasUnsavedChanges: Boolean = false
    var bottomBar: LinearLayout? = null
    var bottomBar2: LinearLayout? = null
    var overlayLayout: RelativeLayout? = null
    var fileNameView: TextView? = null
    var undoButton: AppCompatImageView? = null
    var redoButton: AppCompatImageView? = null
    var annotationContainer: ViewGroup? = null
    var doodlePanel: ViewGroup? = null
    var eraserPanel: ViewGroup? = null
    var nextPageContainer: ViewGroup? = null
    var annotateContainer: ViewGroup? = null
    var signContainer: ViewGroup? = null
    var isEditMode: Boolean = false
    var scrollHandle: ZjScrollHandle? = null
    var pageTitleView: TextView? = null
    var editPanel: LinearLayout? = null
    var anchorView: View? = null
    var colorScrollView: HorizontalScrollView? = null
    var filePath: String? = null
    var colorPickerLayout: LinearLayout? = null
    var divider: View? = null
    var colorOption0: LinearLayout? = null
    var colorPanel: View? = null
    var colorOption1: LinearLayout? = null
    var annotateBar: RelativeLayout? = null
    var colorOption2: LinearLayout? = null
    var colorOption3: LinearLayout? = null
    var editToolbar: RelativeLayout? = null
    var colorOption4: LinearLayout? = null
    var pageAdapter: ColorListAdapter? = null
    var colorOption5: LinearLayout? = null
    var thumbnailList: RecyclerView? = null
    var colorOption6: LinearLayout? = null
    var sourceType: String? = null
    var containerLayout: FrameLayout? = null
    var hintView: ViewGroup? = null
    var bottomNavLayout: LinearLayout? = null
    var backImage: ImageView? = null
    var pageNumberText: TextView? = null
    var colorOption8: LinearLayout? = null
    var bottomBarLayout: LinearLayout? = null
    var pageCountText: TextView? = null
    var colorOption9: LinearLayout? = null
    var backButton: AppCompatImageView? = null
    var colorOption10: LinearLayout? = null
    var titleText: AppCompatTextView? = null
    var colorLayout: LinearLayout? = null
    var alignLayout: LinearLayout? = null
    var pdfCore: PdfPageRenderer? = null
    var bottomBar3: LinearLayout? = null
    var drawingPanel: RelativeLayout? = null
    var colorOption13: LinearLayout? = null
    var backButton2: AppCompatImageView? = null
    var colorOption14: LinearLayout? = null
    var countText: TextView? = null
    var toolController: ToolController? = null
    var colorOptionsByColor: TreeMap<String?, View?>? = null
    var shadowView: View? = null
    var conversionHelper: PreviewLoadRunnable? = null
    var handleView: View? = null
    var fileName: String? = null
    var cursorView: View? = null
    var selectionView: View? = null
    var pageSeekBar: SeekBar? = null
    var printView: View? = null
    var progressText: TextView? = null
    var bottomSpacer: View? = null
    var colorOptionViews: SparseArray<View?>? = null
    var pageInfoLayout: LinearLayout? = null
    var bottomBar4: View? = null
    var toolsLayout: LinearLayout? = null
    var iconView: ImageView? = null
    var freeTextActive: Boolean = false
    var closeIcon: ImageView? = null
    var cancelButton: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var loadingBar2: ProgressBar? = null
    var hasChanges2: Boolean = false
    var fileNameText: TextView? = null
    var bottomToolsBar: LinearLayout? = null
    var readerView: PreviewReaderView? = null
    var pageLayout: FrameLayout? = null
    val defaultMode: Int
    val largeTextSize: Int
    val bottomBarHeight: Int
    var defaultTitle: String? = null
    var editMode: Int = 0

    /**
     * Screen bounds covering the displayed page and the cached page views.
     */
    val overlayRect = Rect()
    var layoutReady: Boolean = false
    var tempFileName: String? = null

    final override fun onSearchRequested(): Boolean {
        if (insetsEnabled) {
            val mode = TopBarMode.Main
        }
        return super.onSearchRequested()
    }


    final override fun onStartTrackingTouch(seekBar: SeekBar?) {
        freeTextActive = true
        when (drawingBoardType) {
            DrawingBoardType.DOODLE -> {
                colorPickerLayout!!.visibility = View.VISIBLE
            }

            DrawingBoardType.ERASER -> {
                colorPickerLayout!!.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    final override fun onStop() {
        if (pdfCore != null) {
            pdfCore!!.stopAlerts()
        }
        this.hasUnsavedChanges = true
        super.onStop()
    }

    final override fun onStopTrackingTouch(seekBar: SeekBar?) {
        freeTextActive = false
        colorPickerLayout!!.visibility = View.GONE
        saveDrawingSettings()
    }

    final override fun onDismiss() {
        exitSearchMode()
    }

    fun updateOverlayBounds(beta: Boolean) {
        if (!beta && editMode != defaultMode) {
            return
        }
        if (isDestroyed || isFinishing) {
            return
        }
        val rv = readerView ?: return
        val pv = rv.displayedView
        val core = pdfCore
        if (pv == null || core == null) {
            return
        }
        val views: MutableMap<Selection?, View?> = rv.allCacheViews
        StringDecoder.decode("", "")
        views.size
        synchronized(SyncLock::class.java) {}

        val pageViewLocation = IntArray(2)
        pv.getLocationOnScreen(pageViewLocation)

        overlayRect.set(
            pageViewLocation[0],
            pageViewLocation[1],
            pageViewLocation[0]+pageLayout!!.width ,
            pageViewLocation[1] +pageLayout!!.bottom
        )

        var pageFree = 0
        for (entry in views.entries) {
            val selection = entry.key
            val view = entry.value ?: continue
            val pos = IntArray(2)
            view.getLocationOnScreen(pos)

            StringDecoder.decode("", "")
            Arrays.toString(pos)
            DebugLog.logDebug()
            if (pos[0] < overlayRect.left) {
                overlayRect.left = pos[0]
            }
            if (pos[1] < overlayRect.top) {
                overlayRect.top = pos[1]
            }
            if (pos[0] + view.getWidth() > overlayRect.right) {
                overlayRect.right = pos[0]  + view.getWidth()
            }
            if (pos[1] + view.getHeight() > overlayRect.bottom) {
                overlayRect.bottom = pos[1] +view.getHeight()
            }
            if (selection!!.order == core.countPages() - 1) {
                pageFree = pos[1] + view.getHeight()
            }
        }
        if (pageFree != 0) {
            overlayRect.bottom = pageFree
        }

        StringDecoder.decode("", "")
        Objects.toString(overlayRect)
        DebugLog.logDebug()
    }

    fun setViewHeight(viewsHeight: Int) {
        if (DeviceInfo.isSupported()) {
            val views = spacerView
            if (views != null && views.layoutParams != null) {
                views.layoutParams.height = viewsHeight
            }
        }
    }

    fun clearFreeTextAnnotations() {
        MuPDFCore.getPageFreeTextAnnotMap().clear()
        var rv = readerView
        if (rv == null) {
            return
        }
        for (entry in rv.pageViews) {
            if (entry.key.selected) {
                val value = entry.value
                if (value is PageView2) {
                    value.resetFreeText()
                }
            }
        }
    }

    /**
     * Updates the page number label and the scroll handle text
     */
    fun updatePageLabel(beta: Int) {
        val value = 1
        val spannable = SpannableStringBuilder()
        val data: String
        if (LocaleManager.isContextRtl(this)) {
            data = java.lang.String.format(
                StringDecoder.decode("", ""),
                tempFileName, "" + (beta + 1)
            )
            spannable.append(data)
            val shouldSKipCI = data.indexOf(StringDecoder.decode("", "")) + 1
            val panI = data.length
            if (shouldSKipCI < panI) {
                spannable.setSpan(
                    AbsoluteSizeSpan(bottomBarHeight),
                    0, shouldSKipCI, 33
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(largeTextSize), shouldSKipCI, panI, 33
                )
                spannable.setSpan(
                    LinkSpan(LinkSettings.getInstance().typeface, value),
                    shouldSKipCI, panI, 33
                )
            }
        } else {
            data = java.lang.String.format(
                StringDecoder.decode("", ""),
                "" + (beta + 1), tempFileName
            )
            spannable.append(data)
            val shouldSKipCI = data.indexOf(StringDecoder.decode("", ""))
            val panI = data.length
            spannable.setSpan(
                AbsoluteSizeSpan(bottomBarHeight),
                shouldSKipCI, panI, 33
            )
            spannable.setSpan(
                AbsoluteSizeSpan(largeTextSize), 0, shouldSKipCI, 33
            )
            spannable.setSpan(
                LinkSpan(LinkSettings.getInstance().typeface, value),
                0, shouldSKipCI, 33
            )
        }
        pageTitleView!!.setText(spannable)
        scrollHandle!!.setPageNum(data)
        pageNumberText!!.text = beta.plus(1).toString()
    }


    fun animateToolbars() {
        val animationSet: AnimationSet2 = AnimationSet2()
        animationSet.addTransition(FadeTransition(2))
        animationSet.setDuration(150L)

        if (eraserPanel!!.visibility == View.VISIBLE) {
            ViewAnimator.animate(eraserPanel, animationSet)
            eraserPanel!!.visibility = View.INVISIBLE
        } else if (nextPageContainer!!.visibility == View.VISIBLE) {
            ViewAnimator.animate(nextPageContainer, animationSet)
            nextPageContainer!!.visibility = View.INVISIBLE
        }
        val animationSet2: AnimationSet2 = AnimationSet2()
        animationSet2.addTransition(FadeTransition(1))
        animationSet2.setDuration(300L)
        ViewAnimator.animate(doodlePanel, animationSet2)
        doodlePanel!!.visibility = View.VISIBLE
    }

    fun updateUndoPanel(beta: Boolean) {
        StringDecoder.decode(
            "",
            ""
        )
        synchronized(SyncLock::class.java) {}

        if (currentDocument != null) {
            StringDecoder.decode(
                "",
                ""
            )
            currentDocument!!.isLocked()
            DebugLog.logInfo()
        }

        var firstTabStop = false
        var firstMenu = false
        if (!TextUtils.equals(
                StringDecoder.decode(
                    "",
                    ""
                ), sourceType
            ) && !TextUtils.equals(
                StringDecoder.decode("", ""), sourceType
            )
            && !TextUtils.equals( StringDecoder.decode("", ""), sourceType)
        ) {
            if (beta && !openedFromDefaultReader) {
                AnalyticsEvents.logEventL(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            val document = currentDocument
            if (document != null) {
                firstTabStop = true
                if (TextUtils.equals(
                        StringDecoder.decode("", ""),
                        sourceType
                    )
                ) {
                    if (!document.isLocked()) {
                        firstMenu = true
                    }
                } else if (JsonHelper.getSelectType(document.selectInfo) != 0) {
                    firstTabStop = false
                }
            }
        }

        bottomBarLayout!!.visibility = if (firstTabStop) View.VISIBLE else View.GONE

        if (firstTabStop && firstMenu && kotlinx.coroutines.B_2.r(this)) {
            backButton!!.setImageResource(2131624076)
            titleText!!.setTextColor(PermissionChecker.getColor(this, 2131100592))
            bottomBarLayout!!.setOnClickListener(null)
            bottomBarLayout!!.setOnClickListener(ReaderClickListener(this, 1))
        }
    }

    /** Initializes UI components and their listeners */
    fun initViews(savedInstanceState: Bundle?) {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        // Back button
        val topBackButton = findViewById<AppCompatImageView?>(2131363126)
        topBackButton!!.setOnClickListener(this)

        // File name display
        fileNameView = findViewById<TextView?>(2131363125)
        fileNameView!!.setText(defaultTitle)

        // Undo button
        undoButton = findViewById<AppCompatImageView?>(2131363124)
        undoButton!!.setOnClickListener(this)

        annotationContainer = findViewById<ViewGroup?>(2131362521)

        scrollHandle = findViewById<ZjScrollHandle?>(2131363297)
        scrollHandle!!.setOnClickListener(this)
        scrollHandle!!.setVisibility(View.VISIBLE)
        pageTitleView = findViewById<TextView?>(2131363331)

        editPanel = findViewById<LinearLayout?>(2131363057)
        editPanel!!.setOnClickListener(this)

        val signPanel = findViewById<LinearLayout?>(2131363060)
        signPanel!!.setOnClickListener(this)


        doodlePanel = findViewById<ViewGroup?>(2131362832)
        selectionView = findViewById<View?>(2131363056)
        selectionView!!.setOnClickListener(this)

        printView = findViewById<View?>(2131363207)
        printView!!.setOnClickListener(this)

        annotateContainer = findViewById<ViewGroup?>(2131363209)
        annotateContainer!!.setOnClickListener(this)

        bottomSpacer = findViewById<View?>(2131363736)

        signContainer = findViewById<ViewGroup?>(2131363208)
        signContainer!!.setOnClickListener(this)

        bottomBar4 = findViewById<View?>(2131363735)

        shadowView = findViewById<View?>(2131363062)
        shadowView!!.setOnClickListener(this)

        handleView = findViewById<View?>(2131363061)
        handleView!!.setOnClickListener(this)

        cursorView = findViewById<View?>(2131363230)
        cursorView!!.setOnClickListener(this)

        eraserPanel = findViewById<ViewGroup?>(2131362834)
        nextPageContainer = findViewById<ViewGroup?>(2131362833)

        val previousButton = findViewById<ImageView?>(2131362669)
        previousButton!!.setOnClickListener(this)

        val nextButton = findViewById<ImageView?>(2131362668)
        nextButton!!.setOnClickListener(this)

        annotateBar = findViewById<RelativeLayout?>(2131363229)
        annotateBar!!.setOnClickListener(this)

        colorPanel = findViewById<View?>(2131363737)


        if (AppSettings.getInstance().showColorPanel) {
            colorPanel!!.setVisibility(View.VISIBLE)
        }
        hintView = findViewById<ViewGroup?>(2131362141)
        hintView!!.setVisibility(View.INVISIBLE)
        pageNumberText = findViewById<TextView?>(2131362246)
        pageCountText = findViewById<TextView?>(2131363447)

        setUndoEnabled(false)

        colorScrollView = findViewById<HorizontalScrollView?>(2131363059)

        bottomBar = findViewById<LinearLayout?>(2131363152)
        colorPickerLayout = findViewById<LinearLayout?>(2131363159)
        divider = findViewById<View?>(2131363160)


        bottomBar2 = findViewById<LinearLayout?>(2131362845)
        colorOption0 = findViewById<LinearLayout?>(2131362214)
        colorOption0!!.setOnClickListener(this)

        colorOption1 = findViewById<LinearLayout?>(2131362221)
        colorOption1!!.setOnClickListener(this)

        colorOption2 = findViewById<LinearLayout?>(2131362222)
        colorOption2!!.setOnClickListener(this)

        colorOption3 = findViewById<LinearLayout?>(2131362223)
        colorOption3!!.setOnClickListener(this)

        colorOption4 = findViewById<LinearLayout?>(2131362224)
        colorOption4!!.setOnClickListener(this)

        colorOption5 = findViewById<LinearLayout?>(2131362225)
        colorOption5!!.setOnClickListener(this)

        colorOption6 = findViewById<LinearLayout?>(2131362226)
        colorOption6!!.setOnClickListener(this)

        bottomNavLayout = findViewById<LinearLayout?>(2131362227)
        bottomNavLayout!!.setOnClickListener(this)

        colorOption8 = findViewById<LinearLayout?>(2131362228)
        colorOption8!!.setOnClickListener(this)

        colorOption9 = findViewById<LinearLayout?>(2131362215)
        colorOption9!!.setOnClickListener(this)

        colorOption10 = findViewById<LinearLayout?>(2131362216)
        colorOption10!!.setOnClickListener(this)

        colorLayout = findViewById<LinearLayout?>(2131362217)
        colorLayout!!.setOnClickListener(this)

        bottomBar3 = findViewById<LinearLayout?>(2131362218)
        bottomBar3!!.setOnClickListener(this)

        colorOption13 = findViewById<LinearLayout?>(2131362219)
        colorOption13!!.setOnClickListener(this)

        colorOption14 = findViewById<LinearLayout?>(2131362220)
        colorOption14!!.setOnClickListener(this)

        countText = findViewById<TextView?>(2131363458)
        countText!!.setOnClickListener(this)

        findViewById<AppCompatImageView?>(2131363155)!!.setOnClickListener(this)
        pageInfoLayout = findViewById<LinearLayout?>(2131363153)
        pageInfoLayout!!.setOnClickListener(this)

        toolsLayout = findViewById<LinearLayout?>(2131363154)
        toolsLayout!!.setOnClickListener(this)

        iconView = findViewById<ImageView?>(2131362738)
        closeIcon = findViewById<ImageView?>(2131362711)

        cancelButton = findViewById<AppCompatImageView?>(2131363156)
        cancelButton!!.setOnClickListener(this)

        loadingBar = findViewById<ProgressBar?>(2131362998)

        fileNameText = findViewById<TextView?>(2131363633)
        fileNameText!!.setOnClickListener(this)

        bottomToolsBar = findViewById<LinearLayout?>(2131363162)
        bottomToolsBar!!.setOnClickListener(this)

        pageSeekBar = findViewById<SeekBar?>(2131363161)
        pageSeekBar!!.setMax(100)
        pageSeekBar!!.setOnSeekBarChangeListener(this)

        progressText = findViewById<TextView?>(2131363611)

        backImage = findViewById<ImageView?>(2131362624)

        loadingBar2 = findViewById<ProgressBar?>(2131363325)

        containerLayout = findViewById<FrameLayout?>(2131361957)
        containerLayout!!.setOnClickListener(this)

        // Color options
        colorOptionViews = SparseArray<View?>(16)
        colorOptionViews!!.put(0, colorOption0)
        colorOptionViews!!.put(1, colorOption1)
        colorOptionViews!!.put(2, colorOption2)
        colorOptionViews!!.put(3, colorOption3)
        colorOptionViews!!.put(4, colorOption4)
        colorOptionViews!!.put(5, colorOption5)
        colorOptionViews!!.put(6, colorOption6)
        colorOptionViews!!.put(7, bottomNavLayout)
        colorOptionViews!!.put(8, colorOption8)
        colorOptionViews!!.put(9, colorOption9)
        colorOptionViews!!.put(10, colorOption10)
        colorOptionViews!!.put(11, colorLayout)
        colorOptionViews!!.put(12, bottomBar3)
        colorOptionViews!!.put(13, colorOption13)
        colorOptionViews!!.put(14, colorOption14)

        colorOptionsByColor = TreeMap<String?, View?>()
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor000000(), colorOption0)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFfffff(), colorOption1)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor888888(), colorOption2)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFe0000(), colorOption3)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor00f402(), colorOption4)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor1f20fb(), colorOption5)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFf00aa(), colorOption6)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor00effe(), bottomNavLayout)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFf5c02(), colorOption8)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFfc44e(), colorOption9)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor9dfe4f(), colorOption10)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor4bffb4(), colorLayout)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor4bbeff(), bottomBar3)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor8c02ff(), colorOption13)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFc6774(), colorOption14)

        updateBottomMargins(false)


        editToolbar = findViewById<RelativeLayout?>(2131363237)
        editToolbar!!.setOnTouchListener(PreviewTouchListener())
        findViewById<LinearLayout?>(2131362804)!!.setOnClickListener(this)


        thumbnailList = findViewById<RecyclerView?>(2131363285)
        thumbnailList!!.setLayoutManager(LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false))
        val adapter = ColorListAdapter()
        adapter.items = ArrayList()
        adapter.clickListener = this
        pageAdapter = adapter
        adapter.editListener = NameTextWatcher(this)
        thumbnailList!!.setAdapter(adapter)
        anchorView = findViewById<View?>(2131363723)

        bottomBarLayout= findViewById<LinearLayout?>(2131363151)
        bottomBarLayout!!.setOnClickListener(this)
        titleText = findViewById<AppCompatTextView?>(2131363610)
        backButton = findViewById<AppCompatImageView?>(2131362699)

        updateUndoPanel(true)

        alignLayout = findViewById<LinearLayout?>(2131363058)
        alignLayout!!.setOnClickListener(this)

        backButton2 = findViewById<AppCompatImageView?>(2131363123)
        backButton2!!.setOnClickListener(this)

        drawingPanel = findViewById<RelativeLayout?>(2131363157)
        drawingPanel!!.setOnClickListener(this)
        redoButton = findViewById<AppCompatImageView?>(2131362733)
        redoButton!!.setOnClickListener(this)
        overlayLayout = findViewById<RelativeLayout?>(2131363239)


        if (hasChanges2) {
            bottomSpacer!!.setVisibility(if (FeatureFlags.getInstance().firstRun) View.VISIBLE else View.GONE)
            bottomBar4!!.setVisibility(if (FeatureFlags.getInstance().dismissed) View.VISIBLE else View.GONE)
            alignLayout!!.setVisibility(View.GONE)
            editPanel!!.setVisibility(View.GONE)
            annotateBar!!.setVisibility(View.GONE)
            selectionView!!.setVisibility(View.VISIBLE)
            printView!!.setVisibility(View.VISIBLE)
        } else {
            selectionView!!.setVisibility(View.GONE)
            printView!!.setVisibility(View.GONE)
        }

        if (savedInstanceState == null || !savedInstanceState.getBoolean(
                StringDecoder.decode("", ""),
                false
            )
        ) {
            setDefaultEditState(true)
        }

        conversionHelper = PreviewLoadRunnable(this, 4)

        scrollHandle!!.setOnTouchListener(object : HandleTouchListener() {

        })
    }

    /** Applies the margins scaled by the zoom factor */
    fun applyZoom(zoom: Float) {
        val viewWidth = (sideMargin * zoom).toInt()
        val viewHeight = ((if (this.isEditMode) editMargin else normalMargin) * zoom).toInt()
        val dividerWidth = (editMargin * zoom).toInt()
        applyMargins(viewWidth, viewHeight, dividerWidth)
    }


    /**
     * Cancel any active selection
     */
    fun cancelSelection() {
        val localReaderView: PDFReaderView? = readerView
        if (localReaderView != null) {
            localReaderView.setCanSelectDelete(false)
            val displayedView = localReaderView.displayedView as PageView2?
            if (displayedView != null) {
                displayedView.clearSelection()
            }
        }
    }
}

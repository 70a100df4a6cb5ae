package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import actions.DialogAction
import adapter.ThumbnailAdapter
import analytics.Analytics
import android.animation.ValueAnimator
import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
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
import androidx.recyclerview.widget.RecyclerView
import annotations.AnnotationHelper
import base.BaseActivity
import controller.CancelConvertListener
import controller.PageController
import controller.SearchController
import debug.DebugTrace
import drawing.DrawingBoard
import handler.TaskRunner
import handler.WeakHandler
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertLoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertProgressDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ExportDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.OptionsDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultActionDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.CompressHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.CompressListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import lib.pdfeditor.view.DocumentLoader
import lib.pdfeditor.view.PDFPageView
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.PdfOutline
import lib.pdfeditor.view.ReaderView
import lib.zj.pdfeditor.scroll.ZjScrollHandle
import lib.zj.widget.signature.SignatureImageView
import model.ConvertedFile
import render.RenderListener
import app.image.io.StringDecoder
import text.StringBuilders
import tracking.EventTracker
import viewer.PageListener
import viewer.ViewerCallback

open class PDFPreviewActivity : BaseActivity(),
    DocumentLoader.Callback, View.OnClickListener, PageListener, WeakHandler.Callback<PDFPreviewActivity>,
    ViewerCallback, SeekBar.OnSeekBarChangeListener, RenderListener {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun signaturePageOf(activity: PDFPreviewActivity): Int {
            return activity.signaturePage
        }

        @JvmStatic
        fun signaturePendingOf(activity: PDFPreviewActivity): AtomicBoolean {
            return activity.signaturePending
        }

        @JvmStatic
        fun signatureViewOf(activity: PDFPreviewActivity): SignatureImageView? {
            return activity.signatureView
        }

        // Runs the render task only when no visible page is still being rendered.
        @JvmStatic
        fun renderWhenPagesReady(activity: PDFPreviewActivity, text: String?) {
            activity.showLoading(true)
            activity.renderPending.set(true)
            val readerView: ReaderView? = activity.readerView
            if (readerView != null) {
                val scroller = readerView.scroller
                if (scroller != null && !scroller.isFinished) {
                    readerView.scroller.forceFinished(true)
                }
                for (entry in readerView.allCacheViews.entries) {
                    val value = entry.value
                    val rect = Rect()
                    if (value != null) {
                        value.getLocalVisibleRect(rect)
                        StringDecoder.decode("", "")
                        rect.toString()
                        StringDecoder.decode("", "")
                        rect.height()
                        StringDecoder.decode("", "")
                        readerView.bottom
                        synchronized(LogUtils::class.java) {}
                        if (rect.height() > 0) {
                            val rectBottom = rect.bottom
                            if (rectBottom < 0 || rectBottom > readerView.bottom) {
                                val rectTop = rect.top
                                if (rectTop < 0 || rectTop > readerView.bottom) {
                                    continue
                                }
                            }
                            StringDecoder.decode("", "")
                            rect.toString()
                            StringDecoder.decode("", "")
                            rect.height()
                            DebugTrace.mark()
                            if (value is PDFPageView) {
                                val view: PageView = value
                                if (!view.isRendering) {
                                    val renderingView = view.renderingView
                                    if (renderingView == null || renderingView.visibility != View.VISIBLE) {
                                        continue
                                    }
                                }
                                StringDecoder.decode(
                                    "",
                                    ""
                                )
                                DebugTrace.mark()
                                activity.renderPending.set(false)
                                return
                            }
                        }
                    }
                }
                activity.prepareRendering()
                activity.runRenderTask(PendingRenderTask(activity, text))
                return
            }
            activity.renderPending.set(false)
        }
    }

    var drawingBoardType: DrawingBoardType? = null
    var annotationChanged = false
    var bottomBarLayout: LinearLayout? = null
    var toolbarAnimator: ValueAnimator? = null
    var toolsLayout: LinearLayout? = null
    var editToolbar: RelativeLayout? = null
    var isEditMode = false
    var drawingPanel: RelativeLayout? = null
    var isSelectionMode = false
    var pageTitleView: TextView? = null
    var hasUnsavedChanges = false
    var undoButton: AppCompatImageView? = null
    var hasChanges = false
    var redoButton: AppCompatImageView? = null
    var isLoaded = false
    var eraserPanel: ViewGroup? = null
    var pathBuilder: StringBuilder? = null
    var isAnnotating = false
    var doodlePanel: ViewGroup? = null
    var isNightMode = false
    var signContainer: ViewGroup? = null
    var isReadOnly = false
    var annotateContainer: ViewGroup? = null
    var pageContainer: ViewGroup? = null
    var lastClickTime: Long = 0
    var textPanel: ViewGroup? = null
    var isClosing = false
    var scrollHandle: ZjScrollHandle? = null
    var pageNumberText: TextView? = null
    var colorPickerLayout: LinearLayout? = null
    var anchorView: View? = null
    var colorScrollView: HorizontalScrollView? = null
    var filePath: String? = null
    var colorOptionsLayout: LinearLayout? = null
    var isEditing = false
    var colorPanel: View? = null
    var isBusy = false
    var textTool: LinearLayout? = null
    var contentContainer: ViewGroup? = null
    var shadowView: View? = null
    var highlightTool: LinearLayout? = null
    var exportDialog: ExportDialog? = null
    var overlayLayout: RelativeLayout? = null
    var underlineTool: LinearLayout? = null
    var weakHandler: WeakHandler<PDFPreviewActivity>? = null
    var strikeoutTool: LinearLayout? = null
    var totalPages = 0
    var bottomToolbar: RelativeLayout? = null
    var drawTool: LinearLayout? = null
    var containerLayout: FrameLayout? = null
    var thumbnailAdapter: ThumbnailAdapter? = null
    var eraserTool: LinearLayout? = null
    var annotationContainer: ViewGroup? = null
    var thumbnailRecyclerView: RecyclerView? = null
    var acceptMode: AcceptMode? = null
    var signTool: LinearLayout? = null
    var sourceType: String? = null
    var bottomContainer: FrameLayout? = null
    var hintView: ViewGroup? = null
    var imageTool: LinearLayout? = null
    var pageProgressMap: SparseIntArray? = null
    var backImage: ImageView? = null
    var fileNameText: TextView? = null
    var shapeTool: LinearLayout? = null
    var editModeLayout: LinearLayout? = null
    var countText: TextView? = null
    var noteTool: LinearLayout? = null
    var backButton: AppCompatImageView? = null
    var outlineItem: PdfOutline.Item? = null
    var stampTool: LinearLayout? = null
    var titleText: AppCompatTextView? = null
    var previewEntity: PdfPreviewEntity? = null
    var dateTool: LinearLayout? = null
    var pageInfoLayout: LinearLayout? = null
    var taskRunner: TaskRunner? = null
    var checkTool: LinearLayout? = null
    var topBar: RelativeLayout? = null
    var crossTool: LinearLayout? = null
    var cancelButton: AppCompatImageView? = null
    var lineTool: LinearLayout? = null
    var fileNameView: TextView? = null
    var drawingBoard: DrawingBoard? = null
    var colorOptionsByColor: TreeMap<String, View>? = null
    var bottomSpacer: View? = null
    var pageController: PageController? = null
    var paintSize = 0
    var handleView: View? = null
    var paintColor: String? = null
    var selectionView: View? = null
    var currentPage = 0
    var cursorView: View? = null
    var hasShownTip = false
    var pageSeekBar: SeekBar? = null
    var divider: View? = null
    var pageCountText: TextView? = null
    var saveButton: View? = null
    var colorOptionViews: SparseArray<View>? = null
    var bottomNavLayout: LinearLayout? = null
    var printView: View? = null
    var searchLayout: LinearLayout? = null
    var convertButton: View? = null
    var closeIcon: ImageView? = null
    var convertProgressBar: MyProgressBar? = null
    var isPinching = false
    var iconView: ImageView? = null
    var isSearching = false
    var shareButton: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var eventPrefix: String? = null
    var isFullScreen = false
    var pageLoadingBar: ProgressBar? = null
    var isConverting = false
    var progressText: TextView? = null
    var searchController: SearchController? = null
    var signatureView: SignatureImageView? = null
    var moreLayout: LinearLayout? = null
    var readerView: PdfReaderView? = null
    var pendingDialog: OptionsDialog? = null
    var confirmDialog: ConfirmDialog? = null
    var annotationHelper: AnnotationHelper? = null
    var previewContainer: FrameLayout? = null
    var isSaving = false

    init {
        StringDecoder.decode("", "")
    }

    val defaultMode = 4
    var lastSaveTime = -1L
    var startTime = 0L
    var elapsedTime = 0L
    val allItems = ArrayList<Any?>()
    val toolbarHeight = PdfApplication.getInstance().resources.getDimensionPixelSize(2131165738)
    val bottomBarHeight = PdfApplication.getInstance().resources.getDimensionPixelSize(2131165714)
    var searchText: String? = ""
    var topBarMode: TopBarMode? = TopBarMode.Main
    var scrollState = 0
    val visibleRect = Rect()
    var isKeyboardShown = false
    var isTextEditing = false
    var isSignatureMode = false
    var selectedIndex = -1
    var eventSource: String? = ""

    init {
        AtomicBoolean(true)
    }

    var pageSelection: String? = StringDecoder.decode("", "")
    var scaleFactor = 0.0f
    val isExporting = AtomicBoolean(false)
    var compressSource: String? = ""

    val compressListener: CompressListener = object : CompressListener {
        override fun onProgress(progress: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.progressDialog == null) {
                val created = ConvertProgressDialog(activity, 17)
                activity.progressDialog = created
                created.showDialog(activity)
            }
            val text = activity.resources.getString(
                2131886423,
                String.format(
                    LocaleUtils.getLocale(), StringDecoder.decode("", ""), progress,
                    StringDecoder.decode("", "")
                )
            )
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.updateProgress(progress, text)
            }
        }

        override fun onFailed(message: String?) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            CompressHelper.state = 0
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            if (kotlinx.coroutines.B_2.r(activity)) {
                ToastUtils.show(activity, activity.getString(2131886223))
            }
        }

        override fun onSuccess(size: Long?) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            Analytics.recordUsage(activity)
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            CompressHelper.state = 0
            if (CompressHelper.savedBytes == 0L) {
                ResultDialog(activity).show()
            } else {
                ResultActionDialog(activity, DialogAction(this, 2)).show()
            }
            Analytics.logEvent(
                activity, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + activity.compressSource
            )
        }
    }

    var selectedItems = ArrayList<Any?>()
    val signaturePending = AtomicBoolean(false)
    var signaturePage = -1
    val renderPending = AtomicBoolean(false)
    var retryCount = 0
    val isDeleting = AtomicBoolean(false)
    val deleteTouchListener = DeleteTouchListener(this)

    val pdf2WordCallback: PDF2WordHelper.Callback = object : PDF2WordHelper.Callback {
        override fun onFailed(code: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.useInlineProgress() && (TextUtils.equals(
                    activity.sourceType,
                    StringDecoder.decode("", "")
                ) || TextUtils.equals(activity.sourceType, StringDecoder.decode("", "")))
            ) {
                val event = StringDecoder.decode("", "")
                val builder = StringBuilder()
                StringBuilders.appendDecoded(builder, activity.eventPrefix, "Xw==", "JYVjXvkE")
                Analytics.logConvertEvent(
                    activity, event,
                    builder.append(activity.eventSource).append(StringDecoder.decode("", ""))
                        .append(code).toString()
                )
            } else {
                Analytics.logFeatureEvent(
                    activity, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + code
                )
            }
            ToastUtils.show(activity, activity.getString(2131886328))
            val button = activity.convertButton
            if (button != null) {
                button.isEnabled = true
            }
            val progressBar: View? = activity.convertProgressBar
            if (progressBar != null && progressBar.visibility == View.VISIBLE) {
                activity.convertProgressBar!!.visibility = View.GONE
            }
            val dialog = activity.progressDialog
            if (dialog != null && dialog.isDialogShowing()) {
                activity.progressDialog!!.setCancelListener(null)
                activity.progressDialog!!.dismissDialog()
            }
        }

        override fun onStopped(code: Int) {
            if (!kotlinx.coroutines.B_2.r(this@PDFPreviewActivity)) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(LogUtils::class.java) {}
            val activity = this@PDFPreviewActivity
            if (activity.useInlineProgress() && (TextUtils.equals(
                    activity.sourceType,
                    StringDecoder.decode("", "")
                ) || TextUtils.equals(activity.sourceType, StringDecoder.decode("", "")))
            ) {
                val event = StringDecoder.decode("", "")
                val builder = StringBuilder()
                StringBuilders.appendDecoded(builder, activity.eventPrefix, "Xw==", "gLaZ19ck")
                Analytics.logConvertEvent(
                    activity, event,
                    builder.append(activity.eventSource).append(StringDecoder.decode("", ""))
                        .append(code).toString()
                )
            } else {
                Analytics.logFeatureEvent(
                    activity, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + code
                )
            }
            val button = activity.convertButton
            if (button != null) {
                button.isEnabled = true
            }
            val progressBar: View? = activity.convertProgressBar
            if (progressBar != null && progressBar.visibility == View.VISIBLE) {
                activity.convertProgressBar!!.visibility = View.GONE
            }
            val dialog = activity.progressDialog
            if (dialog != null && dialog.isDialogShowing()) {
                activity.progressDialog!!.setCancelListener(null)
                activity.progressDialog!!.dismissDialog()
            }
            ConvertLoadingDialog.dismissAll()
            // -2 means the conversion was cancelled, no error toast then
            if (code != -2) {
                ToastUtils.show(activity, activity.getString(2131886321))
            }
        }

        override fun onProgress(progress: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.useInlineProgress()) {
                val progressBar = activity.convertProgressBar
                if (progressBar != null) {
                    if (progressBar.visibility != View.VISIBLE) {
                        activity.convertProgressBar!!.visibility = View.VISIBLE
                    }
                    activity.convertProgressBar!!.setCurrentProgress(progress / 100.0f)
                }
            } else {
                if (activity.progressDialog == null) {
                    activity.progressDialog = ConvertProgressDialog(activity, 17)
                }
                if (!activity.progressDialog!!.isDialogShowing()) {
                    activity.progressDialog!!.showDialog(activity)
                    activity.progressDialog!!.setCancelListener(activity.convertCancelListener)
                }
                val text = String.format(
                    LocaleUtils.getLocale(), StringDecoder.decode("", ""),
                    activity.getString(2131886244), StringDecoder.decode("", ""), progress,
                    StringDecoder.decode("", "")
                )
                activity.progressDialog!!.updateProgress(progress, text)
            }
        }

        override fun onSuccess(file: ConvertedFile?) {
            if (!kotlinx.coroutines.B_2.r(this@PDFPreviewActivity)) {
                return
            }
            if (file == null) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(LogUtils::class.java) {}
            val button = this@PDFPreviewActivity.convertButton
            if (button != null) {
                button.isEnabled = true
            }
            val progressBar: View? = this@PDFPreviewActivity.convertProgressBar
            if (progressBar != null && progressBar.visibility == View.VISIBLE) {
                this@PDFPreviewActivity.convertProgressBar!!.visibility = View.GONE
            }
            ConvertLoadingDialog.dismissAll()
            PDF2WordHelper.progress = 0
            PDF2WordHelper.currentTask = null
            PDF2WordHelper.handler.removeCallbacksAndMessages(null)
            val activity = this@PDFPreviewActivity
            EventTracker.track(activity, StringDecoder.decode("", ""))
            Analytics.recordUsage(activity)
            // While in background the result is kept until the activity comes back
            if (activity.isInBackground) {
                activity.pendingFile = file
                return
            }
            activity.onConvertSuccess(file)
        }

        override fun onStart() {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            val button = activity.convertButton
            if (button != null) {
                button.isEnabled = false
            }
            if (activity.useInlineProgress()) {
                val progressBar = activity.convertProgressBar
                if (progressBar != null) {
                    if (progressBar.visibility != View.VISIBLE) {
                        activity.convertProgressBar!!.visibility = View.VISIBLE
                    }
                    activity.convertProgressBar!!.setCurrentProgress(0.0f)
                }
            } else {
                if (activity.progressDialog == null) {
                    activity.progressDialog = ConvertProgressDialog(activity, 17)
                }
                val text = String.format(
                    LocaleUtils.getLocale(), StringDecoder.decode("", ""),
                    activity.getString(2131886244), StringDecoder.decode("", ""), 0,
                    StringDecoder.decode("", "")
                )
                activity.progressDialog!!.updateProgress(0, text)
                activity.progressDialog!!.setCancelListener(activity.convertCancelListener)
                activity.progressDialog!!.showDialog(activity)
            }
        }
    }

    val serviceCheckRunnable = ServiceCheckRunnable(this)
    val errorReporter = ErrorReporter(this)
    val convertCancelListener = CancelConvertListener(this)
    var hasLoaded = false
    var lastBackTime = 0L
    var isRecreated = false
    var isPageChanged = false
    var focusView: View? = null
}

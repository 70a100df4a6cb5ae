package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.ads7.ActivityHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ShareRecentPdfAction
import adapter.ThumbnailAdapter
import analytics.Analytics
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.Formatter
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.libconvert.helper.a_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import annotations.AnnotationHelper
import app.adconfig.AdConfigHelper
import app.ads3.AdConfig2
import app.analytics.AnalyticsEvents
import app.annotation.AnnotationItem
import app.annotation.Selection
import app.annotation.StampItem
import app.background.AppUtils
import app.background.TaskRunnable
import app.base.BasePreviewActivity
import app.dispatch.DispatchRunnable2
import app.dispatch.StringUtils
import app.dispatch2.CallbackDispatcher
import app.dispatch3.MultiTypeHolder
import app.edgetoedge.ViewPositionHelper
import events.ActionEvent
import app.export.DebugLog
import app.file.scan.ActionReceiver
import app.file.scan.Connectivity
import app.file.scan.DrawPdfTask
import app.file.scan.PdfPageRenderer
import app.file.scan.PrefsCache
import app.file.scan.PreviewOverlays
import app.file.scan.WeakHandler
import app.files.DialogConfig
import app.gotopage.PageJumpDialog
import app.image.io.ImageSelection
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import app.json.JsonHelper
import app.listener.DispatchRunnable
import app.listener.MultiActionClickListener
import app.listener.ReaderClickListener
import app.picker.grid.ColorListAdapter
import app.prefs.PrefsManager
import app.prefs2.AppSettings
import app.prefs2.AppSettings2
import app.prefs2.FeatureFlags
import app.preview.ActivityActionTask2
import app.preview.ActivityRef
import app.preview.AnnotationDialogListener
import app.preview.DialogResultListener
import app.preview.PageListTask
import app.preview.PathUtils
import app.preview.PdfEventForwarder
import app.preview.PdfLoadCallback
import app.preview.PdfSaveTask
import app.preview.PdfToWordCallback
import app.preview.PreviewActionRunnable
import app.preview.PreviewCloseRunnable
import app.preview.PreviewDialogActionListener
import app.preview.PreviewDialogCallback
import app.preview.PreviewDispatchRunnable
import app.preview.PreviewLauncher
import app.preview.PreviewLayoutRunnable
import app.preview.PreviewLoadRunnable
import app.preview.PreviewSaveRunnable
import app.preview.PreviewToolbarRunnable
import app.preview.PreviewTouchListener
import app.preview.PreviewUpdateRunnable
import app.preview.ReaderNavigationListener
import app.preview.SearchBar
import app.preview.ShareDialogCallback
import app.preview.StampPlacer
import app.preview.ViewUpdateTask
import app.task.ActionClickListener2
import app.ui.anim.CountdownHintView
import app.util.AppStateFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.DebugConfig
import config.MenuConfig
import controller.CancelConvertListener
import controller.PageController
import device.DeviceInfo
import device.MemoryUtil
import drawing.DoodleConfig
import app.event.ChangeEvent
import tracking.EventLogger
import events.OnPdfEventListener
import events.OnSaveListener
import events.RootAppFinishEvent
import events.ShareSessionEvent
import executor.AppExecutors
import filetype.FileTypeHelper
import handler.TaskRunner
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.BitmapRenderTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PolicyDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PreviewActionClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PreviewConfirmClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SplashDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnValueChangeListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.SystemBarSize
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.applyStatusBarPadding
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.enableCutoutShortEdges
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.getNavigationSizeLiveData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.getStatusSizeLiveData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.makeNavigationBarTransparent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.makeStatusBarTransparent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.setNavigationBarColor2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.showSystemBars
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.systemBarState
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import prefs.keys.PrefKeys
import kotlin.math.ceil
import lib.pdfeditor.view.Annotation
import lib.pdfeditor.view.DocumentFileHelper
import lib.pdfeditor.view.ImagePicker
import lib.pdfeditor.view.LimitConfig
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFPageAdapter
import lib.pdfeditor.view.PDFPageView
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageTextExtractTask
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.PdfOutline
import lib.pdfeditor.view.ReaderCallbacks
import lib.pdfeditor.view.ReaderView
import lib.zj.pdfeditor.scroll.ZjScrollHandle
import lib.zj.sticker.PDFFreeTextEditView
import lib.zj.widget.signature.SignatureImageView
import compat.LocaleCompat
import menu.MenuOptionClickListener
import model.FileItem
import app.view.NavBarHelper
import windowing.EdgeToEdgeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.annotation.Selection as PageCacheKey
import permission.PermissionChecker
import appcontext.ContextUtils
import app.preview.ActivityHolder
import preview.ScrollToViewRunnable
import app.preview.ActivityRef as StampPickListener
import seekbar.PaintSeekBarStyle
import seekbar.TextSeekBarStyle
import display.LinkSettings
import display.LinkSpan
import app.preview.PreviewActionTask
import tools.ToolController
import ui.callback.Action
import ui.callback.DialogListener

/**
 * PDF预览界面
 *
 */

open class PDFPreviewActivity : BasePreviewActivity(), ReaderCallbacks.ReaderListener, View.OnClickListener,
    OnPdfEventListener, ActionReceiver.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener,
    DialogListener {
    companion object {
        const val DEFAULT_SPACING = 0

        /** The last reader event heard (read by the reader listeners). */
        @JvmField
        var lastEvent: Int = 0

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
        fun jumpToPage(activity: PDFPreviewActivity, text: String?) {
            activity.showLoading(true)
            activity.isScrolling.set(true)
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
                        synchronized(LogUtil::class.java) {}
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
                            SyncLock.markStep()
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
                                SyncLock.markStep()
                                activity.isScrolling.set(false)
                                return
                            }
                        }
                    }
                }
                activity.enterStampMode()
                activity.commitStamp(SignatureLoadCallback(activity, text))
                return
            }
            activity.isScrolling.set(false)
        }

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
                StringDecoder.decode("", "")
                selectionRect.toString()
                synchronized(SyncLock::class.java) {}
                val largestIntersectionRect = Rect()

                for (entry in children.entries) {
                    val pageNum = entry.key as PageCacheKey
                    val view = entry.value as View? ?: continue

                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    StringDecoder.decode("", "")
                    Arrays.toString(location)
                    DebugLog.trace()

                    val pageRect = Rect()
                    pageRect.set(
                        location[0],
                        location[1],
                        location[0] + view.width,
                        location[1] + view.height
                    )
                    StringDecoder.decode("", "")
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

                StringDecoder.decode("", "")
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
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    pageView.appContext = activity.applicationContext
                    AppExecutors.background.execute(PageTextExtractTask(pageView, pageIndex))
                } else {
                    // The page view is not ready yet, try again shortly
                    StringDecoder.decode("", "")
                    activity.handler.postDelayed(ViewUpdateTask(activity, pageIndex, 0), 150L)
                }
            }
        }

    }

    var drawingBoardType: DrawingBoardType? = null
    @JvmField
    var annotationChanged = false
    var bottomBarLayout: LinearLayout? = null
    var toolbarAnimator: ValueAnimator? = null
    var toolsLayout: LinearLayout? = null
    lateinit var editToolbar: RelativeLayout
    @JvmField
    var isEditMode = false
    lateinit var drawingPanel: RelativeLayout
    @JvmField
    var isSelectionMode = false
    @JvmField
    var pageTitleView: TextView? = null
    var hasUnsavedChanges = false
    lateinit var undoButton: AppCompatImageView
    @JvmField
    var hasChanges = false
    lateinit var redoButton: AppCompatImageView
    var isLoaded = false
    var eraserPanel: ViewGroup? = null
    @JvmField
    var pathBuilder: StringBuilder? = null
    @JvmField
    var isAnnotating = false
    var doodlePanel: ViewGroup? = null
    var isNightMode = false
    var signContainer: ViewGroup? = null
    var isReadOnly = false
    var annotateContainer: ViewGroup? = null
    @JvmField
    var pageContainer: ViewGroup? = null
    var lastClickTime: Long = 0
    var textPanel: ViewGroup? = null
    @JvmField
    var isClosing = false
    lateinit var scrollHandle: ZjScrollHandle
    @JvmField
    var pageNumberText: TextView? = null
    lateinit var colorPickerLayout: LinearLayout
    lateinit var anchorView: View
    lateinit var colorScrollView: HorizontalScrollView
    @JvmField
    var filePath: String? = null
    var colorOptionsLayout: LinearLayout? = null
    var isEditing = false
    var colorPanel: View? = null
    var isBusy = false
    var textTool: LinearLayout? = null
    var contentContainer: ViewGroup? = null
    var shadowView: View? = null
    var highlightTool: LinearLayout? = null
    @JvmField var exportDialog: PasswordDialog? = null
    lateinit var overlayLayout: RelativeLayout
    var underlineTool: LinearLayout? = null
    var weakHandler: WeakHandler<PDFPreviewActivity>? = null
    var strikeoutTool: LinearLayout? = null
    var totalPages = 0
    var bottomToolbar: RelativeLayout? = null
    var drawTool: LinearLayout? = null
    lateinit var containerLayout: FrameLayout
    var thumbnailAdapter: ThumbnailAdapter? = null
    var eraserTool: LinearLayout? = null
    lateinit var annotationContainer: ViewGroup
    var thumbnailRecyclerView: RecyclerView? = null
    lateinit var acceptMode: AcceptMode
    var signTool: LinearLayout? = null
    var sourceType: String? = null
    var bottomContainer: FrameLayout? = null
    var hintView: ViewGroup? = null
    var imageTool: LinearLayout? = null
    var pageProgressMap: SparseIntArray? = null
    lateinit var backImage: ImageView
    lateinit var fileNameText: TextView
    var shapeTool: LinearLayout? = null
    var editModeLayout: LinearLayout? = null
    lateinit var countText: TextView
    var noteTool: LinearLayout? = null
    lateinit var backButton: AppCompatImageView
    var outlineItem: PdfOutline.Item? = null
    var stampTool: LinearLayout? = null
    var titleText: AppCompatTextView? = null
    @JvmField var previewEntity: PdfPreviewEntity? = null
    var dateTool: LinearLayout? = null
    var pageInfoLayout: LinearLayout? = null
    var taskRunner: TaskRunner? = null
    var checkTool: LinearLayout? = null
    var topBar: RelativeLayout? = null
    var crossTool: LinearLayout? = null
    lateinit var cancelButton: AppCompatImageView
    var lineTool: LinearLayout? = null
    lateinit var fileNameView: TextView
    var drawingBoard: PageJumpDialog? = null
    lateinit var colorOptionsByColor: TreeMap<String, View>
    var bottomSpacer: View? = null
    var pageController: PageController? = null
    @JvmField
    var paintSize = 0
    var handleView: View? = null
    lateinit var paintColor: String
    var selectionView: View? = null
    @JvmField
    var currentPage = 0
    var cursorView: View? = null
    var hasShownTip = false
    lateinit var pageSeekBar: SeekBar
    lateinit var divider: View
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
    lateinit var iconView: ImageView
    var isSearching = false
    var shareButton: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var eventPrefix: String? = null
    var isFullScreen = false
    var pageLoadingBar: ProgressBar? = null
    var isConverting = false
    lateinit var progressText: TextView
    @JvmField
    var searchController: LimitConfig? = null
    @JvmField
    var signatureView: SignatureImageView? = null
    var moreLayout: LinearLayout? = null
    @JvmField
    var readerView: PreviewPageView? = null
    var pendingDialog: PolicyDialog? = null
    var confirmDialog: ConfirmDialog? = null
    var annotationHelper: AnnotationHelper? = null
    var previewContainer: FrameLayout? = null
    var isSaving = false

    init {
        StringDecoder.decode("", "")
    }

    @JvmField
    val defaultMode = 4
    @JvmField
    var lastSaveTime = -1L
    var startTime = 0L
    var elapsedTime = 0L
    @JvmField
    val allItems = ArrayList<Any?>()
    val toolbarHeight = PdfApplication.getInstance().resources.getDimensionPixelSize(2131165738)
    val bottomBarHeight = PdfApplication.getInstance().resources.getDimensionPixelSize(2131165714)
    var searchText: String? = ""
    @JvmField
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
    @JvmField
    val isExporting = AtomicBoolean(false)
    val annotBusyFlag = AtomicBoolean(false)
    var compressSource: String? = ""

    @JvmField
    val conversionCallback: OnValueChangeListener = object : OnValueChangeListener {
        override fun onIndexChanged(progress: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.progressDialog == null) {
                val created = ProgressDialogHelper(activity, 17)
                activity.progressDialog = created
                created.showDialog(activity)
            }
            val text = activity.resources.getString(
                2131886423,
                String.format(
                    LocaleManager.getAppLocale(), StringDecoder.decode("", ""), progress,
                    StringDecoder.decode("", "")
                )
            )
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.setProgressReplacing(progress, text)
            }
        }

        override fun onNameChanged(message: String?) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            ConvertTaskManager.state = 0
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            if (kotlinx.coroutines.B_2.r(activity)) {
                ToastUtils.showTextToast(activity, activity.getString(2131886223))
            }
        }

        override fun onIdChanged(size: Long?) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            Analytics.recordUsage(activity)
            val dialog = activity.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            ConvertTaskManager.state = 0
            if (ConvertTaskManager.savedBytes == 0L) {
                FileSizeDialog(activity, null).show()
            } else {
                FileSizeDialog(activity, ShareRecentPdfAction(activity, activity.compressSource ?: "")).show()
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
    @JvmField
    val isScrolling = AtomicBoolean(false)
    // Between onPause and onResume: picks from the signature list are dropped then.
    @JvmField
    val isPaused = AtomicBoolean(false)
    var retryCount = 0
    val isDeleting = AtomicBoolean(false)
    @JvmField
    val deleteTouchListener = DeleteTouchListener(this)

    // PDF2WordHelper's MainHandler: onFinish started, onError progress, onStart failed, onProgress stopped, onResult done
    val pdf2WordCallback: PDF2WordHelper.ConvertStateListener = object : PDF2WordHelper.ConvertStateListener {
        override fun onStart(code: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.isSpecialPageType() && (TextUtils.equals(
                    activity.sourceType,
                    StringDecoder.decode("", "")
                ) || TextUtils.equals(activity.sourceType, StringDecoder.decode("", "")))
            ) {
                val event = StringDecoder.decode("", "")
                val builder = StringBuilder()
                StringUtils.appendDecoded(builder, activity.eventPrefix, "Xw==", "JYVjXvkE")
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
            ToastUtils.showTextToast(activity, activity.getString(2131886328))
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
                activity.progressDialog!!.setOnCloseListener(null)
                activity.progressDialog!!.dismissDialog()
            }
        }

        override fun onProgress(code: Int) {
            if (!kotlinx.coroutines.B_2.r(this@PDFPreviewActivity)) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(LogUtil::class.java) {}
            val activity = this@PDFPreviewActivity
            if (activity.isSpecialPageType() && (TextUtils.equals(
                    activity.sourceType,
                    StringDecoder.decode("", "")
                ) || TextUtils.equals(activity.sourceType, StringDecoder.decode("", "")))
            ) {
                val event = StringDecoder.decode("", "")
                val builder = StringBuilder()
                StringUtils.appendDecoded(builder, activity.eventPrefix, "Xw==", "gLaZ19ck")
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
                activity.progressDialog!!.setOnCloseListener(null)
                activity.progressDialog!!.dismissDialog()
            }
            LoadingDialogManager.dismissDialog()
            // -2 means the conversion was cancelled, no error toast then
            if (code != -2) {
                ToastUtils.showTextToast(activity, activity.getString(2131886321))
            }
        }

        override fun onError(progress: Int) {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            if (activity.isSpecialPageType()) {
                val progressBar = activity.convertProgressBar
                if (progressBar != null) {
                    if (progressBar.visibility != View.VISIBLE) {
                        activity.convertProgressBar!!.visibility = View.VISIBLE
                    }
                    activity.convertProgressBar!!.setCurrentProgress(progress / 100.0f)
                }
            } else {
                if (activity.progressDialog == null) {
                    activity.progressDialog = ProgressDialogHelper(activity, 17)
                }
                if (!activity.progressDialog!!.isDialogShowing()) {
                    activity.progressDialog!!.showDialog(activity)
                    activity.progressDialog!!.setOnCloseListener(activity.convertCancelListener)
                }
                val text = String.format(
                    LocaleManager.getAppLocale(), StringDecoder.decode("", ""),
                    activity.getString(2131886244), StringDecoder.decode("", ""), progress,
                    StringDecoder.decode("", "")
                )
                activity.progressDialog!!.setProgressReplacing(progress, text)
            }
        }

        override fun onResult(file: FileItem?) {
            if (!kotlinx.coroutines.B_2.r(this@PDFPreviewActivity)) {
                return
            }
            if (file == null) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(LogUtil::class.java) {}
            val button = this@PDFPreviewActivity.convertButton
            if (button != null) {
                button.isEnabled = true
            }
            val progressBar: View? = this@PDFPreviewActivity.convertProgressBar
            if (progressBar != null && progressBar.visibility == View.VISIBLE) {
                this@PDFPreviewActivity.convertProgressBar!!.visibility = View.GONE
            }
            LoadingDialogManager.dismissDialog()
            PDF2WordHelper.convertState = 0
            PDF2WordHelper.listener = null
            PDF2WordHelper.mainHandler.removeCallbacksAndMessages(null)
            val activity = this@PDFPreviewActivity
            EventLogger.log(activity, StringDecoder.decode("", ""))
            Analytics.recordUsage(activity)
            // While in background the result is kept until the activity comes back
            if (activity.hasUnsavedChanges) {
                activity.pendingDocument = file
                return
            }
            activity.handleConvertResult(file)
        }

        override fun onFinish() {
            val activity = this@PDFPreviewActivity
            if (!kotlinx.coroutines.B_2.r(activity)) {
                return
            }
            val button = activity.convertButton
            if (button != null) {
                button.isEnabled = false
            }
            if (activity.isSpecialPageType()) {
                val progressBar = activity.convertProgressBar
                if (progressBar != null) {
                    if (progressBar.visibility != View.VISIBLE) {
                        activity.convertProgressBar!!.visibility = View.VISIBLE
                    }
                    activity.convertProgressBar!!.setCurrentProgress(0.0f)
                }
            } else {
                if (activity.progressDialog == null) {
                    activity.progressDialog = ProgressDialogHelper(activity, 17)
                }
                val text = String.format(
                    LocaleManager.getAppLocale(), StringDecoder.decode("", ""),
                    activity.getString(2131886244), StringDecoder.decode("", ""), 0,
                    StringDecoder.decode("", "")
                )
                activity.progressDialog!!.setProgressReplacing(0, text)
                activity.progressDialog!!.setOnCloseListener(activity.convertCancelListener)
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
    lateinit var bottomBar2: LinearLayout
    @JvmField
    var bottomPanel: RelativeLayout? = null
    var isLoading: Boolean = false
    @JvmField
    var isEraserMode: Boolean = false
    var isStampSaved: Boolean = false
    /** Set by DelayedSetupRunnable, taken (and cleared) by ActivityActionTask kind 0 before it restores the toolbar. */
    @JvmField
    var setupPending = false
    var pendingClassName: String? = null
    var toolbarActionButton: AppCompatImageView? = null
    var alignRequested: Boolean = false
    var topBarLayout: ViewGroup? = null
    var editRequested: Boolean = false
    var annotateRequested: Boolean = false
    var exportStarted: Boolean = false
    var nextPageContainer: ViewGroup? = null
    @JvmField
    var entityId: Long = 0
    var editPanel: LinearLayout? = null
    lateinit var annotateBar: RelativeLayout
    var pageToolsLayout: LinearLayout? = null
    var alignLayout: LinearLayout? = null
    @JvmField
    var pdfCore: PdfPageRenderer? = null
    var editTitleView: TextView? = null
    var pageJumpDialog: PageJumpDialog? = null
    var currentZoom: Int = 0
    var actionIcon: AppCompatImageView? = null
    var loadingProgress: ProgressBar? = null
    var loadStartTime: Long = 0
    var lastActionTime: Long = 0
    var editState: Int = 0
    @JvmField
    var currentPage2: Int = 0
    @JvmField
    var mostVisiblePage: Int = 0
    @JvmField
    var isReady: Boolean = false
    var focusedView: View? = null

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
        setNavigationBarColor2(color)
        if (DeviceInfo.shouldTintNavigationBar()) {
            setNavigationBarBackground(color)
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
                setNavigationBarColor2(color)
                if (DeviceInfo.shouldTintNavigationBar()) {
                    setNavigationBarBackground(color)
                }
            } else {
                // 下面工具条显示
                bottomPanel!!.visibility = View.VISIBLE
                drawingPanel!!.visibility = View.VISIBLE

                val color = ContextCompat.getColor(this, R.color.bg_navigation_bar_5)
                setNavigationBarColor2(color)

                if (DeviceInfo.shouldTintNavigationBar()) {
                    setNavigationBarBackground(color)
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
        setNavigationBarColor2(color)

        if (DeviceInfo.shouldTintNavigationBar()) {
            setNavigationBarBackground(color)
        }

        actionIcon!!.visibility = View.VISIBLE
        loadingProgress!!.visibility = View.GONE
    }

    fun exitSearchMode() {
        StringDecoder.decode("", "")
        Objects.toString(topBarMode)
        synchronized(SyncLock::class.java) {}
        if (topBarMode == TopBarMode.Search) {
            topBarMode = TopBarMode.Main
        }

        overlayLayout!!.visibility = View.VISIBLE
        scrollHandle!!.visibility = View.VISIBLE
        exportDocument()
        applyMargins(contentTopInset, contentBottomInset, navigationBarHeight)
        slideViewVisibility(topBarLayout, true)

        pageState?.hide()
        isReady = false
        searchController?.searchState?.active = false

        DocumentFileHelper.current = null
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
                currentZoom = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
                paintColor = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getString("KEY_PDF_DOODLE_PAINT_COLOR", IgnoreEncrypt.getColor000000())!!
                paintSize = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_PAINT_SIZE", 16)
            }
            DrawingBoardType.ERASER -> {
                currentZoom = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
            }
            DrawingBoardType.TEXT -> {
                currentZoom = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_DOODLE_ERASER_SIZE", 16)
                paintColor = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getString("KEY_PDF_TEXT_STRICK_COLOR", IgnoreEncrypt.getColor000000())!!
                paintSize = ContextUtils.getAppContext(this, "editPage").getSharedPreferences("editPage", MODE_PRIVATE).getInt("KEY_PDF_TEXT_STRICK_SIZE", 16)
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
        StringDecoder.decode("", "")
        Arrays.toString(intArray)
        synchronized(SyncLock::class.java) {}

        val rotationAngleRadians = Math.toRadians(view.rotation.toDouble())
        StringDecoder.decode("", "")
        DebugLog.trace()
        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()

        val topLeft =
            floatArrayOf(
                (Math.cos(rotationAngleRadians) * (view.scaleX * width) + intArray[0]).toFloat(),
                (Math.sin(rotationAngleRadians) * (view.scaleX * width) + intArray[1]).toFloat()
            )
        StringDecoder.decode("", "")
        Arrays.toString(topLeft)
        DebugLog.trace()

        val topRight =
            floatArrayOf(
                (intArray[0] - Math.sin(rotationAngleRadians) * (view.scaleY * height)).toFloat(),
                (Math.cos(rotationAngleRadians) * (view.scaleY * height) + intArray[1]).toFloat()
            )
        StringDecoder.decode("", "")
        Arrays.toString(topRight)
        DebugLog.trace()

        val bottomRight =
            floatArrayOf(
                (Math.cos(rotationAngleRadians) * (view.scaleX * width) + intArray[0] - Math.sin(rotationAngleRadians) * (view.scaleY * height)).toFloat(),
                (Math.cos(rotationAngleRadians) * (view.scaleY * height) + (Math.sin(rotationAngleRadians) * (view.scaleX * width) + intArray[1])).toFloat()
            )
        StringDecoder.decode("", "")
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
        StringDecoder.decode("", "")
        signatureBounds.toString()
        DebugLog.trace()
        return signatureBounds
    }

    fun startImportImage() {
        try {
            val pdfPreviewFile = currentDocument ?: return
            ImageSelection.pageListener = pdfPreviewFile

            val intent = Intent(this, ImportImageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), pdfPreviewFile.path)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(
                StringDecoder.decode("", ""),
                this.getIntent().getStringExtra(StringDecoder.decode("", ""))
            )
            intent.putExtra(StringDecoder.decode("", ""), this.sourceType)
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
            if (AppSettings.getInstance(this).bannerEnabled && AppSettings2.getInstance(this).reviewed && AppSettings.getInstance(this).isConvertReady()) {
                try {
                    PreviewOverlays.showInfoBanner(this, parentView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (AppSettings.getInstance(this).isConvertReady()) {
                val isSoundOn = FeatureFlags.getInstance().soundOn
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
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
            } else if (!TextUtils.equals(StringDecoder.decode("", ""), fromSource)
                && !TextUtils.equals(StringDecoder.decode("", ""), fromSource)
                && !TextUtils.equals(StringDecoder.decode("", ""), fromSource)
                && !TextUtils.equals(StringDecoder.decode("", ""), fromSource)
            ) {
                // 处理来自特定源的情况
                val key = PrefKeys.PREF_KEY_PRIMARY
                val sharedPreferences =
                    PrefsManager.getInstance(this).prefs
                val type = PrefKeys.PREF_KEY_PRIMARY
                val showTimes =
                    sharedPreferences?.getInt(type, 0) ?: 0

                if (showTimes == 1) {
                    showBanner = false
                } else {
                    PrefsManager.getInstance(this)
                        .saveInt(1, type)
                }

                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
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
                        if (currentDocument != null) {
                            val dialog = FormatPickerDialog(this, StringDecoder.decode("", ""))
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
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        Executors.newSingleThreadExecutor().execute(PreviewLoadRunnable(this, 1))
    }

    fun createPdfLoader(filePath: String?, fileData: ByteArray?): PdfPageRenderer? {
        try {
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + fileData!!.size
            )
            pdfCore = PdfPageRenderer(this, fileData, filePath)
            pdfCore!!.setStateListener(this)
            DocumentFileHelper.current = null
        } catch (error2: Throwable) {
            error2.printStackTrace()
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + error2.message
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

    var mPageFrame: FrameLayout? = null
    var currentPaintColor: String? = null
    @JvmField
    var defaultTitle: String? = null
    @JvmField
    var editMode: Int = 0
    var pinchScale = 0f
    @JvmField
    var editedPages: ArrayList<Int?>? = null
    val callbacks = pdf2WordCallback

    fun openDocument(docPath: String?): PdfPageRenderer? {
        if (!kotlinx.coroutines.B_2.r(this)) {
            return null
        }

        // 从路径中提取标题
        try {
            if (!TextUtils.isEmpty(docPath)) {
                if (docPath!!.contains(File.separator)) {
                    val fileName = docPath.substring(docPath.lastIndexOf(File.separator) + 1)
                    val cutIndex = fileName.lastIndexOf(StringDecoder.decode("", ""))
                    this.defaultTitle = if (cutIndex > 0) fileName.substring(
                        0,
                        cutIndex
                    ) else fileName
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // 打开pdf文件
        AnalyticsEvents.logEvent(
            this, StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + docPath
        )
        try {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            this.pdfCore = PdfPageRenderer(this, docPath).apply {
                setStateListener(this@PDFPreviewActivity)
            }
            DocumentFileHelper.current = null
        } catch (e: Throwable) {
            if (MuPDFCore.MSG_ERROR.equals(e.message, ignoreCase = true)) {
                val intent = Intent(this, CrashCatchActivity::class.java)
                startActivity(intent)
                finish()
            }

            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            e.toString()

            return null
        }
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        Objects.toString(pdfCore)
        if (pdfCore != null) {
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + docPath + "\n" + pdfCore!!.fileFormat()
            )
        }

        return pdfCore
    }

    // The "delete" action after a save: the PDF shown (at path) goes through the base's checked delete,
    // which also closes the screen.
    fun deletePdf(path: String?) {
        val item = currentDocument
        if (item != null && TextUtils.equals(item.path, path)) {
            openDocument(item)
        }
    }

    fun processPendingPdf() {
        ConvertTaskManager.reset()
        val entity = currentDocument ?: return
        // 根据待处理状态分情况处理
        if (entity.isProtected) {
            ExecutorManager.singleExecutor.execute(PreviewUpdateRunnable(this, 3))
        } else {
            ConvertTaskManager.queue.add(entity)
            ToolsFilesActivity.start(this)
        }
    }

    /**
     * 打开文件
     *
     * @param path 文件路径
     */
    fun openFile(path: String?) {
        try {
            val file = File(path)

            FileUtils3.openFile(this, file)
            AnalyticsEvents.logShareResult(this, currentDocument)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun initData() {
    }

    final override fun getLayoutId(): Int {
        return R.layout.activity_pdf_reader;
    }

    final override fun initViews() {
        setVNavigationBar(findViewById(R.id.topSheet))
        contentContainer = findViewById(R.id.main)
        bottomPanel = findViewById(R.id.bottomOperations)

        bottomContainer = findViewById(R.id.docPager)
        pageContainer = findViewById(R.id.docNameView)
        mPageFrame = findViewById(R.id.mPageFrame)
        pageFrame = findViewById(R.id.pageFrame)
    }

    /**
     * 适配状态栏和导航栏
     */
    final override fun applySystemBars() {
        if (!DeviceInfo.hasNavBar()) {
            return
        }

        if (contentContainer == null) {
            return
        }
        androidx.activity.i_2.a(this)
        val mWindow: Window? = window
        if (mWindow != null) {
            NavBarHelper.configureWindow(mWindow)
            EdgeToEdgeHelper.prepare(mWindow)
            if (mWindow.decorView != null) mWindow.decorView.post(Runnable {
                updateSystemInsets()
                bottomPanel!!.setPadding(0, statusBarHeight, 0, 0)

                val navigationBar: View? = navigationBar

                if (navigationBar != null) {
                    navigationBar.visibility = View.VISIBLE
                    setNavigationBarBackground(navigationColor)
                    // 设置虚拟导航栏高度
                    val params = navigationBar.layoutParams
                    if (params != null) {
                        params.height = navigationBarHeight
                        navigationBar.layoutParams = params
                    }
                }
                applyZoom(1.0f)
            })
        }
    }

    /**
     * 处理接受按钮点击
     */
    fun OnAcceptButtonClick(view: View?) {
        val readerView: ReaderView = this.readerView ?: return
        val pageView = readerView.displayedView as PDFPageView?
        when (acceptMode) {
            AcceptMode.StrikeOut -> {
                val hasStrikeOut = pageView?.hasAnnotation(Annotation.Type.STRIKEOUT) ?: false

                topBarMode = TopBarMode.Annot
                if (!hasStrikeOut) {
                    ToastUtils.showTextToast(this, getString(R.string.edit_tip))
                }
            }

            AcceptMode.Ink -> {
                topBarMode = TopBarMode.Annot
            }

            AcceptMode.TextStick -> {
                topBarMode = TopBarMode.Annot
            }

            else -> {}
        }

        this.enterViewingMode()
    }

    fun updateBottomMargins(visited: Boolean) {
        if (scrollHandle != null) {
            pinchScale = scrollHandle!!.currentPos
        }

        if (bottomContainer != null && pageContainer != null && mPageFrame != null) {
            // 获取当前 LayoutParams
            val navParams = bottomContainer!!.layoutParams

            val docParams = pageContainer!!.layoutParams as FrameLayout.LayoutParams
            val bodyParams = mPageFrame!!.layoutParams as RelativeLayout.LayoutParams

            navParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            docParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val commonMargin = resources.getDimensionPixelSize(R.dimen.DIMEN_12PX)
            val annotateMargin = resources.getDimensionPixelSize(R.dimen.DIMEN_48PX)
            // 更新底边距
            if (visited) {
                docParams.bottomMargin = annotateMargin
                bodyParams.bottomMargin =
                    if (DeviceInfo.hasNavBar()) annotateMargin + navigationBarHeight else annotateMargin
            } else {
                docParams.bottomMargin = commonMargin
                bodyParams.bottomMargin =
                    if (DeviceInfo.hasNavBar()) commonMargin + navigationBarHeight else commonMargin
            }

            // 重新应用参数
            bottomContainer!!.layoutParams = navParams
            pageContainer!!.layoutParams = docParams
            mPageFrame!!.layoutParams = bodyParams

            if (readerView == null || scrollHandle == null) {
                return
            }

            if (Math.abs((pageContainer!!.height - (scrollHandle!!.y + scrollHandle!!.height))) < (annotateMargin - commonMargin)
                || (pinchScale != scrollHandle!!.currentPos)
            ) {
                scrollHandle!!.postDelayed(object : Runnable {
                    override fun run() {
                        scrollHandle!!.moveTo(pinchScale)
                    }
                }, 150)
            }
        }
    }

    fun collectEditedPages() {
        if (this.editedPages == null) {
            this.editedPages = ArrayList<Int?>()
        }

        if (!this.editedPages!!.contains(this.readerView!!.displayedViewIndex + 1)) {
            this.editedPages!!.add(this.readerView!!.displayedViewIndex + 1)
        }

        if (editMode == 2 && pdfCore is MuPDFCore) {
            val muPDFCore = pdfCore as MuPDFCore

            val pageDoEditActionQueueList: LinkedBlockingDeque<*> =
                muPDFCore.pageDoEditActionQueueList
            if (!pageDoEditActionQueueList.isEmpty()) {
                val iterator = pageDoEditActionQueueList.iterator()

                while (iterator.hasNext()) {
                    val item = iterator.next() as AnnotationItem?
                    if ((item != null) && !this.editedPages!!.contains(
                            item.index + 1
                        )
                    ) {
                        this.editedPages!!.add(item.index + 1)
                    }
                }
            }
        } else if (editMode == 3) {
            val pageFreeTextAnnotMap = MuPDFCore.getPageFreeTextAnnotMap()
            if (pageFreeTextAnnotMap != null) {
                val keySet: Set<Int?> = pageFreeTextAnnotMap.keys
                if (!keySet.isEmpty()) {
                    for (key in keySet) {
                        if (key != null && !this.editedPages!!.contains(key + 1)) {
                            this.editedPages!!.add(key + 1)
                        }
                    }
                }
            }
        }
    }

    fun addEditedPage(pageIndex: Int) {
        try {
            if (this.editedPages == null) {
                this.editedPages = ArrayList<Int?>()
            }

            if (pageIndex > -1 && !this.editedPages!!.contains(pageIndex + 1)) {
                this.editedPages!!.add(pageIndex + 1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // A page whose stamps were changed on screen: it counts as edited, the core keeps its stamps as they
    // stand now (they are written on save) and it is drawn again.
    // Lays the reader out again once its margins changed (leaving edit mode).
    fun refreshLayout() {
        readerView?.requestLayout()
    }

    fun refreshPage(pageIndex: Int) {
        addEditedPage(pageIndex)
        val view = readerView?.findPageView(pageIndex, false)
        if (view is PDFPageView) {
            view.flushChanges()
            view.refreshView()
        }
    }

    fun saveCurrentPage() {
        if (this.defaultTitle == null || readerView == null) {
            return
        }

        // 保存当前页码
        val prefs = getPreferences(0)
        val editor = prefs.edit()

        editor.putInt(StringDecoder.decode("", "") + defaultTitle, readerView!!.displayedViewIndex)
        editor.apply()
    }

    // The text colour picked in the dialog becomes the one in use, and is kept for the next text.
    fun refreshTextStyle() {
        currentPaintColor = paintColor
        saveDrawingSettings()
    }

    fun saveDrawingSettings() {
        if (drawingBoardType == DrawingBoardType.DOODLE) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
            val color = currentPaintColor

            ContextUtils.getAppContext(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putString("KEY_PDF_DOODLE_PAINT_COLOR", color).apply()
            val size = paintSize

            ContextUtils.getAppContext(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putInt("KEY_PDF_DOODLE_PAINT_SIZE", size)
                .apply()
        } else if (drawingBoardType == DrawingBoardType.ERASER) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
        } else if (drawingBoardType == DrawingBoardType.TEXT) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
            val color = currentPaintColor
            ContextUtils.getAppContext(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putString("KEY_PDF_TEXT_STRICK_COLOR", color)
                .apply()
            val size = paintSize
            ContextUtils.getAppContext(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putInt("KEY_PDF_TEXT_STRICK_SIZE", size)
                .apply()
        }
    }

    fun convertToWord(style: Int) {
        if (PDF2WordHelper.convertState == 4) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {
            }
            return
        }

        // 绑定监听器
        PDF2WordHelper.listener = callbacks
        // 执行PDF转换操作
        PDF2WordHelper.convert(
            this,
            currentDocument!!.path,
            pendingFileName,
            true,
            style
        )
    }

    lateinit var fadeAnim: ValueAnimator
    var isEraseMode = false
    var isDocReady = false
    lateinit var viewToggleBar: RelativeLayout
    var colorAdapter: ColorListAdapter? = null
    lateinit var contentGroup: ViewGroup
    lateinit var pageList: RecyclerView
    lateinit var overlayFrame: FrameLayout
    lateinit var previewImage: ImageView
    lateinit var pageText: TextView
    lateinit var toolbarIcon: AppCompatImageView
    lateinit var cancelBtn: AppCompatTextView
    lateinit var stampBar: LinearLayout
    lateinit var bottomBar: LinearLayout
    lateinit var menuIcon: AppCompatImageView
    lateinit var maskView: View
    lateinit var docFrame: FrameLayout
    var hasAnnotChanges = false
    val annotItems: ArrayList<Any?> = ArrayList()
    var lastScale = 0f
    var lastSavedIndex = -1
    var pendingVersion = 0
    var hasSearched = false
    var searchBoxIndex = 0L
    var isAutoScrollText = false
    var isAutoScroll = false

    fun commitStamp(callback: Action?) {
        pageFrame!!.post {
            try {
                if (signatureView == null || !signatureView!!.isAttachedToWindow) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    DebugLog.log()
                    return@post
                }
                if (!annotBusyFlag.get()) {
                    annotBusyFlag.set(true)

                    // Fall back to the most visible page when none is selected
                    if (mostVisiblePage < 0) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        findMostVisiblePage(this)
                    }

                    val pageIdx = mostVisiblePage
                    addEditedPage(pageIdx)

                    // Derive annotation rect from on-screen signature bounds
                    val bounds = getSignatureBounds()
                    val cx = bounds.centerX()
                    val cy = bounds.centerY()

                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()

                    val w = signatureView!!.width
                    val h = signatureView!!.height

                    // Top-left corner of the scaled signature view
                    val drawPos = floatArrayOf(
                        cx - w * signatureView!!.scaleX / 2,
                        cy - h * signatureView!!.scaleY / 2
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Arrays.toString(drawPos)
                    DebugLog.log()
                    drawPos[0] += signatureView!!.paddingLeft * signatureView!!.scaleX
                    drawPos[1] += signatureView!!.paddingTop * signatureView!!.scaleY
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Arrays.toString(drawPos)
                    DebugLog.log()
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    signatureView!!.width
                    StringDecoder.decode("", "")
                    signatureView!!.height
                    DebugLog.log()

                    val drawRect = RectF(
                        drawPos[0], drawPos[1],
                        drawPos[0] + (w - signatureView!!.paddingLeft - signatureView!!.paddingRight) * signatureView!!.scaleX,
                        drawPos[1] + (h - signatureView!!.paddingTop - signatureView!!.paddingBottom) * signatureView!!.scaleY,
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    drawRect.toString()
                    DebugLog.log()

                    // Map stamp bounds into current view coords
                    val loc = IntArray(2)
                    val childView: View? = readerView!!.getPageViewAt(mostVisiblePage, false)

                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    mostVisiblePage
                    DebugLog.log()

                    var stampView: PDFPageView? = null
                    if (childView is PDFPageView) {
                        stampView = childView
                    }
                    if (stampView == null) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        return@post
                    }

                    stampView.getLocationOnScreen(loc)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()
                    val startPdf = floatArrayOf(
                        drawPos[0] - loc[0],
                        drawPos[1] - loc[1]
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    DebugLog.log()

                    // Center-space rect from size + rotation
                    val centerX = startPdf[0] + drawRect.width() / 2
                    val centerY = startPdf[1] + drawRect.height() / 2
                    val rotation = signatureView!!.rotation

                    val drawRectCenter = MuPDFCore.buildRectF(
                        centerX,
                        centerY,
                        drawRect.width(),
                        drawRect.height(),
                        rotation
                    )
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Objects.toString(drawRectCenter)
                    StringDecoder.decode("", "")
                    drawRectCenter.width()
                    StringDecoder.decode("", "")
                    drawRectCenter.height()
                    DebugLog.log()

                    // Build stamp annotation payload
                    var stampData = signatureView!!.stampAnnotData
                    if (stampData == null) {
                        stampData = StampItem()
                        stampData.text = ""
                        stampData.rotation = Color.BLACK
                    }

                    if (stampData.pageIndex != mostVisiblePage) {
                        stampData.pageIndex = mostVisiblePage
                        stampData.flipped = true
                    }
                    stampData.pageNumber = rotation.toInt()
                    stampData.bitmap = signatureView!!.getCenterXYRotationScale().bitmap
                    stampData.bounds = stampView.toPageRect(drawRectCenter)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    Objects.toString(stampData.bounds)
                    DebugLog.log()
                    stampData.updateGeometry()

                    // Attach annotation to page view
                    synchronized(stampView) {
                        stampView.stampAnnots.add(stampData)
                        stampView.refreshStamps()
                    }

                    // Save page state in map
                    try {
                        val tmpList = ArrayList<StampItem?>()
                        tmpList.addAll(stampView.getPageStampData())
                        MuPDFCore.addPageStampAnnotDataMap(mostVisiblePage, tmpList)

                        val tmpSaved = ArrayList<StampItem?>()
                        tmpSaved.addAll(stampView.getSavedStampData())
                        MuPDFCore.addSavedPageStampAnnotMap(mostVisiblePage, tmpSaved)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    // Detach the signature view
                    pageFrame!!.removeView(signatureView)
                    signatureView = null

                    lastSavedIndex = -1
                    pendingVersion = stampData.hashCode()
                } else {
                    StringDecoder.decode("", "")
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    DebugLog.log()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                annotBusyFlag.set(false)
                callback?.onTriggered()
            }
        }
    }

    fun showProgressDialog(actionCode: Int) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogHelper(this, 17)
        }
        val message = getString(if (actionCode == 2) 2131886504 else 2131886829)
        loadingDialog!!.setMessage(message)
        exportPages(actionCode, PreviewProgressCallback(this))
    }

    // The small progress of the top bar (message 204) in place of the cancel or back button; false puts the button back.
    fun showLoading(show: Boolean) {
        if (show) {
            handler.sendEmptyMessage(204)
            return
        }
        handler.removeMessages(204)
        if (this.editMode == 2 || this.editMode == 3) {
            loadingBar?.visibility = View.GONE
            cancelButton.visibility = View.VISIBLE
        } else if (this.editMode == defaultMode) {
            loadingBar2.visibility = View.GONE
            backImage.visibility = View.VISIBLE
        }
    }

    // Runs on the UI thread before a save: typing on the shown page ends and its popups close, so the
    // save reads the pages as they stand.
    fun runPendingAction() {
        val page = readerView?.displayedView
        if (page is PageView) {
            page.finishTextEditing()
        }
        dismissPageWindow()
    }

    fun exportPages(mode: Int, callback: ActionCallback) {
        if (isReady) {
            isReady = false
            var prefix = StringDecoder.decode("", "")
            if (mode == 0) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 1) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 2) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 3) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 4) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 5) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 6) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 8) {
                prefix = StringDecoder.decode("", "")
            } else if (mode == 9) {
                prefix = StringDecoder.decode("", "")
            }
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                prefix
            )
        }
        runOnUiThread(PreviewCloseRunnable(this, 2))
        Executors.newSingleThreadExecutor().execute(
            PdfSaveTask(
                this,
                mode,
                0,
                callback
            )
        )
    }

    override fun clearDefaultReaderState() {
        super.clearDefaultReaderState()
        showAdOrBanner()
    }

    fun scheduleRefresh(pageIndex: Int) {
        ExecutorManager.getDefaultExecutor()
            .execute(PreviewDispatchRunnable(this, pageIndex, 0))
    }

    fun notifyPageChanged(pageIndex: Int, force: Boolean) {
        StringDecoder.decode("", "")
        if (readerView == null) {
            return
        }
        val currentPage = readerView!!.displayedViewIndex
        val docHelper = DocumentFileHelper.current
        var mDocIndex = -1
        if (docHelper != null) {
            mDocIndex = docHelper.page
        }
        if (docHelper != null) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }
        if (searchController != null && pageState != null) {
            searchController!!.search(
                pageState!!.query,
                pageIndex,
                currentPage,
                mDocIndex,
                force
            )
        }
    }

    fun sendCurrentPageEvent() {
        if (readerView == null) {
            return
        }
        val mCurrentPage = readerView!!.displayedViewIndex
        StringDecoder.decode("", "")
        if (searchController != null && pageState != null) {
            searchController!!.search(pageState!!.query, 1, mCurrentPage, -1, false)
        }
    }

    fun animateToolbars(show: Boolean) {
        if (show) {
            fadeAnim = ValueAnimator.ofFloat(1.0f, 0.0f)
        } else {
            fadeAnim = ValueAnimator.ofFloat(0.0f, 1.0f)
        }
        fadeAnim.setDuration(300L)
        val listener = object : ValueAnimator.AnimatorUpdateListener {
            var isBottomLeft = false
            var topBarView: View? = null
            var bottomBarView: View? = null
            var topBarOffset = 0
            var bottomBarOffset = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val mils = animation.getAnimatedValue() as Float
                applyZoom(mils)
                val isFrom = show
                if (topBarView == null) {
                    topBarView = window.decorView
                        .findViewById<View>(2131363368)
                    if (isFrom && topBarView != null) {
                        topBarOffset = topBarView!!.getMeasuredHeight()
                    }
                }
                if (bottomBarView == null) {
                    bottomBarView = findViewById<View>(2131362964)
                    if (isFrom && bottomBarView != null) {
                        isBottomLeft =
                            (bottomBarView!!.getLayoutParams() as FrameLayout.LayoutParams).gravity == 80
                        if (isBottomLeft) {
                            bottomBarOffset = bottomBarView!!.getMeasuredHeight()
                        } else {
                            bottomBarOffset = bottomBarView!!.getMeasuredWidth()
                        }
                    }
                }
                val edgeToEdgeState = this@PDFPreviewActivity.systemBarState
                val isDarkEdgeToEdge: Boolean = edgeToEdgeState.keepBarViewSize
                if (topBarView != null) {
                    val data =
                        this@PDFPreviewActivity.getStatusSizeLiveData()
                            .value as SystemBarSize?
                    if (isFrom) {
                        if (data != null && !isDarkEdgeToEdge) {
                            ViewPositionHelper.setVerticalOffset(
                                (topBarOffset * mils).toInt(),
                                topBarView!!
                            )
                        }
                    } else if (data != null && !isDarkEdgeToEdge) {
                        if (data.visibility == 0) {
                            ViewPositionHelper.setVerticalOffset(
                                (data.size * mils).toInt(),
                                topBarView!!
                            )
                        } else {
                            ViewPositionHelper.setVerticalOffset(0, topBarView!!)
                        }
                    }
                }
                if (bottomBarView != null) {
                    val data2 =
                        this@PDFPreviewActivity.getNavigationSizeLiveData()
                            .value as SystemBarSize?
                    if (isFrom) {
                        if (data2 != null && !isDarkEdgeToEdge) {
                            if (isBottomLeft) {
                                ViewPositionHelper.setVerticalOffset(
                                    (bottomBarOffset * mils).toInt(),
                                    bottomBarView!!
                                )
                            } else {
                                ViewPositionHelper.setHorizontalOffset(
                                    (bottomBarOffset * mils).toInt(),
                                    bottomBarView!!
                                )
                            }
                        }
                    } else if (data2 != null && !isDarkEdgeToEdge && data2.visibility == 0) {
                        if (((bottomBarView!!.getLayoutParams() as FrameLayout.LayoutParams).gravity == 80)) {
                            ViewPositionHelper.setVerticalOffset(
                                (data2.size * mils).toInt(),
                                bottomBarView!!
                            )
                        } else {
                            ViewPositionHelper.setHorizontalOffset(
                                (data2.size * mils).toInt(),
                                bottomBarView!!
                            )
                        }
                    }
                }
            }
        }
        fadeAnim.addUpdateListener(listener)
        fadeAnim.addListener(
            EmptyAnimatorListener()
        )
        fadeAnim.start()
    }

    fun enterStampMode() {
        if (readerView != null) {
            readerView!!.setMode(PDFReaderView.Mode.Stamp)
            readerView!!.setCanSelectDelete(true)
            var renderFilter = -1
            if (pdfCore != null) {
                renderFilter =
                    MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP).inv()
                pdfCore!!.setSkipStamp(renderFilter)
            }
            for (entry in readerView!!.getAllCacheViews().entries) {
                if (entry.key.selected) {
                    val view: View? = entry.value
                    val rect = Rect()
                    view?.getLocalVisibleRect(rect)
                    if (rect.height() > 0) {
                        if (view is PDFPageView) {
                            (view as PageView).setSkipStamp(renderFilter)
                            view.redrawPage()
                            (view as PageView).refreshStamps()
                        }
                    }
                }
            }
        }
    }

    override fun onTextEntered(text: String) {
        AnalyticsEvents.logEvent(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        if (searchController == null) {
            searchController =
                PdfLoadCallback(this, this, pdfCore)
        }
        if (!TextUtils.isEmpty(text)) {
            isAutoScrollText = false
            isAutoScroll = false
            AppUtils.sFlag = false
            PrefsCache.getStoredLongs(this, "")
            val itemIndex = 0L
            searchBoxIndex = itemIndex
            if (readerView != null) {
                readerView!!.setCurrentSearchBoxIdx(itemIndex)
            }
            StringDecoder.decode("", "")
            sendCurrentPageEvent()
            hasSearched = true
        }
    }

    fun enterViewingMode() {
        if (readerView != null) {
            readerView!!.setMode(PDFReaderView.Mode.Viewing)
            readerView!!.setCanSelectDelete(true)
        }
    }

    interface ActionCallback {
        fun onStart()
        fun onCancel()
        fun onResult(result: Int, outputPath: String?)
        fun onCancel2()
        fun onComplete() {}
    }

    @JvmField var fadeAnimator: ValueAnimator? = null
    @JvmField var lastTapTime: Long = 0
    @JvmField var optionsLayout: LinearLayout? = null
    @JvmField var progressBar: MyProgressBar? = null
    @JvmField var displayName: String? = null
    lateinit var loadingBar2: ProgressBar
    @JvmField var pageFrame: FrameLayout? = null
    @JvmField val largeTextSize: Int = PdfApplication.getAppContext().resources.getDimensionPixelSize(R.dimen.wps_page_num_text_size_large)
    @JvmField var bshowfull = false
    @JvmField var exportName: String? = null
    @JvmField var isLocked = false

    fun showChrome(toolsVisible: Boolean) {
        if (fadeAnimator != null && fadeAnimator!!.isRunning) {
        } else if (pdfCore == null) {
        } else if (!insetsEnabled && annotationContainer != null && this.scrollHandle != null) {
            insetsEnabled = true
            if (!isEditMode) {
                val set = TransitionSet()
                set.addTransition(Slide(80))
                set.setDuration(350L)
                TransitionManager.beginDelayedTransition(annotationContainer, set)
                annotationContainer!!.visibility = View.VISIBLE
            }
            val set2 = TransitionSet()
            set2.addTransition(Slide(48))
            set2.setDuration(350L)
            TransitionManager.beginDelayedTransition(bottomPanel!!, set2)
            bottomPanel!!.visibility = View.VISIBLE
            if (isEditMode) {
                setViewHeight(navigationBarHeight)
            }
            animateToolbars(false)
            if (toolsVisible) {
                exportDocument()
            }
            showSystemBars()
            if (Build.VERSION.SDK_INT < 30) {
                handler!!.postDelayed(Runnable {
                    try {
                        if (insetsEnabled) {
                            this@PDFPreviewActivity.window.decorView.setSystemUiVisibility(5888)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 10L)
            }
        }
    }

    final override fun finish() {
        if (!isFinishing && !isDestroyed) {
            EventBus.getDefault().post(ActionEvent(10))
            AppStateFlags.previewClosed = true
            super.finish()
        }
    }

    final override fun onMessage(message: Message) {
        super.onMessage(message)
        if (!kotlinx.coroutines.B_2.r(this)) {
            return
        }
        val i2 = message.what
        when (i2) {
            101 -> {
                checkStoragePermission()
            }
            102 -> {
                if (!kotlinx.coroutines.B_2.r(this)) {
                    return
                }
                StringDecoder.decode("", "")
                DebugLog.log()
                if (handler!!.hasMessages(104)) {
                    anchorView!!.setBackgroundColor(0)
                    handler!!.removeMessages(104)
                } else if (loadingBar2!!.visibility != 0 && loadingBar!!.visibility != 0) {
                    handler!!.sendEmptyMessage(105)
                }
                if (currentDocument != null && pdfCore != null && pdfCore!!.needsPassword()) {
                    handler?.postDelayed(PreviewActionRunnable(this, 0), 100L)
                    if (!currentDocument!!.encrypted) {
                        ExecutorManager.getDefaultExecutor()
                            .execute(PreviewLoadRunnable(this, 0))
                    }
                    return
                } else if (currentDocument != null && currentDocument!!.encrypted) {
                    ExecutorManager.getDefaultExecutor()
                        .execute(PreviewUpdateRunnable(this, 0))
                }
                if (pdfCore != null) {
                    if (pdfCore!!.countPages() == 0) {
                        pdfCore = null
                        AnalyticsEvents.logLoadEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        val countPages = pdfCore!!.countPages()
                        AnalyticsEvents.logLoadEvent(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + countPages
                        )
                    }
                }
                // When both flags are on, the document is treated as unreadable
                val flagx = AppSettings.getInstance(this).debugMode && DebugConfig.getInstance(this).openFailureTest
                if (pdfCore != null && MuPDFCore.isZjpdfSoLoaded && !flagx) {
                    if (currentPage == 3) {
                        pdfCore!!.setSkipStamp(MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP).inv())
                    } else {
                        pdfCore!!.setSkipStamp(-1)
                    }
                    handler!!.sendEmptyMessage(103)
                    return
                }
                if (isSpecialPageType() && (TextUtils.equals(sourceType, StringDecoder.decode("", "")) || TextUtils.equals(
                        sourceType, StringDecoder.decode(
                            "", ""
                        )
                    ))
                ) {
                    val s1 = StringDecoder.decode("", "")
                    val builder = StringBuilder()
                    StringUtils.appendDecoded(builder, displayName, "Xw==", "fwcIcV4t")
                    AnalyticsEvents.logEvent(
                        this,
                        s1,
                        builder.append(exportName).append(StringDecoder.decode("", "")).toString()
                    )
                } else {
                    AnalyticsEvents.logFileType(this, StringDecoder.decode("", ""))
                }
                MessageDialog.showMessageDialog(
                    this,
                    getString(2131886298),
                    getString(2131886284),
                    true,
                    DialogResultListener(this, 0)
                )
                return
            }
            103 -> {
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}
                if (pdfCore != null) {
                    pdfCore!!.countPages()
                }
                onDocumentLoaded()
                if (pdfCore == null) {
                    if (isSpecialPageType() && (TextUtils.equals(
                            sourceType,
                            StringDecoder.decode("", "")
                        ) || TextUtils.equals(
                            sourceType, StringDecoder.decode(
                                "", ""
                            )
                        ))
                    ) {
                        val s1 = StringDecoder.decode("", "")
                        val builder = StringBuilder()
                        StringUtils.appendDecoded(builder, displayName, "Xw==", "mrWGRBI1")
                        AnalyticsEvents.logEvent(
                            this,
                            s1,
                            builder.append(exportName).append(StringDecoder.decode("", "")).toString()
                        )
                    } else {
                        AnalyticsEvents.logFileType(
                            this,
                            StringDecoder.decode("", "")
                        )
                    }
                    window.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this,
                            2131230976
                        )
                    )
                    MessageDialog.showMessageDialog(
                        this,
                        getString(2131886298),
                        getString(2131886284),
                        true,
                        DialogResultListener(this, 1)
                    )
                } else {
                    if (this.lastTapTime == 0L) {
                        this.lastTapTime = System.currentTimeMillis()
                    }
                    if (pageFrame != null && readerView != null) {
                        val map: HashMap<Selection, View> = readerView!!.childViews
                        for (child in map.values) {
                            (child as PDFPageView).recycle()
                            readerView!!.removeViewInLayout(child)
                        }
                        map.clear()
                        readerView!!.viewCache.clear()
                        val pDFPageAdapter =
                            PDFPageAdapter(this, this, pdfCore)
                        readerView!!.setAdapter(pDFPageAdapter)
                        readerView!!.resetLayout = true
                        readerView!!.scale = 1.0f
                        readerView!!.xScroll = 0
                        readerView!!.yScroll = 0
                        readerView!!.requestLayout()
                    } else {
                        readerView = PreviewPageView(this, this)
                        if (isSpecialPageType()) {
                            readerView!!.setBottomOffset(
                                this.resources.getDimensionPixelSize(
                                    2131165920
                                )
                            )
                        }
                        val pDFPageAdapter2 =
                            PDFPageAdapter(this, this, pdfCore)
                        readerView!!.setAdapter(pDFPageAdapter2)
                        readerView!!.setOnPageOrientationChangeListener(ActivityRef(this))
                        readerView!!.setDeleteAnnotation(StampPlacer(this))
                        readerView!!.setAddTextListener(MultiTypeHolder(this, 3))
                        val preferences: SharedPreferences = getPreferences(0)
                        readerView!!.setDisplayedViewIndex(
                            preferences.getInt(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + defaultTitle, 0
                            )
                        )
                        readerView!!.scrollHandle = this.scrollHandle
                        scrollHandle.setupLayout(readerView)
                        pageFrame!!.addView(readerView)
                    }
                    handler!!.postDelayed(ActivityActionTask2(this, 0), 500L)
                }
            }
            else -> {
                when (message.what) {
                    200 -> {
                        hasChanges = true
                        alignLayout!!.performClick()
                    }

                    201 -> {
                        isEditing = true
                        editPanel!!.performClick()
                    }

                    202 -> {
                        isLoading = true
                        annotateBar!!.performClick()
                    }

                    203 -> {
                        updateOverlayBounds(true)
                    }
                    204 -> {
                        if (this.editMode == 2 || this.editMode == 3) {
                            cancelButton!!.visibility = View.GONE
                            loadingBar!!.visibility = View.VISIBLE
                        } else if (this.editMode == defaultMode) {
                            backImage!!.visibility = View.GONE
                            loadingBar2!!.visibility = View.VISIBLE
                        }
                    }

                    205 -> if (saveButton == null) {
                        val inflate = findViewById<ViewStub>(2131363293).inflate()
                        saveButton = inflate.findViewById(2131362190)
                        saveButton!!.setOnClickListener(this)
                        progressBar = inflate.findViewById(2131362907)
                        val textView = inflate.findViewById<TextView>(2131363508)
                        if (currentPage == 4) {
                            textView.text = getString(2131886237)
                        } else {
                            textView.text = getString(2131886236)
                        }
                    }

                    else -> {}
                }
            }
        }
        if (message.what == 105) {
            if (pdfCore != null) {
                anchorView!!.setBackgroundColor(0)
                anchorView!!.visibility = View.GONE
            }
        }
    }

    fun showOptionsMenu() {
        val fileItem: FileItem? = this.currentDocument
        val muPDFCore: PdfPageRenderer? = pdfCore
        val menuToken = PreviewCallback(this)
        try {
            val persistentDialog = PersistentDialog(this@PDFPreviewActivity)
            val inflate = LayoutInflater.from(this@PDFPreviewActivity).inflate(2131558509, null as ViewGroup?)

            val headerLayout: View = inflate.findViewById<RelativeLayout>(2131362410)
            val tvName = inflate.findViewById<TextView>(2131362405)
            val tvPage = inflate.findViewById<TextView>(2131362406)
            val tvDate = inflate.findViewById<TextView>(2131362400)
            val tvPdfSize = inflate.findViewById<TextView>(2131362413)
            val imgPreview = inflate.findViewById<ImageView>(2131362412)
            val tvImg = inflate.findViewById<TextView>(2131362411)
            val viewAsPdf: View = inflate.findViewById<TextView>(2131362407)
            val createEditAction: View = inflate.findViewById<TextView>(2131362403)
            val copyPdf: View = inflate.findViewById<TextView>(2131362399)
            val createFormAction: View = inflate.findViewById<TextView>(2131362401)
            val extraAction: View = inflate.findViewById<TextView>(2131362409)
            val imgFavorite = inflate.findViewById<ImageView>(2131362391)
            val createBookmark = inflate.findViewById<View>(2131363744)
            if (MenuConfig.getInstance().premiumEntryEnabled) {
                createBookmark!!.visibility = View.VISIBLE
            } else {
                createBookmark!!.visibility = View.GONE
            }
            val opScanActive = inflate.findViewById<View>(2131363222)
            val mergeAction = inflate.findViewById<View>(2131363730)
            if (MenuConfig.getInstance().mergeEnabled) {
                mergeAction!!.visibility = View.VISIBLE
            } else {
                mergeAction!!.visibility = View.GONE
            }
            inflate.findViewById<View>(2131363232)
            val replacePaperOption = inflate.findViewById<View>(2131363745)
            if (FeatureFlags.getInstance().replacePaperEnabled) {
                replacePaperOption!!.visibility = View.VISIBLE
            } else {
                replacePaperOption!!.visibility = View.GONE
            }
            if (fileItem != null) {
                if (JsonHelper.isFavorite(fileItem.settingsJson)) {
                    if (AppSettings.getInstance(this@PDFPreviewActivity).nightMode) {
                        imgFavorite!!.setImageResource(2131624054)
                    } else {
                        imgFavorite!!.setImageResource(2131624037)
                    }
                } else {
                    val typedValue = TypedValue()
                    if (kotlinx.coroutines.B_2.r(this@PDFPreviewActivity) && this@PDFPreviewActivity.theme != null) {
                        this@PDFPreviewActivity.theme.resolveAttribute(
                            2130969258,
                            typedValue,
                            true
                        )
                    }
                    val resourceId = typedValue.resourceId
                    if (resourceId > 0) {
                        imgFavorite!!.setImageResource(resourceId)
                    }
                }
                tvName!!.text = fileItem.name
                var cachedPageCount = JsonHelper.getPageCount(fileItem.settingsJson)
                if (cachedPageCount <= 0) {
                    if (muPDFCore != null) {
                        cachedPageCount = muPDFCore.countPages()
                    }
                    if (cachedPageCount < 0) {
                        cachedPageCount = 0
                    }
                }
                tvPage!!.text =
                    String.format(
                        if ((Build.VERSION.SDK_INT >= 24)) LocaleCompat.firstLocale(
                            resources.configuration.locales
                        ) else this.resources.configuration.locale,
                        StringDecoder.decode("", ""),
                        cachedPageCount
                    )
                if (fileItem.encrypted) {
                    headerLayout.visibility = View.VISIBLE
                } else {
                    headerLayout.visibility = View.GONE
                    imgPreview!!.setImageResource(if (AppSettings.getInstance(this@PDFPreviewActivity).nightMode) 2131623981 else 2131623982)
                    Executors.newSingleThreadExecutor().execute(
                        BitmapRenderTask(
                            this@PDFPreviewActivity,
                            muPDFCore,
                            imgPreview
                        )
                    )
                }
                val today = getString(2131886251)
                val yesterday = getString(2131886256)
                tvDate!!.text = PaperUtil.formatDate(fileItem.modifiedTime, today, yesterday)
                if (fileItem.isSizeHidden()) {
                    tvPdfSize!!.visibility = View.GONE
                } else {
                    tvPdfSize!!.visibility = View.VISIBLE
                    tvPdfSize.text = Formatter.formatShortFileSize(
                        this@PDFPreviewActivity,
                        FileUtils2.getFileLength(fileItem.storagePath)
                    )
                }
                tvImg!!.visibility = View.GONE
                if (fileItem.encrypted) {
                    val drawable = resources.getDrawable(2131231149)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvImg.setCompoundDrawablesRelative(drawable, null, null, null)
                    tvImg.text = this@PDFPreviewActivity.resources.getString(
                        2131887046
                    )
                } else {
                    val drawable2 = resources.getDrawable(2131231140)
                    drawable2.setBounds(
                        0,
                        0,
                        drawable2.minimumWidth,
                        drawable2.minimumHeight
                    )
                    tvImg.setCompoundDrawablesRelative(drawable2, null, null, null)
                    tvImg.text = this@PDFPreviewActivity.resources.getString(2131886870)
                }
                tvImg.setOnClickListener(
                    MultiActionClickListener(menuToken, fileItem, persistentDialog)
                )
                createEditAction.setOnClickListener(
                    MenuOptionClickListener(
                        3, menuToken, fileItem, persistentDialog
                    )
                )
                copyPdf.setOnClickListener(
                    ActionClickListener(
                        menuToken, fileItem, createBookmark, persistentDialog
                    )
                )
                viewAsPdf.setOnClickListener(
                    ActionClickListener3(
                        this@PDFPreviewActivity, menuToken, fileItem, persistentDialog
                    )
                )
                extraAction.setOnClickListener(
                    PreviewActionClickListener(
                        menuToken, fileItem, replacePaperOption, persistentDialog
                    )
                )
                createFormAction.setOnClickListener(
                    PreviewConfirmClickListener(
                        this@PDFPreviewActivity, menuToken, fileItem, persistentDialog
                    )
                )
                imgFavorite!!.setOnClickListener(
                    ActionClickListener2(
                        2, menuToken, fileItem, persistentDialog
                    )
                )
                opScanActive!!.setOnClickListener(
                    MenuOptionClickListener(menuToken, fileItem, mergeAction, persistentDialog)
                )
                persistentDialog.setContentView(inflate)
                if (persistentDialog.getDelegate() != null) {
                    val viewById = persistentDialog.getDelegate().findViewById<View>(2131362267)
                    if (viewById != null) {
                        viewById.setBackgroundColor(
                            applicationContext.resources.getColor(
                                2131099737
                            )
                        )
                    }
                }
                val nightMode = AppSettings.getInstance(this@PDFPreviewActivity).nightMode
                persistentDialog.applyWindowColors(
                    applicationContext.resources.getColor(2131100515),
                    applicationContext.resources.getColor(2131100512),
                    nightMode,
                    false
                )
                persistentDialog.show()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    final override fun onShow() {
        isClosing = true
        isLocked = false
        AppUtils.sFlag = false
        val storedLongs: LongArray? = PrefsCache.getStoredLongs(this, null)
        if (storedLongs != null && storedLongs.size == 3 && this.readerView != null) {
            AppUtils.lastUpdateMillis = storedLongs[0]
            lastSaveTime = storedLongs[1]
            if (lastSaveTime > storedLongs[2] - 1) {
                lastSaveTime = storedLongs[2] - 1
            }
            if (lastSaveTime > 0) {
                lastSaveTime -= 1
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            this.readerView!!.setDisplayedViewIndex(AppUtils.lastUpdateMillis.toInt())
            readerView!!.post(Runnable {
                if (readerView != null) {
                    readerView!!.setCurrentSearchBoxIdx(lastSaveTime)
                }
                sendCurrentPageEvent()
            })
        } else {
            PrefsCache.getStoredLongs(this, "")
            StringDecoder.decode("", "")
            val searchResult = DocumentFileHelper.current
            if (searchResult != null) {
                val length = searchResult.searchBoxes.size
                if (length > 0) {
                    if (lastSaveTime > 0 && lastSaveTime <= length - 1) {
                        lastSaveTime -= 1
                        readerView?.setCurrentSearchBoxIdx(lastSaveTime)
                    } else {
                        notifyPageChanged(-1, false)
                    }
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
            }
        }
    }

    fun showExportDialog(shareCallback: ShareCallback) {
        val str =
            if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) exportName else if (TextUtils.equals(
                    sourceType,
                    StringDecoder.decode("", "")
                )
            ) (if (isSpecialPageType()) exportName else StringDecoder.decode(
                "",
                ""
            )) else StringDecoder.decode("", "")
        AnalyticsEvents.logEvent(
            this,
            StringDecoder.decode("", ""),
            displayName + StringDecoder.decode("", "") + str
        )
        val config = DialogConfig()
        val str2 = resources.getString(2131886751)
        val str3 = resources.getString(2131886750)
        config.title = str2
        config.message = str3
        config.negativeText = this@PDFPreviewActivity.resources.getString(2131886178)
        config.positiveText = this@PDFPreviewActivity.resources.getString(2131886749)
        WeakDialogHolder.showDialog(this, config, ShareDialogCallback(this, str, shareCallback))
    }

    final override fun onHide() {
        isClosing = false
        isLocked = false
        AppUtils.sFlag = false
        isReady = false
        lastSaveTime = 0
    }

    @JvmField
    var hasPendingExport = false
    var isPreviewMode = false
    var documentName: String? = null
    lateinit var colorListAdapter: ColorListAdapter
    var activityResultListener: ImagePicker.PickHandler? = null
    var pageRenderer: PdfPageRenderer? = null
    var selectedPosition = 0
    lateinit var progressTextView: TextView
    lateinit var closeIconView: ImageView
    lateinit var backButton2: AppCompatImageView
    val defaultSpacing: Int = DEFAULT_SPACING
    var zoomScale = 0f
    @JvmField
    val isCancelled: AtomicBoolean = AtomicBoolean(false)


    fun exportDocument() {
        if (hasPendingExport) {
            if (hasUnsavedChanges) {
                return
            }
            if (!exportStarted) {
                exportStarted = true
                AnalyticsEvents.logEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            isLoaded = true
            runOnUiThread(PreviewLayoutRunnable(this, 3))
        } else {
            runOnUiThread(PreviewToolbarRunnable(this, 3))
        }
    }

    fun exportPageToPdf(pageIndex: Int, cb: ActionCallback) {
        val sdf: DateFormat = SimpleDateFormat(this.resources.getString(R.string.dd_MM_yyyy_hh_mm))
        StorageHelper.getInstance()
        val folderName = "" + previewEntity!!.id
        val outName: String = StringDecoder.decode(
            "",
            ""
        ) + sdf.format(Date()) + StringDecoder.decode("", "")
        val f2: File = File(StorageHelper.getInternalTempDir(), folderName)
        if (!f2.exists()) {
            f2.mkdirs()
        }
        val outPath = PathUtils.appendTwo(StringBuilder().append(f2.path), File.separator, outName)
        val listener = PdfEventForwarder(
            this,
            cb,
            outPath,
            pageIndex
        )
        isCancelled.set(false)
        val rendererState = PdfPageRenderer.FIRST_PAGE
        ExecutorManager.getDefaultExecutor()
            .execute(DrawPdfTask(outPath, previewEntity!!.path, editedPages, pendingFileName, listener, null))
    }

    fun handleDocumentReady(loaded: Boolean, checkState: Boolean) {
        if (checkState) {
            if (!isClosing && !isLocked) {
                pageState?.setExtraVisible(loaded)
            }
            if (!loaded && DocumentFileHelper.current != null) {
                hideHint()
                MessageUtils.showMessageToast(this, getString(2131886646))
            }
        } else {
            pageState?.setExtraVisible(loaded)
        }
    }

    // Restores the saved page and search box position, or steps to the next search box.
    final override fun onCancel() {
        isClosing = false
        isLocked = true
        AppUtils.sFlag = false
        val ls = PrefsCache.getStoredLongs(this, null)
        if (ls != null && ls.size == 3 && readerView != null) {
            AppUtils.lastUpdateMillis = ls[0]
            lastSaveTime = ls[1]
            val lastTotal = ls[2]
            if (lastSaveTime >= 0) {
                lastSaveTime++
            }
            if (lastSaveTime > lastTotal - 1) {
                lastSaveTime = lastTotal - 1
            }
            StringDecoder.decode(
                "",
                ""
            )
            StringDecoder.decode(
                "",
                ""
            )
            StringDecoder.decode(
                "",
                ""
            )
            readerView!!.setDisplayedViewIndex(AppUtils.lastUpdateMillis.toInt())
            readerView!!.post(Runnable {
                val view: PDFReaderView? = readerView
                view?.setCurrentSearchBoxIdx(lastSaveTime)
                sendCurrentPageEvent()
            })
        } else {
            PrefsCache.getStoredLongs(this, "")
            StringDecoder.decode(
                "",
                ""
            )
            val docFile = DocumentFileHelper.current
            if (docFile != null) {
                val totalPages = docFile.searchBoxes.size
                if (totalPages <= 0) {
                    return
                }
                if (lastSaveTime < 0 || lastSaveTime >= totalPages - 1) {
                    notifyPageChanged(1, false)
                } else {
                    lastSaveTime++
                    readerView?.setCurrentSearchBoxIdx(lastSaveTime)
                }
                StringDecoder.decode(
                    "",
                    ""
                )
                StringDecoder.decode(
                    "",
                    ""
                )
            }
        }
    }

    fun selectColor(color: String?) {
        if (readerView != null && !TextUtils.isEmpty(color)) {
            val optionViews = colorOptionViews
            if (optionViews != null && optionViews.size() > 0) {
                for (i in 0 until optionViews.size()) {
                    optionViews.get(i).setBackgroundResource(R.drawable.item_bg)
                }
            }
            val view: View? = colorOptionsByColor.get(color!!)
            if (view != null) {
                view.setBackgroundResource(R.drawable.item_bg2)
            }
            TransitionManager.beginDelayedTransition(colorScrollView, AutoTransition())
            paintColor = color
            DoodleConfig.Holder.instance.color = Color.parseColor(color)
            saveDrawingSettings()
            val reader: ReaderView? = readerView
            if (reader != null) {
                val pageView = reader.findPageView(currentPage2, false) as PageView?
                if (pageView == null) {
                    return
                }
                val a: PDFFreeTextEditView? = pageView.freeTextEditView
                if (a != null) {
                    a.setTextColor(Color.parseColor(color))
                    pageView.freeTextEditView.invalidate()
                }
            }
        }
    }

    fun showActionDialog(pageIndex: Int, flag: Boolean) {
        val alertDialogBean: DialogConfig = DialogConfig()
        var title: String = this.resources.getString(2131886813)
        var s: String = this.resources.getString(2131886288)
        var one: String = this.resources.getString(2131886266)
        if (pageIndex == 1) {
            title = this.resources.getString(R.string.add_pageTitle)
            s = this.resources.getString(R.string.add_pageMsg, this.getString(R.string.external_storage_4))
            one = this.resources.getString(R.string.external_storage_4)
        } else if (pageIndex == 3) {
            title = this.getString(R.string.change_pageTitle)
            s = this.getString(R.string.change_pageMsg, this.getString(R.string.external_storage_4))
            one = this.resources.getString(R.string.external_storage_4)
        } else if (pageIndex == 5) {
            title = this.getString(R.string.insertFileTitle)
            s = this.getString(R.string.insertFileMsg, this.getString(R.string.external_storage_4))
            one = this.resources.getString(R.string.external_storage_4)
        } else if (pageIndex == 6) {
            title = this.getString(R.string.deletePageTitle)
            s = this.getString(R.string.deletePageMsg, this.getString(R.string.external_storage_4))
            one = this.resources.getString(R.string.external_storage_4)
        } else if (pageIndex == 8 || pageIndex == 9) {
            title = this.getString(2131886816)
            val message = this.getString(
                R.string.share_pdfMsg,
                this.getString(R.string.external_storage_4)
            )
            s = Html.fromHtml(message).toString()
            one = this.resources.getString(R.string.external_storage_4)
        }
        alertDialogBean.title = title
        alertDialogBean.message = s
        alertDialogBean.positiveText = one
        alertDialogBean.negativeText =
            this.resources.getString(R.string.permission)
        WeakDialogHolder.showDialog(
            this,
            alertDialogBean,
            PreviewDialogActionListener(this, flag, pageIndex)
        )
    }

    final override fun onAction(action: String, intent: Intent) {
        if (action == StringDecoder.decode(
                "",
                ""
            )
        ) {
            val total = intent.getIntExtra(
                StringDecoder.decode("", ""), 0
            )
            StringDecoder.decode(
                "",
                ""
            )
            val pageIndex = intent.getIntExtra(
                StringDecoder.decode("", ""), 0
            )
            if (pageProgressMap == null) {
                pageProgressMap = SparseIntArray()
            }
            pageProgressMap!!.put(pageIndex, total)
            if (readerView != null && pageIndex == readerView!!.getDisplayedViewIndex() && total <= 0) {
                cancelPageAnimation()
            }
        }
        if (anchorView != null && anchorView!!.getVisibility() != View.GONE) {
            anchorView!!.setVisibility(View.GONE)
        }
    }

    fun setUndoEnabled(b: Boolean) {
        if (pageInfoLayout != null) {
            pageInfoLayout!!.setEnabled(b)
            closeIconView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (b) R.color.irsRed else R.color.graySs
                ), PorterDuff.Mode.MULTIPLY
            )
        }
    }

    // Undo and redo of the top bar are offered while editing is on (false: both off).
    fun updateEditState(enabled: Boolean) {
        setUndoEnabled(enabled)
        setRedoEnabled(enabled)
    }

    // After an edit: undo and redo are offered once the document holds changes.
    fun updateEditState() {
        val core = pdfCore
        updateEditState(hasChanges || core != null && core.hasChanges())
    }

    // A document opened afresh (true) has nothing to take back yet.
    fun setDefaultEditState(isDefault: Boolean) {
        updateEditState(!isDefault)
    }

    fun showStampMode() {
        val eventState = AnalyticsEvents.DEFAULT_MODE
        AnalyticsEvents.logScreenEvent(
            this,
            StringDecoder.decode(
                "",
                ""
            ),
            StringDecoder.decode(
                "",
                ""
            )
        )
        editMode = defaultMode
        backButton.setVisibility(View.GONE)
        undoButton.setVisibility(View.GONE)
        redoButton.setVisibility(View.GONE)
        fileNameText.setVisibility(View.GONE)
        fileNameView.setText(R.string.stamp_annotations)
        containerLayout.setVisibility(View.VISIBLE)
        loadingBar2.setVisibility(View.GONE)
        backImage.setVisibility(View.VISIBLE)
        editToolbar.setVisibility(View.VISIBLE)
        annotationContainer.setVisibility(View.GONE)
        val pageListAdapter = pageAdapter!!
        val list = allItems
        val ca = pageListAdapter.items
        ca.clear()
        ca.addAll(list)
        pageListAdapter.notifyDataSetChanged()
        cancelSelection()
        if (readerView != null) {
            readerView!!.setMode(PDFReaderView.Mode.Stamp)
            readerView!!.setCanSelectDelete(true)
        }
        updateEditState(false)
        updateBottomMargins(true)
        val color =
            ContextCompat.getColor(this, R.color.toolbarBgColor)
        setNavigationBarColor2(color)
        if (DeviceInfo.isSupported()) {
            setNavigationBarBackground(color)
        }
    }

    fun setRedoEnabled(b: Boolean) {
        if (toolsLayout != null) {
            toolsLayout!!.setEnabled(b)
            iconView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (b) R.color.irsRed else R.color.graySs
                ), PorterDuff.Mode.MULTIPLY
            )
        }
    }

    fun showMainToolbar2() {
        editMode = 0
        slideViewVisibility(annotationContainer, true)
        backButton.setVisibility(View.VISIBLE)
        undoButton.setVisibility(View.VISIBLE)
        redoButton.setVisibility(View.VISIBLE)
        editToolbar.setVisibility(View.GONE)
        fileNameView.setText(defaultTitle)
        backImage.setVisibility(View.VISIBLE)
        containerLayout.setVisibility(View.GONE)
        loadingBar2.setVisibility(View.GONE)
        val color = ContextCompat.getColor(this, R.color.tabTextColor)
        setNavigationBarColor2(color)
        if (DeviceInfo.isSupported()) {
            setNavigationBarBackground(color)
        }
    }

    final override fun onNameChanged(name: String) {
        val docFile = DocumentFileHelper.current
        if (docFile != null && !TextUtils.equals(name, docFile.text)) {
            DocumentFileHelper.current = null
            readerView?.resetSearch()
        }
        handleDocumentReady(false, false)
        isReady = false
        AppUtils.sFlag = false
    }

    fun loadAdThenRun() {
        StringDecoder.decode(
            "",
            ""
        )
        synchronized(SyncLock::class.java) {}
        StorageDialog.checkStorage(
            this,
            35603587L,
            CallbackDispatcher(this, 2)
        )
    }

    fun slideViewVisibility(
        view: View?,
        isVisible: Boolean
    ) {
        if (view != null) {
            if (view.getVisibility() == View.GONE && isVisible) {
                val height: Int = view.getHeight()
                val to = AdConfigHelper.dpToPxDensity(this, 60f) + height
                val animation: Animation = TranslateAnimation(
                    0f, 0f, to.toFloat(), 0f
                )
                animation.setDuration(300)
                animation.setInterpolator(AccelerateDecelerateInterpolator())
                animation.setAnimationListener(ShowAnimationListener(view))
                view.startAnimation(animation)
            } else if (view.getVisibility() == View.VISIBLE) {
                val height: Int = view.getHeight()
                val to = AdConfigHelper.dpToPxDensity(this, 60f) + height
                val animation: Animation = TranslateAnimation(
                    0f, 0f, 0f, to.toFloat()
                )
                animation.setDuration(200)
                animation.setAnimationListener(HideAnimationListener(view))
                view.startAnimation(animation)
            }
        }
    }

    fun checkStoragePermission() {
        StringDecoder.decode(
            "",
            ""
        )
        Objects.toString(documentUri)
        synchronized(SyncLock::class.java) {}
        val uri: Uri? = documentUri
        if (uri == null) {
            return
        }
        if ((if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager() else false) ||
            File(Uri.decode(uri.encodedPath)).canRead()
        ) {
            runBackgroundTask()
        } else if (Connectivity.isAndroid11OrLater()) {
            showPermissionDialog()
        } else {
            pendingClassName = this.javaClass.simpleName
            PermissionChecker.setPendingTag(pendingClassName)
            PermissionChecker.callback = object :
                PermissionChecker.PermissionResultListener {
                override fun onRationaleNeeded() {
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    synchronized(SyncLock::class.java) {}
                    val activity: BasePreviewActivity = this@PDFPreviewActivity
                    val id: Int = DEFAULT_SPACING
                    activity.showPermissionDialog()
                }

                override fun onGranted() {
                    val id: Int = DEFAULT_SPACING
                    this@PDFPreviewActivity.runBackgroundTask()
                }
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
            ) {
                val resultListener: PermissionChecker.PermissionResultListener? =
                    PermissionChecker.callback
                resultListener?.onGranted()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val resultListener: PermissionChecker.PermissionResultListener? =
                    PermissionChecker.callback
                resultListener?.onRationaleNeeded()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 120
                )
            }
        }
    }

    fun showStrokeSizeBar(
        color: String?,
        paintSize: Int,
        isSelected: Boolean
    ) {
        if (isSelected) {
            if (drawingPanel.getVisibility() != View.VISIBLE) {
                drawingPanel.setVisibility(View.VISIBLE)
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                if (drawingBoardType == DrawingBoardType.TEXT) {
                    TextSeekBarStyle.apply(pageSeekBar)
                } else {
                    PaintSeekBarStyle.apply(pageSeekBar)
                }
            }
            this.paintSize = paintSize
            bottomBar2.setVisibility(View.VISIBLE)
            colorScrollView.setVisibility(View.VISIBLE)
            progressText.setText("" + this.paintSize)
            pageSeekBar.setProgress(this.paintSize)
            selectColor(color)
            val selected: View? =
                colorOptionsByColor.get(paintColor!!)
            if (selected != null) {
                selectColor(paintColor)
                colorScrollView.post(ScrollToViewRunnable(0, this, selected))
            }
        } else {
            bottomBar2.setVisibility(View.GONE)
            colorScrollView.setVisibility(View.GONE)
        }
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        StringDecoder.decode(
            "",
            ""
        )
        StringDecoder.decode(
            "",
            ""
        )
        synchronized(SyncLock::class.java) {}
        when (requestCode) {
            0 -> {
                if (resultCode >= 0) {
                    if (readerView != null) {
                        readerView!!.setDisplayedViewIndex(resultCode)
                    }
                }
            }

            1 -> {
                if (resultCode == 0) {
                    MessageUtils.showMessageToast(this, getString(R.string.save_cancelled))
                }
            }

            2 -> {
                val handler = this.activityResultListener
                if (handler != null && resultCode == RESULT_OK) {
                    val uri: Uri? =
                        data!!.getData()
                    PDFPageView.addImage(
                        handler.outer.pageView,
                        uri
                    )
                }
            }

            30, 120 -> {
                checkStoragePermission()
            }

            10018 -> {
                if (resultCode == 20007) {
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    DebugLog.logFinish()
                    finish()
                }
            }

            10023 -> if (kotlinx.coroutines.B_2.r(this)) {
                AnalyticsEvents.logValueEvent(
                    this,
                    StringDecoder.decode(
                        "",
                        ""
                    ), displayName
                )
            }

            19900 -> {
                if (resultCode == RESULT_OK) {
                    try {
                        val uri: Uri? = data!!.getData()
                        if (uri != null) {
                            val viewIntent = Intent(
                                StringDecoder.decode(
                                    "",
                                    ""
                                )
                            )
                            val type = contentResolver.getType(uri)
                            StringDecoder.decode(
                                "",
                                ""
                            )
                            DebugLog.logOpen()
                            viewIntent.setDataAndType(uri, type)
                            viewIntent.addFlags(1)
                            startActivity(viewIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            60000 -> {
                AnalyticsEvents.handleActivityResult(this)
            }

            else -> {}
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    var passwordDialog: PasswordDialog? = null
    var signPath: String? = null
    var penWidth = 0
    var cancelIcon: AppCompatImageView? = null
    @JvmField
    var currentMode = 0
    var loadFile2 = false
    var currentPageNo = 0

    /**
     * Back press is handled as a chain of cases. Only the first matching case runs, and each one
     * either returns or ends the if-chain.
     */
    override fun onBackPressed() {
        // Visibility 0 is View.VISIBLE, so back is swallowed while the anchor view is shown.
        if (anchorView.visibility == 0) return
        if (topBarMode == TopBarMode.Search) {
            exitSearchMode()
            return
        }
        if (isSpecialPageType()) {
            // While a PDF-to-Word conversion is running, leaving needs the user's consent. Only
            // the negative button shows the optional ad, sets result 20014 and finishes; the
            // positive button keeps the screen open.
            if (PDF2WordHelper.isConverting2()) {
                showExportDialog(object :
                    ShareCallback {
                    override fun onPositive() {

                    }

                    override fun onNegative() {
                        if (MemoryUtil.isAdEnabled(this@PDFPreviewActivity) && AdConfigHelper.isOpenPreviewExitFullAd(this@PDFPreviewActivity)) {
                            ActivityHelper.showAd(this@PDFPreviewActivity)
                        }
                        // Result code 20014 is also set on the non-converting path, so the caller
                        // gets the same result either way.
                        setResult(20014)
                        finish()
                    }

                })
                return
            }
            if (MemoryUtil.isAdEnabled(this@PDFPreviewActivity) && AdConfigHelper.isOpenPreviewExitFullAd(this@PDFPreviewActivity)) {
                ActivityHelper.showAd(this@PDFPreviewActivity)
            }
            setResult(20014)
            finish()
            return
        }
        if (currentMode == 2) {
            // In mode 2, unsaved doodle edits open the action dialog instead of leaving. With no
            // edits, the toolbar is restored, the edit listener is detached, and the document is
            // exported before the page is refreshed.
            if (pdfCore != null && pdfCore!!.hasDoodleEdit()) {
                showActionDialog(
                    0,
                    false
                )
            } else {
                showMainToolbar()
                val readerView = this.readerView
                if (readerView != null && readerView.editListener != null) readerView.editListener = null
                enterViewingMode()
                cancelPageAnimation()
                setRedoEnabled(false)
                setUndoEnabled(false)
                exportDocument()
                // Message 300 is only posted once a document is loaded, so the handler never works
                // on an empty reader.
                if (isDocumentLoaded) {
                    handler!!.sendEmptyMessage(300)
                }
            }
        } else if (currentMode == 3) {
            // The current page has pending edits, or free-text annotations exist in the document
            val readerView = this.readerView
            // The null check on findPageView runs before the lambda, so the lambda always gets a
            // view. Because of operator precedence, a non-empty free-text map counts as an edit
            // even when the page view is not a PageView.
            val hasEdits = readerView != null && readerView.findPageView(currentPageNo, false) != null && currentPageNo > -1 &&
                readerView.findPageView(currentPageNo, false).let { view ->
                    view is PageView && view.pendingEdit != null || pdfCore != null && MuPDFCore.getPageFreeTextAnnotMap().isNotEmpty()
                }
            if (!hasEdits) resetSelection() else showActionDialog(
                0,
                false
            )
        } else if (currentMode == defaultMode) {
            ExecutorManager.getDefaultExecutor().execute(
                PreviewLayoutRunnable(
                    this,
                    0
                )
            )
        } else {
            // The flag is cleared whether or not the dialog path below finishes the activity.
            AppUtils.sFlag = false
            // If the export dialog is showing, back finishes with result 20006 instead of
            // restoring the view.
            if (passwordDialog == null || !passwordDialog!!.isShowing) {
                try {
                    val animSet = TransitionSet()
                    animSet.addTransition(Fade())
                    TransitionManager.beginDelayedTransition(contentContainer!!, animSet)
                    if (pageFrame != null) {
                        pageFrame = findViewById(R.id.pageFrame)
                        pageFrame!!.visibility = View.VISIBLE
                    }
                    // The scroll handle copies the annotation container's visibility. A null
                    // container or handle throws, and the catch below absorbs it.
                    val visibility = annotationContainer!!.visibility
                    scrollHandle!!.visibility = visibility
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Selection and page animation are always cancelled, even if the animation block
                // failed.
                cancelSelection()
                cancelPageAnimation()
                ExecutorManager.getDefaultExecutor().execute(
                    PreviewToolbarRunnable(
                        this,
                        0
                    )
                )
            } else {
                setResult(20006)
                finish()
            }
        }
    }

    var suppressPageToolLog = false
    var guideEventLogged = false
    lateinit var stampTipView: View
    @JvmField
    var thumbnailList: RecyclerView? = null
    var drawingBoard2: PageJumpDialog? = null
    var bottomBar3: LinearLayout? = null
    lateinit var bottomBar4: View
    lateinit var acceptButton: AppCompatImageView
    lateinit var bottomToolsBar: LinearLayout
    var textDialog: TextInputDialog? = null
    @JvmField
    var asyncTask: CountdownHintView? = null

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
                    override fun onTriggered() {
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
                                                        if (item.flipped) {
                                                            iterator.remove()
                                                            addedItems.add(item)
                                                        }
                                                    }
                                                    val changes = PageView.matchStampChanges(savedItems, currentItems)
                                                    val deletedIndexes = ArrayList<Int>()
                                                    var deletedCount = 0
                                                    var updatedCount = 0
                                                    for ((key, value) in changes) {
                                                        val rect = value?.bounds
                                                        if (value != null && rect != null) {
                                                            if (pageCore.updateOneStamp(page, key, rect, value.text,
                                                                    value.imagePath, value.geometry.scale, value.rotation) > 0) {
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
                                                        pageCore.addStamp2(page, item.bounds, "", item.imagePath, -16777216, item.rotation)
                                                    }
                                                }
                                            }
                                            runOnUiThread(TaskRunnable(this@PDFPreviewActivity, 2))
                                        }
                                        MuPDFCore.clearPageStampAnnotDataMap()
                                        runOnUiThread(DispatchRunnable(this@PDFPreviewActivity, 2))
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
                val countdownHint24 = asyncTask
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
                if (document != null && FileTypeHelper.getSourceType(document.path) == 1) {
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
                val saveCallback = SaveHandler(this)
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
                        val entry: View? = pdfReaderView.findPageView(num, false)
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
                initDrawingSettings()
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
                        if (pdfReaderView2 != null && pdfReaderView2.findPageView(this.currentPage2, false) != null) {
                            (this.readerView!!.findPageView(this.currentPage2, false) as PageView).finishTextEditing()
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
                switchPanel(true)
            }
            2131363057, 2131363061 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                if (!isEditing) {
                    val document = currentDocument
                    if (document != null && FileTypeHelper.getSourceType(document.path) == 1) {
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
                    ActivityHelper.showAd(this)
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
                this@PDFPreviewActivity.setNavigationBarColor2(color)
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
                    (pdfReaderView2.getDisplayedView() as PDFPageView?)?.setAcceptModeToPageView(-1)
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
                    if (document != null && FileTypeHelper.getSourceType(document.path) == 1) {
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
                    ActivityHelper.showAd(this)
                }
                suppressPageToolLog = false
                if (!checkWritePermission(10012)) {
                    return
                }
                val c2 = this.pdfCore
                if (c2 != null && c2.countPages() > 1) {
                    val pref = PrefsManager.getInstance(this)
                    val key = PrefKeys.PREF_KEY_SECONDARY
                    val sp: SharedPreferences? = pref.prefs
                    var isFirst = false
                    if ((sp?.getInt(key, 0) ?: 0) != 1) {
                        PrefsManager.getInstance(this).saveInt(1, key)
                        isFirst = true
                    }
                    if (isFirst) {
                        val listener = object : PreviewDialogListener {
                            override fun onDismissed() {
                                enterDrawingMode()
                            }
                        }
                        val splashDialog = SplashDialog(this, 2131951939)
                        splashDialog.handler = SplashDialog.AnimationHandler(splashDialog)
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
                if (document != null && FileTypeHelper.getSourceType(document.path) == 1) {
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
                showOptionsMenu()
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
                    OnAcceptButtonClick(cancelButton)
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
                        val entry = pdfReaderView.findPageView(this.currentPage2, false)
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
                                            core.addTextAnnotation2(key, item.bounds, item.fontName, item.color,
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
                    val pageView = pdfReaderView3.findPageView(this.currentPage2, false) as PageView?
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
                switchPanel(false)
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
                if (this.bottomBar3!!.visibility == View.VISIBLE) {
                    bottomBar3!!.visibility = View.GONE
                    val flag3 = FeatureFlags.getInstance()
                    flag3.firstRun = false
                    flag3.save()
                }
                ExecutorManager.getDefaultExecutor().execute(PreviewActionRunnable(this, 5))
            }
            2131363229, 2131363230 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(65433, 500L)) {
                    return
                }
                if (!isLoading) {
                    val document = currentDocument
                    if (document != null && FileTypeHelper.getSourceType(document.path) == 1) {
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

    var optionEnabled: Boolean = false
    var selectedEntryForWrite: Long = 0
    var actionReceiver: ActionReceiver<PDFPreviewActivity>? = null
    var freeTextActive: Boolean = false
    var secondaryMode: Boolean = false
    var contentFrame: FrameLayout? = null
    var whenChanged: Long = 0
    var actionTime: Long = 0
    val configValue: Int = 0
    var isCreated: Boolean = false
    var isFirstLoad: Boolean = false
    var layoutReady: Boolean = false
    var baseEvent: String? = null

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
                    manager.restartInput(dialog.pageInput)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(inState: Bundle?) {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!DeviceInfo.isLegacyDevice()) {
            enableCutoutShortEdges()
            makeStatusBarTransparent()
            makeNavigationBarTransparent()
            val topColor = ContextCompat.getColor(this, R.color.colorToolbar)
            val appbar = window.decorView
                .findViewById<View>(R.id.appbar)
            appbar?.setBackgroundColor(topColor)
            window.statusBarColor = topColor
            setNavigationBarColor2(ContextCompat.getColor(this, R.color.colorToolbar))
            applyStatusBarPadding()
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
        actionReceiver = ActionReceiver<PDFPreviewActivity>().apply {
            ref = WeakReference(this@PDFPreviewActivity)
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
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver!!, filter)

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
                    if (PDF2WordHelper.isConverting2()) {
                        callbacks.onError(PDF2WordHelper.waitCount)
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
            ExecutorManager.getDefaultExecutor().execute(PreviewActionRunnable(this, 1))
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
                StringUtils.appendDecoded(builder, displayName, "Xw==", "sFRL80Lo")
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
                    val pageView2 = entry.value as PDFPageView
                    pageView2.recycle()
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

        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver!!)
        }

        val progress = loadingDialog
        if (progress != null && progress.isDialogShowing()) {
            loadingDialog?.dismissDialog()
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
            val bucketTag = minuteBucket.toString() + ""
            EventLogger.log(
                this,
                StringDecoder.p("", ""),
                timeEventName,
                bucketTag
            )
        }

        AppStateFlags.previewClosed = true
        PermissionChecker.clearCallback(this::class.java.simpleName)

        if (this.isFinishing) {
            if (previewEntity != null && (actionTime - PreviewLauncher.pendingTime) > 0L) {
                PreviewLauncher.pendingFile = null
            }
            if (PDF2WordHelper.isConverting2()) {
                if (!PDF2WordHelper.cancelled) {
                    PDF2WordHelper.cancelConvert(this)
                }
            }
        }

        ConvertTaskManager.callback = null
        PDF2WordHelper.listener = null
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
        isPaused.set(true)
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
                if (view is PDFPageView) {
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
                PermissionChecker.callback?.onGranted()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.p("", ""))) {
                    StringDecoder.p("", "")
                    synchronized(SyncLock::class.java) {}
                } else {
                    StringDecoder.p("", "")
                    DebugLog.info()
                    settingsRequired = true
                }
                PermissionChecker.callback?.onDenied()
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
                ExecutorManager.getDefaultExecutor().execute(PreviewActionRunnable(this, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused.set(false)
        hasUnsavedChanges = false
        if (actionTime > 0) {
            whenChanged += System.currentTimeMillis() - actionTime
        }
        val file = pendingDocument
        if (file != null) {
            pendingDocument = null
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

    var colorOption0: LinearLayout? = null
    var colorOption1: LinearLayout? = null
    var colorOption2: LinearLayout? = null
    var colorOption3: LinearLayout? = null
    var colorOption4: LinearLayout? = null
    @JvmField
    var pageAdapter: ColorListAdapter? = null
    var colorOption5: LinearLayout? = null
    var colorOption6: LinearLayout? = null
    var colorOption8: LinearLayout? = null
    var colorOption9: LinearLayout? = null
    var colorOption10: LinearLayout? = null
    var colorLayout: LinearLayout? = null
    var colorOption13: LinearLayout? = null
    var colorOption14: LinearLayout? = null
    var toolController: ToolController? = null
    @JvmField
    var conversionHelper: PreviewLoadRunnable? = null
    var fileName: String? = null
    var hasChanges2: Boolean = false
    var pageLayout: FrameLayout? = null

    /**
     * Screen bounds covering the displayed page and the cached page views.
     */
    @JvmField
    val overlayRect = Rect()

    /** Page the overlay waits for; a touch on the reader (PreviewPageView) resets it to 0. */
    @JvmField
    var pendingPage = 0

    /** Puts the overlay bounds to the given rectangle; null empties them until updateOverlayBounds runs again. */
    fun updateSelection(bounds: Rect?) {
        if (bounds == null) {
            overlayRect.setEmpty()
        } else {
            overlayRect.set(bounds)
        }
    }

    lateinit var tempFileName: String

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
            pageViewLocation[0]+pageFrame!!.width ,
            pageViewLocation[1] +pageFrame!!.bottom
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
            val views = bottomSpacer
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
                if (value is PDFPageView) {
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
        val animationSet: TransitionSet = TransitionSet()
        animationSet.addTransition(Fade(2))
        animationSet.setDuration(150L)

        if (eraserPanel!!.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(eraserPanel!!, animationSet)
            eraserPanel!!.visibility = View.INVISIBLE
        } else if (nextPageContainer!!.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(nextPageContainer!!, animationSet)
            nextPageContainer!!.visibility = View.INVISIBLE
        }
        val animationSet2: TransitionSet = TransitionSet()
        animationSet2.addTransition(Fade(1))
        animationSet2.setDuration(300L)
        TransitionManager.beginDelayedTransition(doodlePanel!!, animationSet2)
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
                } else if (JsonHelper.getSelectType(document.settingsJson) != 0) {
                    firstTabStop = false
                }
            }
        }

        bottomBarLayout!!.visibility = if (firstTabStop) View.VISIBLE else View.GONE

        if (firstTabStop && firstMenu && kotlinx.coroutines.B_2.r(this)) {
            backButton!!.setImageResource(2131624076)
            titleText!!.setTextColor(ContextCompat.getColor(this, 2131100592))
            bottomBarLayout!!.setOnClickListener(null)
            bottomBarLayout!!.setOnClickListener(ReaderClickListener(this, 1))
        }
    }

    /** Initializes UI components and their listeners */
    fun initViews(savedInstanceState: Bundle?) {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        // Back button
        val topBackButton = findViewById<AppCompatImageView>(2131363126)
        topBackButton!!.setOnClickListener(this)

        // File name display
        fileNameView = findViewById<TextView>(2131363125)!!
        fileNameView!!.setText(defaultTitle)

        // Undo button
        undoButton = findViewById<AppCompatImageView>(2131363124)!!
        undoButton!!.setOnClickListener(this)

        annotationContainer = findViewById<ViewGroup>(2131362521)!!

        scrollHandle = findViewById<ZjScrollHandle>(2131363297)!!
        scrollHandle!!.setOnClickListener(this)
        scrollHandle!!.setVisibility(View.VISIBLE)
        pageTitleView = findViewById<TextView>(2131363331)

        editPanel = findViewById<LinearLayout>(2131363057)
        editPanel!!.setOnClickListener(this)

        val signPanel = findViewById<LinearLayout>(2131363060)
        signPanel!!.setOnClickListener(this)


        doodlePanel = findViewById<ViewGroup>(2131362832)
        selectionView = findViewById<View>(2131363056)
        selectionView!!.setOnClickListener(this)

        printView = findViewById<View>(2131363207)
        printView!!.setOnClickListener(this)

        annotateContainer = findViewById<ViewGroup>(2131363209)
        annotateContainer!!.setOnClickListener(this)

        bottomSpacer = findViewById<View>(2131363736)

        signContainer = findViewById<ViewGroup>(2131363208)
        signContainer!!.setOnClickListener(this)

        bottomBar4 = findViewById<View>(2131363735)!!

        shadowView = findViewById<View>(2131363062)
        shadowView!!.setOnClickListener(this)

        handleView = findViewById<View>(2131363061)
        handleView!!.setOnClickListener(this)

        cursorView = findViewById<View>(2131363230)
        cursorView!!.setOnClickListener(this)

        eraserPanel = findViewById<ViewGroup>(2131362834)
        nextPageContainer = findViewById<ViewGroup>(2131362833)

        val previousButton = findViewById<ImageView>(2131362669)
        previousButton!!.setOnClickListener(this)

        val nextButton = findViewById<ImageView>(2131362668)
        nextButton!!.setOnClickListener(this)

        annotateBar = findViewById<RelativeLayout>(2131363229)!!
        annotateBar!!.setOnClickListener(this)
        stampTipView = findViewById(R.id.pdf_stamp_tip)

        colorPanel = findViewById<View>(2131363737)


        if (AppSettings.getInstance().showColorPanel) {
            colorPanel!!.setVisibility(View.VISIBLE)
        }
        hintView = findViewById<ViewGroup>(2131362141)
        hintView!!.setVisibility(View.INVISIBLE)
        pageNumberText = findViewById<TextView>(2131362246)
        pageCountText = findViewById<TextView>(2131363447)

        setUndoEnabled(false)

        colorScrollView = findViewById<HorizontalScrollView>(2131363059)!!

        bottomBar = findViewById<LinearLayout>(2131363152)!!
        colorPickerLayout = findViewById<LinearLayout>(2131363159)!!
        divider = findViewById<View>(2131363160)!!


        bottomBar2 = findViewById<LinearLayout>(2131362845)!!
        colorOption0 = findViewById<LinearLayout>(2131362214)
        colorOption0!!.setOnClickListener(this)

        colorOption1 = findViewById<LinearLayout>(2131362221)
        colorOption1!!.setOnClickListener(this)

        colorOption2 = findViewById<LinearLayout>(2131362222)
        colorOption2!!.setOnClickListener(this)

        colorOption3 = findViewById<LinearLayout>(2131362223)
        colorOption3!!.setOnClickListener(this)

        colorOption4 = findViewById<LinearLayout>(2131362224)
        colorOption4!!.setOnClickListener(this)

        colorOption5 = findViewById<LinearLayout>(2131362225)
        colorOption5!!.setOnClickListener(this)

        colorOption6 = findViewById<LinearLayout>(2131362226)
        colorOption6!!.setOnClickListener(this)

        bottomNavLayout = findViewById<LinearLayout>(2131362227)
        bottomNavLayout!!.setOnClickListener(this)

        colorOption8 = findViewById<LinearLayout>(2131362228)
        colorOption8!!.setOnClickListener(this)

        colorOption9 = findViewById<LinearLayout>(2131362215)
        colorOption9!!.setOnClickListener(this)

        colorOption10 = findViewById<LinearLayout>(2131362216)
        colorOption10!!.setOnClickListener(this)

        colorLayout = findViewById<LinearLayout>(2131362217)
        colorLayout!!.setOnClickListener(this)

        bottomBar3 = findViewById<LinearLayout>(2131362218)
        bottomBar3!!.setOnClickListener(this)

        colorOption13 = findViewById<LinearLayout>(2131362219)
        colorOption13!!.setOnClickListener(this)

        colorOption14 = findViewById<LinearLayout>(2131362220)
        colorOption14!!.setOnClickListener(this)

        countText = findViewById<TextView>(2131363458)!!
        countText!!.setOnClickListener(this)

        findViewById<AppCompatImageView>(2131363155)!!.setOnClickListener(this)
        pageInfoLayout = findViewById<LinearLayout>(2131363153)
        pageInfoLayout!!.setOnClickListener(this)

        toolsLayout = findViewById<LinearLayout>(2131363154)
        toolsLayout!!.setOnClickListener(this)

        iconView = findViewById<ImageView>(2131362738)!!
        closeIconView = findViewById<ImageView>(2131362711)

        cancelButton = findViewById<AppCompatImageView>(2131363156)!!
        cancelButton!!.setOnClickListener(this)

        loadingBar = findViewById<ProgressBar>(2131362998)

        fileNameText = findViewById<TextView>(2131363633)!!
        fileNameText!!.setOnClickListener(this)

        bottomToolsBar = findViewById<LinearLayout>(2131363162)!!
        bottomToolsBar!!.setOnClickListener(this)

        pageSeekBar = findViewById<SeekBar>(2131363161)!!
        pageSeekBar!!.setMax(100)
        pageSeekBar!!.setOnSeekBarChangeListener(this)

        progressText = findViewById<TextView>(2131363611)!!

        backImage = findViewById<ImageView>(2131362624)!!

        loadingBar2 = findViewById<ProgressBar>(2131363325)!!

        containerLayout = findViewById<FrameLayout>(2131361957)!!
        containerLayout!!.setOnClickListener(this)

        // Color options
        colorOptionViews = SparseArray<View>(16)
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

        colorOptionsByColor = TreeMap<String, View>()
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor000000(), colorOption0!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFfffff(), colorOption1!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor888888(), colorOption2!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFe0000(), colorOption3!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor00f402(), colorOption4!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor1f20fb(), colorOption5!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFf00aa(), colorOption6!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor00effe(), bottomNavLayout!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFf5c02(), colorOption8!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFfc44e(), colorOption9!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor9dfe4f(), colorOption10!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor4bffb4(), colorLayout!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor4bbeff(), bottomBar3!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColor8c02ff(), colorOption13!!)
        colorOptionsByColor!!.put(IgnoreEncrypt.getColorFc6774(), colorOption14!!)

        updateBottomMargins(false)


        editToolbar = findViewById<RelativeLayout>(2131363237)!!
        editToolbar!!.setOnTouchListener(PreviewTouchListener())
        findViewById<LinearLayout>(2131362804)!!.setOnClickListener(this)


        thumbnailList = findViewById<RecyclerView>(2131363285)
        thumbnailList!!.setLayoutManager(LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false))
        val adapter = ColorListAdapter()
        adapter.items = ArrayList()
        adapter.clickListener = this
        pageAdapter = adapter
        adapter.activityHolder = ActivityHolder(this)
        thumbnailList!!.setAdapter(adapter)
        anchorView = findViewById<View>(2131363723)!!

        bottomBarLayout= findViewById<LinearLayout>(2131363151)
        bottomBarLayout!!.setOnClickListener(this)
        titleText = findViewById<AppCompatTextView>(2131363610)
        backButton = findViewById<AppCompatImageView>(2131362699)!!

        updateUndoPanel(true)

        alignLayout = findViewById<LinearLayout>(2131363058)
        alignLayout!!.setOnClickListener(this)

        backButton2 = findViewById<AppCompatImageView>(2131363123)!!
        backButton2!!.setOnClickListener(this)
        // the top bar's views as resetToolbar/showMainToolbar name them (the edit modes hide and show them under these)
        toolbarActionButton = backButton2
        editTitleView = countText
        actionIcon = findViewById<AppCompatImageView>(2131362624)
        loadingProgress = loadingBar2

        drawingPanel = findViewById<RelativeLayout>(2131363157)!!
        drawingPanel!!.setOnClickListener(this)
        redoButton = findViewById<AppCompatImageView>(2131362733)!!
        redoButton!!.setOnClickListener(this)
        overlayLayout = findViewById<RelativeLayout>(2131363239)!!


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

        scrollHandle!!.setOnTouchListener(ScrollHandleListener(this))
    }

    /** Applies the margins scaled by the zoom factor */
    fun applyZoom(zoom: Float) {
        val viewWidth = (contentTopInset * zoom).toInt()
        val viewHeight = ((if (this.isEditMode) navigationBarHeight else contentBottomInset) * zoom).toInt()
        val dividerWidth = (navigationBarHeight * zoom).toInt()
        applyMargins(viewWidth, viewHeight, dividerWidth)
    }

    /**
     * Cancel any active selection
     */
    fun cancelSelection() {
        val localReaderView: PDFReaderView? = readerView
        if (localReaderView != null) {
            localReaderView.setCanSelectDelete(false)
            val displayedView = localReaderView.displayedView as PDFPageView?
            if (displayedView != null) {
                displayedView.clearSelection()
            }
        }
    }

    var isEditing2 = false
    var isEditMode2 = false
    var isEditMode3: Boolean = false
    var loadingDialog2: TextInputDialog? = null

    fun applyMargins(topMargin: Int, bottomMargin: Int, bottomBarHeight: Int) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        applyTopMargin(topMargin, bottomMargin)
        var bottomOffset = bottomMargin
        if (DeviceInfo.isEdgeToEdge()) {
            bottomOffset -= bottomBarHeight
        }
        if (pageContainer != null) {
            val params =
                pageContainer!!.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                topMargin,
                0,
                bottomOffset
            )
            pageContainer!!.layoutParams = params
        }
        if (bottomContainer != null) {
            val params2 =
                bottomContainer!!.layoutParams as RelativeLayout.LayoutParams
            params2.setMargins(0, 0, 0, bottomBarHeight)
            bottomContainer!!.layoutParams = params2
        }
        setViewHeight(bottomBarHeight)
    }

    fun hideHintView() {
        if (hintView != null && hintView!!.visibility == View.VISIBLE) {
            val set = TransitionSet()
            set.addTransition(Fade())
            set.setDuration(200L)
            TransitionManager.beginDelayedTransition(hintView!!, set)
            hintView!!.visibility = View.INVISIBLE
        }
    }

    fun applyTopMargin(topMargin: Int, bottomMargin: Int) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (pageFrame != null) {
            val params =
                pageFrame!!.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                topMargin,
                0,
                bottomMargin
            )
            pageFrame!!.layoutParams = params
        }
    }

    fun cancelPageAnimation() {
        if (readerView != null) {
            val currentPage = readerView!!.displayedView as PDFPageView?
            if (currentPage != null) {
                currentPage.cancelAnimation()
            }
        }
    }

    fun resizeSizeIndicator(size: Int) {
        var size = size
        val params = colorPickerLayout.layoutParams as RelativeLayout.LayoutParams
        val baseSize = AdConfigHelper.dpToPxScaled(PdfApplication.getInstance(), 60f)
        params.height = baseSize
        params.width = baseSize
        colorPickerLayout.layoutParams = params
        val dotParams = LinearLayout.LayoutParams(divider.width, divider.height)
        size = AdConfigHelper.dpToPxScaled(
            PdfApplication.getInstance(),
            (size * 1.0f / 100.0f * 44.0f)
        )
        dotParams.height = size
        dotParams.width = size
        dotParams.gravity = Gravity.CENTER
        divider.layoutParams = dotParams
    }

    fun dismissPageWindow() {
        if (readerView != null) {
            val currentPage = readerView!!.displayedView as PageView?
            if (currentPage != null) {
                currentPage.copyPopupView = null
                val window = currentPage.copyPopup
                if (window != null && window.isShowing) {
                    currentPage.copyPopup!!.dismiss()
                }
            }
        }
    }

    // The scroll handle is being dragged (it sets this on down, clears it on up).
    @JvmField
    val scrollHandleTouched = AtomicBoolean(false)

    // The handle is pressed: the page indicator shows and stays while the finger is down.
    fun onScrollHandleDown(event: android.view.MotionEvent?) {
        val task = conversionHelper
        if (task != null) {
            handler.removeCallbacks(task)
        }
        pageTitleView?.visibility = View.VISIBLE
    }

    // The handle is let go: the page indicator hides 1.5 s later.
    fun onScrollHandleUp() {
        val task = conversionHelper ?: return
        handler.removeCallbacks(task)
        handler.postDelayed(task, 1500L)
    }

    // The delayed task of the scroll handle (conversionHelper): the page indicator hides.
    fun runDelayedTask() {
        pageTitleView?.visibility = View.INVISIBLE
    }

    override fun onDocumentLoaded() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (pdfCore == null) {
            return
        }
        if (!isCreated) {
            return
        }
        isCreated = false
        fileNameView!!.text = defaultTitle
        tempFileName = pdfCore!!.countPages().toString()
        pageCountText!!.text = String.format(StringDecoder.decode("", ""), tempFileName)
        updatePageLabel(0)
        if (isFirstLoad) {
            updateUndoPanel(false)
        } else {
            handler.sendEmptyMessageDelayed(203, 500)
            if (!openedFromDefaultReader) {
                isDocumentLoaded = true
                when (currentPage) {
                    1 -> {
                        handler.sendEmptyMessageDelayed(200, 300)
                    }

                    2 -> {
                        handler.sendEmptyMessageDelayed(201, 300)
                    }

                    3 -> handler.sendEmptyMessage(202)
                    4, 5 -> handler.sendEmptyMessage(205)
                    else -> isDocumentLoaded = false
                }
            }
            if (!checkDefaultReader(true, false)) {
                showAdOrBanner()
            }
            if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) {
                val mode = PDF2WordHelper.targetType
                val hasEnabledAd = AdConfig2.getInstance().enabled
                val hasFocus = this.hasWindowFocus()
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                DebugLog.flush()
                if (mode > 0 && !hasEnabledAd && !hasFocus) {
                    this.pendingFocusCheck = true
                } else {
                    if (handler.hasMessages(300)) {
                        handler.removeMessages(300)
                    }
                    handler.sendEmptyMessageDelayed(300, 500)
                }
            } else if (!isDocumentLoaded) {
                if (this.hasWindowFocus()) {
                    if (!handler.hasMessages(300)) {
                        handler.sendEmptyMessage(300)
                    }
                } else {
                    this.pendingFocusCheck = true
                }
            }
            ThreadUtil.execute(
                PreviewUpdateRunnable(
                    this,
                    1
                )
            )
        }
        if ((StringDecoder.decode("", "") == sourceType || StringDecoder.decode("", "") == sourceType) && isSpecialPageType()) {
            isEditMode = true
            annotationContainer!!.visibility = View.GONE
            backButton2!!.visibility = View.GONE
            redoButton!!.visibility = View.GONE
            undoButton!!.visibility = View.GONE
            handler.post(PreviewLayoutRunnable(this, 1))
        }
        if (isSpecialPageType()) {
            handler.sendEmptyMessage(205)
        }
    }

    fun enterDrawingMode() {
        editMode = 2
        slideViewVisibility(annotationContainer, false)
        backButton2!!.visibility = View.GONE
        undoButton!!.visibility = View.GONE
        redoButton!!.visibility = View.GONE

        countText!!.visibility = View.VISIBLE
        bottomToolsBar!!.visibility = View.GONE
        fileNameText!!.visibility = View.GONE
        bottomBar!!.visibility = View.VISIBLE

        val anim = TransitionSet()
        val slide = Slide(80)
        anim.addTransition(slide)
        anim.setDuration(200L)
        TransitionManager.beginDelayedTransition(drawingPanel, anim)
        drawingPanel!!.visibility = View.VISIBLE

        if (readerView != null) {
            val pageView = readerView!!.getViewAt(currentPage2, false) as PageView?
            if (pageView != null) {
                pageView.cancelAnimation()
                pageView.refresh()
                cancelSelection()
            }
        }

        enterViewingMode()
        cancelSelection()
        cancelPageAnimation()

        slideViewVisibility(annotationContainer, false)
        setRedoEnabled(false)
        setUndoEnabled(false)

        drawingBoardType = DrawingBoardType.DOODLE
        val previousBoardType = drawingBoardType
        acceptMode = AcceptMode.Ink

        if (readerView != null) {
            val pageView = readerView!!.displayedView as PDFPageView?
            if (pageView != null) {
                pageView.setAcceptModeToPageView(-1)
            }
        }

        scrollHandle.visibility = View.GONE
        if (readerView != null) {
            readerView!!.displayedView
            readerView!!.setMode(PDFReaderView.Mode.Drawing)
        }

        val showSettingsPanel = bottomBar2!!.visibility == View.VISIBLE && drawingBoardType == previousBoardType
        if (showSettingsPanel) {
            bottomBar2!!.visibility = View.GONE
        } else {
            initDrawingSettings()
            progressText.text = "" + paintSize
            pageSeekBar!!.progress = paintSize
            DoodleConfig.Holder.instance.strokeWidth = paintSize
            showStrokeSizeBar(paintColor, paintSize, true)

            val selectedColorView = colorOptionsByColor!!.get(paintColor)
            if (selectedColorView != null) {
                selectColor(paintColor)
                colorScrollView!!.post(PageListTask(0, this, selectedColorView))
            }
        }

        val color = ContextCompat.getColor(this, 2131100512)
        setNavigationBarColor2(color)
        if (DeviceInfo.isEdgeToEdge()) {
            setNavigationBarBackground(color)
        }
    }

    fun navigateToPage(permissionType: Int) {
        if (!kotlinx.coroutines.B_2.r(this)) {
            return
        }
        if (PermissionChecker.hasStoragePermissions(this) || Connectivity.isAndroid11OrLater()) {
            onPermissionDenied(permissionType)
            return
        }
        requestStoragePermission(4, permissionType)
    }

    override fun handleConvertResult(fileItem: FileItem?) {
        if (fileItem == null) {
            return
        }

        if (!isSpecialPageType()) {
            val progressDialog = loadingDialog
            if (progressDialog != null && progressDialog.isDialogShowing) {
                progressDialog.setOnCloseListener(null)
                progressDialog.dismissDialog()
            }
            AnalyticsEvents.trackEvent(
                this,
                StringDecoder.decode("", ""),
                displayName + StringDecoder.decode("", "")
            )
            val path = filePath
            val name = displayName
            if (kotlinx.coroutines.B_2.r(this)) {
                val count: Int? = PDF2WordHelper.checkCount
                val callback = PdfToWordCallback(this, name, fileItem, path)
                NumberCounterDialog(this, count, callback).show()
            }
            return
        }
        val event = StringDecoder.decode("", "")
        val builder = StringBuilder()
        StringUtils.appendDecoded(builder, displayName, "Xw==", "1PW2jlsm")
        AnalyticsEvents.logEvent(
            this,
            event,
            builder.append(exportName).toString()
        )
        if (TextUtils.equals(sourceType, StringDecoder.decode("", ""))) {
            PreviewLauncher.startWpsPreview(
                this,
                fileItem,
                StringDecoder.decode("", ""),
                filePath,
                true
            )
            PDF2WordHelper.updateSingleTarget()
            this.finish()
        } else {
            val pdfId = fileItem.id
            val type: String? = sourceType
            val path = filePath
            val maxImageCount = PDF2WordHelper.checkCount.toLong()
            val intent = Intent(this, ConvertResultActivity::class.java)
            intent.putExtra(IgnoreEncrypt.getPdfIdKey(), pdfId)
            intent.putExtra(StringDecoder.decode("", ""), type)
            intent.putExtra(StringDecoder.decode("", ""), path)
            intent.putExtra(StringDecoder.decode("", ""), maxImageCount)
            startActivity(intent)
            this.finish()

            EventBus.getDefault().post(ActionEvent(7))
            this.finish()
        }
    }

    /** What a touch on the page adds: a strike-out, an ink stroke or a text note. */
    enum class AcceptMode {
        StrikeOut,
        Ink,
        TextStick
    }

    /** The file options sheet's handle on this screen (its click listeners reach the screen through it). */
    class PreviewCallback(@JvmField val activity: PDFPreviewActivity)

    /** Hears the scroll handle's touches: the handle reaches this screen through [activity]. */
    class ScrollHandleListener(@JvmField val activity: PDFPreviewActivity) : ReaderView.ScrollListener

    /** The save task's handle on this screen ([outer]), also handed on to the ad after the save. */
    class SaveHandler(@JvmField val outer: PDFPreviewActivity)

    /** Hears the end of the drawing tip (SplashDialog). */
    interface PreviewDialogListener {
        fun onDismissed()
    }

    /** Hears the answer of the export tip dialog (see showExportDialog). */
    interface ShareCallback : TipDialog.TipDialogListener

    interface PageActionListener {
        fun onActionStarted()

        fun onActionFinished()

        fun onActionFailed(code: Int, message: String?)

        fun onActionCancelled()
    }
}

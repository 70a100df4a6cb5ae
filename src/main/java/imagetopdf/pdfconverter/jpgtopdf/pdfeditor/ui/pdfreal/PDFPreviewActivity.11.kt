package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import org.greenrobot.eventbus.EventBus

import app.dispatch.StringUtils

import app.preview.PdfToWordCallback
import app.preview.PageListTask
import app.preview.PreviewLauncher
import app.preview.PreviewUpdateRunnable
import app.preview.PreviewLayoutRunnable

import device.DeviceInfo
import app.file.scan.PdfPageRenderer
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.TreeMap
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderEvents
import lib.zj.pdfeditor.scroll.ZjScrollHandle
import app.base.BasePreviewActivity
import app.file.scan.ActionReceiver
import app.file.scan.Connectivity
import app.analytics.AnalyticsEvents
import app.export.DebugLog
import app.image.io.StringDecoder
import app.ads3.AdConfig2
import app.adconfig.AdConfigHelper
import app.edgetoedge.EdgeToEdge
import permission.PermissionChecker
import app.stroke.StrokeSettings
import ui.callback.DialogListener
import app.board.OnPdfEventListener
import app.board.OnSaveListener
import model.FileItem
import events.ActionEvent

class PDFPreviewActivity : BasePreviewActivity(), ReaderEvents.Listener, View.OnClickListener, OnPdfEventListener,
    ActionReceiver.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {
    var backButton2: AppCompatImageView? = null

    var pageFrame: FrameLayout? = null
    var bottomToolsBar: LinearLayout? = null
    var annotationContainer: ViewGroup? = null
    var undoButton: AppCompatImageView? = null
    var redoButton: AppCompatImageView? = null
    var fileNameText: TextView? = null
    var editMode = -1
    var weakHandler: ActionReceiver<PDFPreviewActivity> = ActionReceiver<PDFPreviewActivity>(this)
    var readerView: PdfReaderView? = null
    var pdfCore: PdfPageRenderer? = null
    var hintView: ViewGroup? = null
    var pageContainer: ViewGroup? = null
    var drawingPanel: RelativeLayout? = null
    var bottomContainer: FrameLayout? = null
    var contentFrame: FrameLayout? = null
    var isCreated: Boolean = false
    var isFirstLoad: Boolean = false
    var currentPage = 0
    var isEditing2 = false
    var isEditMode: Boolean = false
    var currentPage2 = 0
    var pageSeekBar: SeekBar? = null
    var drawingBoardType: DrawingBoardType? = null
    lateinit var paintColor: String
    var fileNameView: TextView? = null
    var countText: TextView? = null
    var pageCountText: TextView? = null
    var bottomBar: LinearLayout? = null
    var bottomBar2: LinearLayout? = null
    lateinit var progressText: TextView
    lateinit var cancelButton: AppCompatImageView
    lateinit var colorPickerLayout: LinearLayout
    lateinit var divider: View
    var colorOptionsByColor: TreeMap<String, View>? = null
    var isEditMode2 = false
    var colorScrollView: HorizontalScrollView? = null
    var currentZoom: Int = 0
    lateinit var scrollHandle: ZjScrollHandle
    var sourceType: String? = null
    var paintSize = 0
    var previewEntity: PdfPreviewEntity? = null
    var loadingBar2: ProgressBar? = null
    var filePath: String? = null
    var defaultTitle: String? = null
    lateinit var tempFileName: String
    lateinit var acceptMode: AcceptMode

    var isEditMode3: Boolean = false

    var displayName: String? = null
    var loadingDialog2: TextInputDialog? = null
    var exportName: String? = null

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
            val set = F1.n_2()
            set.F(F1.d_2())
            set.G(200L)
            F1.m_2.a(hintView, set)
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
            val currentPage = readerView!!.displayedView as PageView2?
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
                currentPage.popupListener = null
                val window = currentPage.popupWindow
                if (window != null && window.isShowing) {
                    currentPage.popupWindow!!.dismiss()
                }
            }
        }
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
                val mode = PDF2WordHelper.getConvertMode()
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

        val anim = F1.n_2()
        val slide = F1.h(80)
        anim.F(slide)
        anim.G(200L)
        F1.m_2.a(drawingPanel, anim)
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
            val pageView = readerView!!.displayedView as PageView2?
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
            loadDrawingSettings()
            progressText.text = "" + paintSize
            pageSeekBar!!.progress = paintSize
            StrokeSettings.Holder.INSTANCE.strokeSize = paintSize
            showStrokeSizeBar(paintColor, paintSize, true)

            val selectedColorView = colorOptionsByColor!!.get(paintColor)
            if (selectedColorView != null) {
                selectColor(paintColor)
                colorScrollView!!.post(PageListTask(0, this, selectedColorView))
            }
        }

        val color = G.a_2.getColor(this, 2131100512)
        EdgeToEdge.setNavigationBarColor(this, color)
        if (DeviceInfo.isEdgeToEdge()) {
            setNavigationBarBackground(color)
        }
    }

    fun navigateToPage(permissionType: Int) {
        if (!kotlinx.coroutines.B_2.r(this)) {
            return
        }
        if (PermissionChecker.hasPermission(this) || Connectivity.isAvailable()) {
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
                this.loadingDialog.setOnCloseListener(null)
                this.loadingDialog.dismissDialog()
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
            PreviewLauncher.launch(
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

    interface PageActionListener {
        fun onActionStarted()

        fun onActionFinished()

        fun onActionFailed(code: Int, message: String?)

        fun onActionCancelled()
    }
}

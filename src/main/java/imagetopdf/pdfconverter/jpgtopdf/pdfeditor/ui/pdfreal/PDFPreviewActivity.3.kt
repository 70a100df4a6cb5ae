package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import systembar.WindowStyleHelper
import app.file.scan.PdfPageRenderer
import navbar.NavBarHelper
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.analytics.AnalyticsEvents
import app.annotation.AnnotationItem
import app.base.BasePreviewActivity
import app.image.io.StringDecoder
import device.DeviceInfo
import prefs.PrefsContext
import app.file.scan.ActionReceiver
import app.preview.PreviewUpdateRunnable
import listener.OnPdfEventListener
import listener.OnSaveListener
import ui.callback.DialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash.CrashCatchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.LinkedBlockingDeque
import lib.pdfeditor.view.Annotation
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.MuPdfState
import lib.pdfeditor.view.PageView2
import lib.pdfeditor.view.ReaderCallbacks
import lib.pdfeditor.view.ReaderView
import lib.zj.pdfeditor.scroll.ZjScrollHandle

/**
 * PDF预览界面
 *
 */
open class PDFPreviewActivity : BasePreviewActivity(), ReaderCallbacks.ModeListener, View.OnClickListener, OnPdfEventListener, ActionReceiver.ActionListener, OnSaveListener, SeekBar.OnSeekBarChangeListener, DialogListener {
    var mPageFrame: FrameLayout? = null
    var lastActionTime: Long = 0
    var lastClickTime: Long = 0
    var drawingBoardType: DrawingBoardType? = null

    var currentZoom: Int = 0

    var currentPaintColor: String? = null

    var paintSize: Int = 0

    var readerView: PreviewPageView? = null
    var pdfCore: PdfPageRenderer? = null
    var scrollHandle: ZjScrollHandle? = null
    var pageContainer: ViewGroup? = null
    var bottomPanel: RelativeLayout? = null
    var bottomBarLayout: LinearLayout? = null
    var bottomContainer: FrameLayout? = null
    var annotateBar: RelativeLayout? = null
    var filePath: String? = null
    var defaultTitle: String? = null
    var contentContainer: ViewGroup? = null
    var acceptMode: AcceptMode? = null
    var anchorView: View? = null
    var colorPanel: View? = null
    var isEditMode: Boolean = false
    var topBarMode: TopBarMode? = null
    var annotationChanged = false
    var editMode = 0
    var currentDocument: PdfPreviewEntity? = null
    var isLoaded: Boolean = false
    var hasShownTip = false
    var pinchScale = 0f

    var editedPages: ArrayList<Int?>? = null

    val callbacks = ConvertCallbacks()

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
            MuPdfState.current = null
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

    fun processPendingPdf() {
        ConvertTaskManager.reset()
        val entity = document ?: return
        // 根据待处理状态分情况处理
        if (entity.needsProcessing) {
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
            AnalyticsEvents.logShareResult(this, document)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun initData() {
    }

    final override fun getLayoutId(): Int {
        return R.layout.activity_pdf_preview;
    }

    final override fun initViews() {
        setVNavigationBar(findViewById(R.id.topSheet))
        contentContainer = findViewById(R.id.main)
        bottomPanel = findViewById(R.id.bottomOperations)

        bottomContainer = findViewById(R.id.docPager)
        pageContainer = findViewById(R.id.docNameView)
        mPageFrame = findViewById(R.id.mPageFrame)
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
            NavBarHelper.setupNavBar(mWindow)
            WindowStyleHelper.configureWindow(mWindow)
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
                        params.height = navBarHeight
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
        val pageView = readerView.displayedView as PageView2?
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
                    if (DeviceInfo.hasNavBar()) annotateMargin + navBarHeight else annotateMargin
            } else {
                docParams.bottomMargin = commonMargin
                bodyParams.bottomMargin =
                    if (DeviceInfo.hasNavBar()) commonMargin + navBarHeight else commonMargin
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

    fun saveDrawingSettings() {
        if (drawingBoardType == DrawingBoardType.DOODLE) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
            val color = currentPaintColor

            PrefsContext.forName(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putString("KEY_PDF_DOODLE_PAINT_COLOR", color).apply()
            val size = paintSize

            PrefsContext.forName(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putInt("KEY_PDF_DOODLE_PAINT_SIZE", size)
                .apply()
        } else if (drawingBoardType == DrawingBoardType.ERASER) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
        } else if (drawingBoardType == DrawingBoardType.TEXT) {
            EditSettings.saveEraserSize(this@PDFPreviewActivity, currentZoom)
            val color = currentPaintColor
            PrefsContext.forName(this@PDFPreviewActivity, "editPage")
                .getSharedPreferences("editPage", MODE_PRIVATE).edit()
                .putString("KEY_PDF_TEXT_STRICK_COLOR", color)
                .apply()
            val size = paintSize
            PrefsContext.forName(this@PDFPreviewActivity, "editPage")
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
        PDF2WordHelper.pdfEventListener = callbacks
        // 执行PDF转换操作
        PDF2WordHelper.convertPdfToWord(
            this,
            document!!.path,
            pendingFileName,
            true,
            style
        )
    }

}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.picker.grid.ColorListAdapter
import app.adconfig.AdConfigHelper
import app.analytics.AnalyticsEvents
import anim.DefaultTransition
import anim.ViewAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.base.BasePreviewActivity
import ui.callback.DialogListener
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import content.ContextCompat
import app.export.DebugLog
import device.DeviceInfo
import app.files.DialogConfig
import app.dispatch2.CallbackDispatcher
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils.DrawingBoardType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import lib.pdfeditor.view.ImagePicker
import lib.pdfeditor.view.PDFPageView
import lib.pdfeditor.view.PDFReaderView
import lib.pdfeditor.view.PageView
import lib.pdfeditor.view.ReaderView
import lib.pdfeditor.view.ResultHandler
import lib.pdfeditor.view.SearchResult
import lib.zj.sticker.PDFFreeTextEditView
import paint.PaintConfig
import pdfevent.OnPdfEventListener
import pdfevent.OnSaveListener
import app.file.scan.ActionReceiver
import app.file.scan.Connectivity
import app.file.scan.DrawPdfTask
import app.file.scan.PdfPageRenderer
import app.file.scan.PrefsCache
import permission.PermissionChecker
import app.preview.PathUtils
import app.preview.PdfEventForwarder
import app.preview.PreviewDialogActionListener
import app.preview.PreviewLayoutRunnable
import app.preview.PreviewToolbarRunnable
import preview.ScrollToViewRunnable
import runtime.PermissionRequester
import seekbar.PaintSeekBarStyle
import seekbar.TextSeekBarStyle
import app.background.AppUtils
import app.edgetoedge.EdgeToEdge

open class PDFPreviewActivity : BasePreviewActivity(),
    ResultHandler.Host,
    View.OnClickListener,
    OnPdfEventListener,
    ActionReceiver.ActionListener,
    OnSaveListener,
    SeekBar.OnSeekBarChangeListener,
    DialogListener {
    var drawingBoardType: DrawingBoardType? = null
    lateinit var bottomBar2: LinearLayout
    var hasPendingExport = false
    var exportStarted = false
    lateinit var fileNameView: TextView
    lateinit var undoButton: AppCompatImageView
    lateinit var redoButton: AppCompatImageView
    lateinit var annotationContainer: ViewGroup
    var isPreviewMode = false
    var anchorView: View? = null
    lateinit var colorScrollView: HorizontalScrollView
    var documentName: String? = null
    lateinit var annotateBar: RelativeLayout
    lateinit var editToolbar: RelativeLayout
    lateinit var colorListAdapter: ColorListAdapter
    lateinit var containerLayout: FrameLayout
    var pageProgressMap: SparseIntArray? = null
    lateinit var backImage: ImageView
    var activityResultListener: ImagePicker.PickHandler? = null
    lateinit var previewEntity: PdfPreviewEntity
    var pageRenderer: PdfPageRenderer? = null
    lateinit var drawingPanel: RelativeLayout
    lateinit var backButton: AppCompatImageView
    lateinit var colorOptionsByColor: TreeMap<String, View>
    var selectedPosition = 0
    var paintColor: String? = null
    var cursorView: View? = null
    var paintSize = 0
    lateinit var pageSeekBar: SeekBar
    lateinit var progressTextView: TextView
    var colorOptionViews: SparseArray<View>? = null
    var pageInfoLayout: LinearLayout? = null
    var toolsLayout: LinearLayout? = null
    lateinit var iconView: ImageView
    lateinit var closeIconView: ImageView
    var backButton2: AppCompatImageView? = null
    var displayName: String? = null
    lateinit var loadingBar2: ProgressBar
    lateinit var fileNameText: TextView
    var readerView: PreviewPageView? = null
    val defaultMode: Int
    var lastClickTime = 0L
    val allItems: ArrayList<Any?>
    val defaultSpacing: Int
    var defaultTitle: String? = null
    var editMode = 0
    var isLoaded = false
    var currentPage = 0
    var zoomScale = 0f
    val isCancelled: AtomicBoolean
    var editedPages: ArrayList<Any?>? = null
    var isReady = false
    var lastSaveTime = 0L
    var isClosing = false
    var isLocked = false

    interface ActionCallback {
        fun onStart()

        fun onCancel()

        fun onResult(pageIndex: Int, path: String?)

        fun onFinish()
    }

    fun exportDocument() {
        if (hasPendingExport) {
            if (!isForeground) {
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
        val folderName = "" + previewEntity.id
        val outName: String = StringDecoder.decode(
            "",
            ""
        ) + sdf.format(Date()) + StringDecoder.decode("", "")
        val f2: File = File(StorageHelper.getInternalTempDir(), folderName)
        if (!f2.exists()) {
            f2.mkdirs()
        }
        val outPath = PathUtils.joinPath(StringBuilder().append(f2.path), File.separator, outName)
        val listener = PdfEventForwarder(
            this,
            cb,
            outPath,
            pageIndex
        )
        isCancelled.set(false)
        val rendererState = PdfPageRenderer.state
        ExecutorManager.getDefaultExecutor()
            .execute(DrawPdfTask(outPath, previewEntity.path, editedPages, pendingFileName, listener, null))
    }

    fun handleDocumentReady(loaded: Boolean, checkState: Boolean) {
        if (checkState) {
            if (!isClosing && !isLocked) {
                searchListener?.onSearchChanged(loaded)
            }
            if (!loaded && SearchResult.current != null) {
                hideHint()
                MessageUtils.showMessageToast(this, getString(2131886646))
            }
        } else {
            searchListener?.onSearchChanged(loaded)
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
            val docFile = SearchResult.current
            if (docFile != null) {
                val totalPages = docFile.boxes.size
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
            ViewAnimator.beginDelayed(colorScrollView, DefaultTransition())
            paintColor = color
            PaintConfig.Holder.instance.color = Color.parseColor(color)
            saveDrawingSettings()
            val reader: ReaderView? = readerView
            if (reader != null) {
                val pageView = reader.findPageView(currentPage, false) as PageView?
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

    fun showStampMode() {
        val eventState = AnalyticsEvents.eventState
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
        val pageListAdapter = colorListAdapter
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
        EdgeToEdge.setNavigationBarColor(this, color)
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
        EdgeToEdge.setNavigationBarColor(this, color)
        if (DeviceInfo.isSupported()) {
            setNavigationBarBackground(color)
        }
    }

    final override fun onNameChanged(name: String) {
        val docFile = SearchResult.current
        if (docFile != null && !TextUtils.equals(name, docFile.text)) {
            SearchResult.current = null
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
        } else if (Connectivity.isAvailable()) {
            showPermissionDialog()
        } else {
            pendingClassName = this.javaClass.simpleName
            PermissionChecker.setCallerName(pendingClassName)
            PermissionChecker.listener = object :
                PermissionChecker.PermissionResultListener {
                override fun onShowRationale() {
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
                    val id: Int = LOADING_BAR_ID
                    activity.showPermissionDialog()
                }

                override fun onGranted() {
                    val id: Int = LOADING_BAR_ID
                    this@PDFPreviewActivity.runBackgroundTask()
                }
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
            ) {
                val resultListener: PermissionChecker.PermissionResultListener? =
                    PermissionChecker.listener
                resultListener?.onGranted()
            } else if (PermissionRequester.shouldShowRationale(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val resultListener: PermissionChecker.PermissionResultListener? =
                    PermissionChecker.listener
                resultListener?.onShowRationale()
            } else {
                PermissionRequester.requestPermissions(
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
            progressTextView.setText("" + this.paintSize)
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

            10023 -> if (com.google.android.play.core.assetpacks.c_2.r(this)) {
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

    companion object {
        @JvmField
        val LOADING_BAR_ID: Int
    }
}

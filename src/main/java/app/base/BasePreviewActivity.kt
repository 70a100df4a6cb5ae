package app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.analytics.AnalyticsEvents
import ui.callback.Callback as TaskCallback
import androidx.core.app.ActivityCompat
import device.DeviceInfo
import ui.sheet.BaseDialog
import app.dispatch.TaskRunnable
import app.dispatch2.SwitchDispatcher
import org.greenrobot.eventbus.EventBus
import app.edgetoedge.ViewPositionHelper
import app.event.ItemUpdateEvent
import app.export.DebugLog
import app.file.scan.Connectivity
import app.file.scan.WeakHandler
import app.files.store.FileRecordStore
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import model.FileItem
import permission.PermissionChecker
import app.preview.SearchBar
import util.ConfigReader
import tracking.EventLogger
import androidx.media3.exoplayer.y_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2.DefaultReaderUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LinkConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.SystemBarSize
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.getNavigationSizeLiveData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.hideSystemBars
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.showSystemBars
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.systemBarState
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.B_2

abstract class BasePreviewActivity : ThemedActivity(), WeakHandler.HandlerCallback {
    @JvmField
    var isDocumentLoaded = false
    @JvmField
    var pendingFocusCheck = false
    @JvmField
    var openedFromDefaultReader = false
    @JvmField
    var insetsEnabled: Boolean = true
    @JvmField
    var loadingDialog: ProgressDialogHelper? = null
    @JvmField
    var pageState: SearchBar? = null
    @JvmField
    var renameDialog: android.app.Dialog? = null
    @JvmField
    var exitDialog: StatusDialog? = null
    @JvmField
    var exitRequested = false
    @JvmField
    var documentUri: Uri? = null
    @JvmField
    var readOnly = false
    @JvmField
    var progressDialog: ProgressDialogHelper? = null
    @JvmField
    val defaultToolbarHeight: Int = PdfApplication.getAppContext().getResources().getDimensionPixelSize(2131165882)
    @JvmField
    val defaultBottomHeight: Int = PdfApplication.getAppContext().getResources().getDimensionPixelSize(2131165886)
    @JvmField
    var contentTopInset: Int = defaultToolbarHeight
    @JvmField
    var contentBottomInset: Int = defaultBottomHeight
    @JvmField
    var statusBarHeight: Int = 150
    @JvmField
    var navigationBarHeight: Int = 0
    lateinit var handler: WeakHandler<BasePreviewActivity>
    @JvmField
    var isStopped = false
    @JvmField
    var skipResumeCheck = false
    @JvmField
    var dismissedByCancel = false
    @JvmField
    var defaultReaderDialog: BaseDialog? = null
    @JvmField
    var currentDocument: FileItem? = null
    @JvmField
    var pendingDocument: FileItem? = null
    @JvmField
    var pendingFileName: String = ""
    @JvmField
    var pathPickerRequest = -1

    init {
        StringDecoder.decode("", "")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = WeakHandler(this)

        if (getIntent() != null) {
            openedFromDefaultReader = getIntent().getBooleanExtra(
                StringDecoder.decode("", ""),
                false
            )
            getIntent().removeExtra(StringDecoder.decode("", ""))

            if (openedFromDefaultReader) {
                pendingFileName = DefaultReaderUtils.pendingTag
                DefaultReaderUtils.pendingTag = ""
            }
        }

        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        val pendingType = DefaultReaderUtils.pendingType
        val returnResult = DefaultReaderUtils.handleReturnUri(this, DefaultReaderUtils.pendingUri)
        StringDecoder.decode("", "")
        DebugLog.log()
        if (returnResult == 1) {
            MessageUtils.postCenterToast(this, getString(2131887059))
            val suffix = DefaultReaderUtils.getSuffix(pendingType)
            val encodedLabel: String
            val labelKey: String
            if (TextUtils.equals(DefaultReaderUtils.checkDeviceSupport(), StringDecoder.decode("", ""))) {
                encodedLabel = "DWwgYTFz"
                labelKey = "fnRAWOvT"
            } else {
                encodedLabel = "PnRfZXI="
                labelKey = "mTQ7lLhW"
            }

            val label = StringDecoder.decode(encodedLabel, labelKey)
            AnalyticsEvents.logEvent(
                this,
                StringDecoder.decode("", ""),
                ConfigReader.builderOf(suffix).append(StringDecoder.decode("", "")).append(label).toString()
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        if (renameDialog != null && renameDialog!!.isShowing) {
            renameDialog!!.cancel()
        }

        if (exitDialog != null && exitDialog!!.isShowing) {
            exitDialog!!.cancel()
        }

        if (progressDialog != null && progressDialog!!.isDialogShowing()) {
            progressDialog!!.dismissDialog()
        }
    }

    public override fun onResume() {
        super.onResume()
        handler!!.removeMessages(100)
        if (!skipResumeCheck && (defaultReaderDialog !is DefaultReaderDialog || !(defaultReaderDialog as DefaultReaderDialog).isShowing())) {
            if (pendingFocusCheck) {
                if (handler!!.hasMessages(300)) {
                    handler!!.removeMessages(300)
                }
                handler!!.sendEmptyMessageDelayed(300, 500L)
            }
        } else {
            skipResumeCheck = false
            if (!checkDefaultReader(false, true)) {
                clearDefaultReaderState()
            }
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (hasFocus) {
            if (pendingFocusCheck) {
                if (handler!!.hasMessages(300)) {
                    handler!!.removeMessages(300)
                }
                handler!!.sendEmptyMessageDelayed(300, 500L)
            }

            if (!insetsEnabled) {
                hideSystemBars()
            } else {
                showSystemBars()
                val isFullscreen = systemBarState.keepBarViewSize
                val bottomView = findViewById<View?>(2131362964)
                val layoutConfig = getNavigationSizeLiveData().value as SystemBarSize?
                if (bottomView != null && layoutConfig != null && !isFullscreen && layoutConfig.visibility == View.VISIBLE && bottomView.getHeight() == 0) {
                    if ((bottomView.getLayoutParams() as FrameLayout.LayoutParams).gravity == 80) {
                        ViewPositionHelper.setVerticalOffset(layoutConfig.size, bottomView)
                    } else {
                        ViewPositionHelper.setHorizontalOffset(layoutConfig.size, bottomView)
                    }
                }
            }
        }
    }

    final override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == 7) {
            finish()
        }
    }

    open fun onPathSelected(requestCode: Int) {
        if (requestCode != 10011) {
            if (requestCode == 10150) {
                openDocument(currentDocument)
            }
        } else if (renameDialog is RenameDialog2) {
            (renameDialog as RenameDialog2).confirm()
        }
    }

    /**
     * 检测文档格式并判断设置为默认阅读器
     *
     * @param showDialog 是否显示提示对话框
     */
    fun checkDefaultReader(showDialog: Boolean, canPrompt: Boolean): Boolean {
        if (currentDocument == null) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            return false
        } else {
            val path = currentDocument!!.path
            val fileType = DefaultReaderUtils.getFileType(path)
            if (fileType == 0) {
                return false
            } else {
                val state = DefaultReaderUtils.checkState(this, fileType)
                if (state == 3) {
                    return false
                } else if (state == 2) {
                    if (canPrompt) {
                        val shown = DefaultReaderDialog.shownTypes[fileType] as Boolean?
                        val alreadyShown = shown ?: false
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        StringDecoder.decode("", "")
                        DebugLog.log()
                        if (!alreadyShown) {
                            if (showDialog && (defaultReaderDialog == null || !defaultReaderDialog!!.isShowing)) {
                                val promptDialog = DefaultReaderDialog(this, fileType)
                                promptDialog.callback = SwitchDispatcher(this, 11)
                                defaultReaderDialog = promptDialog
                                if (B_2.r(this)) {
                                    promptDialog.show()
                                }
                            }
                            skipResumeCheck = true
                        }
                    }
                    return true
                } else {
                    if (defaultReaderDialog != null && defaultReaderDialog!!.isShowing) {
                        if (defaultReaderDialog is DefaultReaderDialog) {
                            AnalyticsEvents.logEvent(
                                this,
                                StringDecoder.decode("", ""),
                                DefaultReaderUtils.pendingText
                            )
                            AnalyticsEvents.logEventValue(
                                this,
                                StringDecoder.decode("", ""),
                                (defaultReaderDialog as DefaultReaderDialog).sourceTag
                            )
                            DefaultReaderUtils.pendingText = ""
                        }

                        dismissedByCancel = true
                        defaultReaderDialog!!.cancel()
                    }

                    if (canPrompt) {
                        defaultReaderDialog = DefaultReaderDialog2(
                            this,
                            fileType,
                            StringDecoder.decode("", ""),
                            y_2(this, fileType)
                        )
                        if (B_2.r(this)) {
                            DefaultReaderUtils.dialogController = currentDocument
                            DefaultReaderUtils.pendingTag = pendingFileName
                            DefaultReaderUtils.pendingIntent = getIntent()
                            defaultReaderDialog!!.show()
                        }
                    }

                    return true
                }
            }
        }
    }

    fun checkWritePermission(requestCode: Int): Boolean {
        val uri = documentUri
        if (uri != null && currentDocument != null) {
            var filePath = Uri.decode(uri.getEncodedPath())
            if (filePath == null) {
                filePath = uri.toString()
            }

            StorageHelper.getInstance()
            StorageHelper.scanFilePaths(PdfApplication.getAppContext(), filePath)
            val file = File(filePath)
            if (file.exists() && !file.canWrite()) {
                readOnly = true
            }

            if (!readOnly && !PermissionChecker.hasFileAccess(this)) {
                // 在同一目录下写入临时文件，判断目录是否可写
                var tempFile: File? = null
                var writable = false
                try {
                    tempFile = File.createTempFile(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        file.getParentFile()
                    )
                    try {
                        FileWriter(tempFile).use {
                            it.write(StringDecoder.decode("", ""))
                        }
                        writable = true
                    } catch (e: IOException) {
                    }
                } catch (e: IOException) {
                } finally {
                    tempFile?.delete()
                }

                if (!writable) {
                    readOnly = true
                }
            }

            AdLoadState.getInstance(this)
            val safUtil = AdLoadState.safUtil
            val isRootStorage = safUtil.isRootExternalStorage()
            val inRootPath = safUtil.isInRootPath(currentDocument!!.path)
            if (!(readOnly || !isRootStorage && inRootPath)) {
                return true
            } else {
                if (Connectivity.isAndroid11OrLater() && !PermissionChecker.hasFileAccess(this)) {
                    exitRequested = true
                    showPermissionDialog()
                    return false
                } else {
                    if (currentDocument != null) {
                        AdLoadState.getInstance(this)
                        if (AdLoadState.safUtil.isPermissionLost(currentDocument!!.path)) {
                            showPathPicker(requestCode, currentDocument!!.path)
                            return false
                        }
                    }
                    return true
                }
            }
        } else {
            return false
        }
    }

    /**
     * 打开文档前的权限检查
     */
    fun openDocument(item: FileItem?) {
        if (item != null) {
            val deleted = FileUtils.deleteFile(item.path)
            if (deleted || checkWritePermission(10150)) {
                EventBus.getDefault().post(ItemUpdateEvent(item, 1))
                val helper = AdLoadState.getInstance(this)
                object : TaskCallback {
                    override fun onFinished() {
                        FileRecordStore.deleteRecord(this@BasePreviewActivity, item)
                        FileUtils.deleteFileAsync(item.tempPath)
                    }
                }.also {
                    helper.executor.execute(TaskRunnable(6, helper, item, it))
                }

                this.finish()
            }
        }
    }

    // The screens find their views in initViews, as in base.BaseActivity.
    override fun bindViews() {
        initViews()
    }

    override fun initViews() {
    }

    /**
     * Asks the user for the storage folder (SAF tree) that holds the path; once it is granted,
     * onActivityResult keeps the tree uri and hands the request code to onPathSelected.
     */
    fun showPathPicker(requestCode: Int, path: String?) {
        pathPickerRequest = requestCode
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val treeUri = data?.data
        if (requestCode == pathPickerRequest && resultCode == RESULT_OK && treeUri != null) {
            pathPickerRequest = -1
            contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            AdLoadState.getInstance(this)
            AdLoadState.safUtil.saveTreeUri(treeUri.toString())
            onPathSelected(requestCode)
        }
    }

    open fun clearDefaultReaderState() {
        DefaultReaderUtils.pendingIntent = null
        DefaultReaderUtils.dialogController = null
    }

    fun showRenameDialog(path: String?) {
        if (B_2.r(this)) {
            if (!ThrottledClickListener.isRepeatedViewWithin(1044771, 500L)) {
                if (!TextUtils.isEmpty(path)) {
                    val fileLabel = AnalyticsEvents.describeAdState(currentDocument)
                    val dialog = LinkConfirmDialog(this).apply {
                        activity = this@BasePreviewActivity
                        url = path
                        reporter = ShareListener(this@BasePreviewActivity, fileLabel)
                    }

                    renameDialog = dialog
                    dialog.show()
                    val action = StringDecoder.decode("", "")
                    EventLogger.logEvent(
                        this,
                        StringDecoder.decode("", ""),
                        action,
                        fileLabel
                    )
                }
            }
        }
    }

    fun showPermissionDialog() {
        if (exitDialog == null) {
            exitDialog =
                StatusDialog(this, object : StatusDialog.Callback {
                    override fun onPositive() {
                        if (exitRequested) {
                            exitRequested = false
                        } else {
                            finish()
                        }
                    }

                    override fun onNegative() {
                        if (settingsRequired || Connectivity.isAndroid11OrLater()) {
                            PermissionChecker.requestAllFilesAccessForResult(this@BasePreviewActivity, 120)
                            handler!!.sendEmptyMessageDelayed(100, 500L)
                        } else {
                            ActivityCompat.requestPermissions(
                                this@BasePreviewActivity,
                                arrayOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ),
                                120
                            )
                        }
                    }
                }, 2)
        }

        if (!exitDialog!!.isShowing()) {
            exitDialog!!.show()
        }
    }

    /**
     * 根据系统栏变化更新内容内嵌边距
     */
    fun updateSystemInsets() {
        if (DeviceInfo.isSupported()) {
            statusBarHeight = SystemBarUtils.getViewNavigationBarHeight(if (getWindow() != null) getWindow().getDecorView() else null)
            if (SystemBarUtils.hasNavigationBar(this)) {
                navigationBarHeight =
                    SystemBarUtils.getViewInsetHeight(if (getWindow() != null) getWindow().getDecorView() else null, false)
            }

            contentTopInset = defaultToolbarHeight + statusBarHeight
            contentBottomInset = defaultBottomHeight + navigationBarHeight
        } else {
            statusBarHeight = SystemBarUtils.getNavigationBarHeight(this)
            if (SystemBarUtils.hasNavigationBar(this)) {
                navigationBarHeight = SystemBarUtils.getStatusBarHeight(this)
            }
        }

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        DebugLog.log()
    }

    override fun onMessage(message: Message) {
        if (B_2.r(this)) {
            when (message.what) {
                100 -> if (PermissionChecker.hasFileAccess(this)) {
                    val intent = getIntent()
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    if (this is PDFPreviewActivity) {
                        intent.setClass(this, PDFPreviewActivity::class.java)
                    } else if (this is WPSPreviewActivity) {
                        intent.setClass(this, WPSPreviewActivity::class.java)
                    } else {
                        intent.setClass(this, javaClass)
                    }

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                } else {
                    handler!!.sendEmptyMessageDelayed(100, 200L)
                }

                300 -> {
                    val focused = hasWindowFocus()
                    StringDecoder.decode(
                        "",
                        ""
                    )
                    synchronized(SyncLock::class.java) {}
                    if (focused) {
                        pendingFocusCheck = false
                        checkDefaultReader(true, true)
                    } else {
                        pendingFocusCheck = true
                    }
                }
            }
        }
    }

    /** Reports to the analytics log what the user did with a link dialog opened from this screen. */
    class ShareListener(@JvmField val m_owner: BasePreviewActivity, @JvmField val source: String?)

    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}

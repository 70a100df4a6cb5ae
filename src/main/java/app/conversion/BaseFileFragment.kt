package app.conversion

import android.app.Dialog
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog4
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProFeatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import app.analytics.AnalyticsEvents
import app.files.DialogConfig
import org.greenrobot.eventbus.EventBus
import app.file.scan.FileOpener
import app.image.io.StringDecoder
import app.preview.PreviewLauncher
import app.util.AppStateFlags
import model.FileItem
import tracking.EventLogger
import permission.PermissionChecker
import listener.CompletionListener
import app.event.RefreshEvent
import java.text.MessageFormat
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adconfig.AdConfigHelper
import device.MemoryUtil
import app.ads7.ActivityHelper
import app.analytics.DividerDecoration
import app.background.TaskRunnable2
import app.background2.ImportTask
import app.base.BaseFragment
import androidx.core.content.ContextCompat
import android.app.Activity
import app.dispatch.LambdaTask
import app.dispatch.StringUtils
import app.dispatch2.CallbackDispatcher
import org.greenrobot.eventbus.Subscribe
import app.event.DeleteEvent
import app.event.ItemUpdateEvent
import app.event.SelectModeEvent
import app.event.SelectCountEvent
import executor.AppExecutors
import app.image.io.StorageHelper
import app.json.JsonHelper
import app.files.store.FileRecordStore
import dialog.DialogListener
import ads.CallbackRunnable as PageGroupLoader
import app.conversion.CancelDialogListener as NavPaddingObserver
import app.picker.grid.FileListAdapter
import app.picker.grid.GridClickListener
import prefs.keys.PrefKeys
import app.prefs2.FeatureFlags
import app.preview.PathUtils

import app.prefs2.AppSettings
import app.file.scan.Connectivity
import app.prefs.PrefsManager
import app.listener.TabFileFragment
import app.task.BackgroundTask
import app.task.TaskCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SelectionCache
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity
import ads.PdfTaskRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper
import app.util.SortConfig
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ActionClickListener3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ChoiceDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmItemClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileMenuClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProFeatureDialog as FileMenuSheet
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ItemMenuClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MissingFileDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog
import app.conversion.BaseFileFragment.ItemListener as ChoiceListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordStatusUpdater
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfLoadRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.UpdateThumbnailTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ViewHolderBinder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnValueChangeListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ShareRecentPdfAction
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import java.io.File
import java.util.Objects
import java.util.concurrent.Executors
import kotlinx.coroutines.B_2
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFileFragment : BaseFragment(), FileListAdapter.ItemListener, PdfSaveDialog.SaveCallback {
    @JvmField
    var renameDialog: PasswordDialog? = null
    @JvmField
    var loadedOnce: Boolean = false
    @JvmField
    var refreshPending: Boolean = false
    @JvmField
    var progressDialog: ProgressDialogHelper? = null
    @JvmField
    var sortChanged: Boolean = false
    @JvmField
    var renameDialogHolder: RenameDialog2? = null
    @JvmField
    var listMode: Int = 0
    @JvmField
    var currentPath: String = ""
    @JvmField
    var actionState: Int = 0
    @JvmField
    var sourceTag: String? = null
    /** The format picked last in the picker (set by the picker's callback). */
    var currentTag: String? = null
    @JvmField
    var progressTextSize: Int = 0
    @JvmField
    var selectedItem: FileItem? = null
    @JvmField
    var pendingCallback: FileActionHandler? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: FileListAdapter? = null
    @JvmField
    var placeholderView: View? = null
    @JvmField
    var loadingView: View? = null
    @JvmField
    var infoText: TextView? = null
    @JvmField
    var itemMenuDialog: PdfSaveDialog? = null

    // 1 = normal browsing, 0 = multi-select
    @JvmField
    var itemMode: Int = 1
    @JvmField
    var sorter: SortConfig = SortConfig()
    @JvmField
    var isFromHome: Boolean = false
    @JvmField
    var pickMode: Boolean = false
    @JvmField
    var editMode: Boolean = false
    @JvmField
    var fileMissing: Boolean = false
    @JvmField
    val selectedList: ArrayList<FileItem> = ArrayList()
    @JvmField
    var showHeader: Boolean = true
    @JvmField
    var logFirstOpen: Boolean = true
    @JvmField
    var showFooter: Boolean = true
    @JvmField
    var reloadAfterConvert: Boolean = false
    @JvmField
    var entrySource: String = ""
    @JvmField
    var isConverting: Boolean = false
    @JvmField
    var txtConvertFileCount: Int = -1
    @JvmField
    val loadingResetHandler = LoadingResetHandler(this)

    @JvmField
    val conversionValueListener: OnValueChangeListener = object : OnValueChangeListener {
        override fun onIndexChanged(i1: Int) {
            if (!B_2.r(this@BaseFileFragment.requireActivity())) {
                return
            }
            val b_ = this@BaseFileFragment
            b_.isConverting = true
            if (!b_.paused) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode(
                "",
                ""
            )
            synchronized(SyncLock::class.java) {}
            if (b_.progressDialog == null) {
                b_.progressDialog = ProgressDialogHelper(b_.requireActivity(), 17)
                b_.progressDialog!!.showDialog(b_.requireActivity())
            }
            val string = b_.requireActivity().getString(
                2131886423,
                String.format(
                    LocaleManager.getAppLocale(),
                    StringDecoder.decode("", ""),
                    i1,
                    StringDecoder.decode("", "")
                )
            )
            val dialog = b_.progressDialog
            if (dialog != null) {
                dialog.setProgressReplacing(i1, string)
            }
        }

        override fun onNameChanged(s: String?) {
            val b_ = this@BaseFileFragment
            if (!B_2.r(b_.requireActivity())) {
                return
            }
            b_.isConverting = false
            ConvertTaskManager.state = 0
            val dialog = b_.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            MessageUtils.showMessageToast(b_.activityRef.get(), b_.getString(2131886223))
        }

        override fun onIdChanged(l1: Long?) {
            if (!B_2.r(this@BaseFileFragment.requireActivity())) {
                return
            }
            AnalyticsEvents.recordConvertSuccess(this@BaseFileFragment.requireActivity())
            val b_ = this@BaseFileFragment
            b_.isConverting = false
            val dialog = b_.progressDialog
            if (dialog != null) {
                dialog.dismissDialog()
            }
            ConvertTaskManager.state = 0
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            val act = b_.requireActivity()
            val source = b_.entrySource
            val tag = b_.sourceTag
            if (B_2.r(act)) {
                AnalyticsEvents.logFunnelEvent(
                    act,
                    StringDecoder.decode("", ""),
                    "home_" + source
                )
                if (ConvertTaskManager.firstPdfId == 0L) {
                    FileSizeDialog(act, null).show()
                } else {
                    FileSizeDialog(act, ShareRecentPdfAction(act, tag ?: "")).show()
                }
            }
            if (b_.isResumed && (b_.getListType() == 1 ||
                        b_.getListType() == 3 && AppStateFlags.filesTab == 1 ||
                        b_.getListType() == 2)
            ) {
                b_.reloadAfterConvert = true
                b_.reloadData()
            }
        }
    }

    @JvmField
    val convertProgressHandler = ConvertProgressHandler(this)
    @JvmField
    var searchKeyword: String = ""

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        init {
            StringDecoder.decode("", "")
        }

        @JvmStatic
        fun openImageEditor(b_: BaseFileFragment, a_: FileItem) {
            val intent = Intent(b_.requireActivity(), ImportImageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), a_.id)
            if (a_.isImageDraft()) {
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } else {
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            b_.startActivity(intent)
        }

        @JvmStatic
        fun openSettings(b_: BaseFileFragment) {
            val intent = Intent(b_.context, SettingActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), 1)
            b_.startActivityForResult(intent, 10007, null)
        }
    }

    fun showPasswordDialog(i: Int) {
        val ctx = requireActivity()
        if (!B_2.r(ctx)) return

        if (!PermissionChecker.hasFileAccess(ctx)) {
            if (i == 6) {
                if (selectedItem!!.getFile().canRead()) {
                    onPermissionDenied(i)
                } else {
                    requestStoragePermission(4, i)
                }
            } else if (Connectivity.isAndroid11OrLater()) {
                val item = selectedItem
                if (item != null) {
                    if (item.getFile().canRead()) {
                        onPermissionDenied(i)
                    } else {
                        requestStoragePermission(4, i)
                    }
                }
            } else {
                requestStoragePermission(4, i)
            }
            return
        }
        onPermissionDenied(i)
    }

    fun navigateToDetail(item: FileItem?) {
        if (item == null) return

        val ref = activityRef
        if (ref != null && ref.get() != null && !activityRef.get()!!.isFinishing && !activityRef.get()!!.isDestroyed) {
            val bundle = Bundle()
            bundle.putLong(IgnoreEncrypt.getPdfIdKey(), item.id)
            bundle.putInt(getString(2131886628), listMode)
            val navController = NavHostFragment.findNavController(this)
            navController.popBackStack(2131362953, true)
            navController.navigate(2131362956, bundle)
        }
    }

    final override fun onFileSaved(file: File, a_: FileItem) {
        Executors.newSingleThreadExecutor().execute(
            BackgroundTask(8, this, file, a_)
        )
    }


    fun openImageDraft(a_: FileItem): Int {
        val result: Int
        if (a_.locked) {
            val act = requireActivity()
            val s = StringDecoder.decode("", "")
            val s1 = StringDecoder.decode("", "")
            AnalyticsEvents.sessionFlag
            EventLogger.log(act, StringDecoder.decode("", ""), s, s1)
            result = 2
        } else {
            val act = requireActivity()
            val s = StringDecoder.decode("", "")
            val s1 = StringDecoder.decode("", "")
            AnalyticsEvents.sessionFlag
            EventLogger.log(act, StringDecoder.decode("", ""), s, s1)
            val intent = Intent(requireActivity(), ImportImageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), a_.id)
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            startActivity(intent)
            result = -1
        }
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val treeUri = data?.data
        if (requestCode == pathPickerRequest && resultCode == Activity.RESULT_OK && treeUri != null) {
            pathPickerRequest = -1
            requireActivity().contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            AdLoadState.getInstance(requireActivity())
            AdLoadState.safUtil.saveTreeUri(treeUri.toString())
            onPathSelected(requestCode)
        }

        if (requestCode == 10003) {
            if (resultCode == 20001) {
                val dialog: Dialog? = itemMenuDialog
                if (dialog != null && dialog.isShowing) {
                    itemMenuDialog!!.updateSizeLabel(AppSettings.getInstance(context).quality)
                }
            }
        } else if (requestCode == 10006) {
            val dialog: Dialog? = itemMenuDialog
            if (dialog != null && !dialog.isShowing) {
                itemMenuDialog!!.show()
            }
        } else if (requestCode == 10007) {
            val item = selectedItem
            if (item != null && isFromHome) {
                navigateToDetail(item)
            }
        }
    }

    fun prepareAndOpen2(item: FileItem, s: String?) {
        if (JsonHelper.getSelectType(item.settingsJson) == 0) {
            ExecutorManager.getSingleExecutor().execute(Runnable {
                val target = item
                val list = JsonHelper.jsonToImages(target.imagesJson)
                ConversionManager.images.addAll(list)
                ThreadUtil.runOnUi(LambdaTask(23, this, target))
            })
        } else {
            showSizeProgress(item, s)
        }
    }

    fun checkStoragePermission(item: FileItem, i: Int) {
        if (i == -1) {
            if (MemoryUtil.isAdEnabled(context)) {
                ActivityHelper.showAd(requireActivity())
            }
        } else if (MemoryUtil.isAdEnabled(context)) {
            ActivityHelper.showAdThen(requireActivity(), AdClosedAction(i, item, this))
        } else {
            showActionConversionDialog(item, i)
        }
    }

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (savedInstanceState != null) {
            isConverting = savedInstanceState.getBoolean(
                StringDecoder.decode("", ""),
                false
            )
        }
        if (requireActivity() != null && requireActivity().intent != null) {
            sourceTag = requireActivity().intent.getStringExtra(StringDecoder.decode("", ""))
        }
        progressTextSize = activityRef.get()!!.resources.getDimensionPixelSize(2131166380)
    }


    open fun hideLoadingView() {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        ThreadUtil.runOnUi(Runnable {
            val view = loadingView
            if (view != null) {
                view.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        ActivityHelper.release()
        val dialog: Dialog? = renameDialogHolder
        if (dialog != null && dialog.isShowing) {
            renameDialogHolder!!.cancel()
        }
        val progress = progressDialog
        if (progress != null) {
            progress.dismissDialog()
        }

        if (B_2.r(requireActivity())) {
            if (requireActivity().isFinishing) {
                StringDecoder.decode("", "")
                SyncLock.refresh()
                ConversionManager.convertTask = null
                ConversionManager.state = 0
                ConversionManager.pageInfo = null
            } else {
                StringDecoder.decode("", "")
                SyncLock.refresh()
            }
            if (PDF2WordHelper.isConverting2()) {
                PDF2WordHelper.cancelConvert(requireActivity())
            }
        }
        ConvertTaskManager.callback = null
        PDF2WordHelper.listener = null
    }

    fun performConversionOrLaunch(i: FileItem, position: Int) {
        if (!i.isImageDraft() && !TextUtils.isEmpty(i.path)) {
            AdLoadState.getInstance(requireActivity())
            if (AdLoadState.safUtil.isPermissionLost(i.path)) {
                selectedItem = i
                postResult(10014, i.path)
                return
            }
        }

        val locked = i.locked
        var s = "Jm8BbHM="
        if (locked) {
            try {
                val act = requireActivity()
                val s1 = StringDecoder.decode("", "")
                val s2: String
                if (isFromHome) {
                    s2 = "Zb4Uyb0x"
                } else {
                    s = "BG86ZQ=="
                    s2 = "YFWWWRVg"
                }
                AnalyticsEvents.logEvent(act, s1, StringDecoder.decode(s, s2))
                renameDialog = PasswordDialog(requireActivity(), true, i, ItemListener(position, i, this))
                renameDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                if (isFromHome) {
                    AnalyticsEvents.logEvent(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else {
                    AnalyticsEvents.logEvent(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                ChoiceDialog(requireActivity(), ChoiceListener(position, i, this)).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getHostActivity(): androidx.fragment.app.FragmentActivity = requireActivity()

    fun showActionConversionDialog(item: FileItem, i: Int) {
        try {
            renameDialog = PasswordDialog(requireActivity(), true, item, UnlockAction(i, item, this))
            renameDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun updateSelectionAfterResult(a_: FileItem?, z: Boolean) {
        if (!B_2.r(requireActivity())) {
            return
        }
        if (a_ == null) {
            return
        }
        val currentList = selectedList
        if (z) {
            currentList.add(a_)
        } else {
            currentList.remove(a_)
        }
    }

    override fun R() {
        super.R()
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        if (!isHidden && isConverting) {
            isConverting = false

            if (getListType() == 4) {
                if (ConversionManager.state == 1) {
                    ConversionManager.convertTask = loadingResetHandler
                }
            }

            if (ConvertTaskManager.state != 0) {
                StringDecoder.decode(
                    "",
                    ""
                )
                ConvertTaskManager.queue
                StringDecoder.decode("", "")
                SyncLock.refresh()

                if (ConvertTaskManager.state == 3) {
                    val listener = conversionValueListener
                    ConvertTaskManager.callback = listener
                    val cachedProgress = ConvertTaskManager.progress
                    listener.onIndexChanged(if (cachedProgress >= 99) 99 else cachedProgress)
                } else {
                    val dialog = progressDialog
                    if (dialog != null) {
                        dialog.dismissDialog()
                    }
                    val state = ConvertTaskManager.state
                    if (state == 1) {
                        conversionValueListener.onIdChanged(ConvertTaskManager.firstId)
                    } else if (state == 2) {
                        conversionValueListener.onNameChanged(ConvertTaskManager.errorMessage)
                    }
                }
            }

            val status = PDF2WordHelper.convertState
            if (status != 0) {
                if (status == 2) {
                    convertProgressHandler.onError(PDF2WordHelper.waitCount)
                } else if (PDF2WordHelper.isConverting2()) {
                    convertProgressHandler.onProgress(PDF2WordHelper.waitCount)
                    PDF2WordHelper.listener = convertProgressHandler
                }
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), isConverting)
    }

    final override fun onCancel() {
        ThreadUtil.runOnUi(RefreshListTask(this))
    }

    override fun onItemAction(a_: FileItem, i: Int) {
        AnalyticsEvents.logEvent(
            requireActivity(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + AnalyticsEvents.describeFile(a_)
        )

        val callback = FileActionHandler(i, a_, this)
        pendingCallback = callback
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        Objects.toString(requireActivity().resources.configuration.locale)
        val fragmentContext = requireActivity()
        val listTypeInt = getListType()

        val dialog = FileMenuSheet(fragmentContext)
        val layout = LayoutInflater.from(fragmentContext).inflate(2131558505, null)

        val integratedLayout = layout.findViewById<RelativeLayout>(2131362365)!!
        val detailText = layout.findViewById<TextView>(2131362363)!!
        val metaContainer = layout.findViewById<RelativeLayout>(2131363214)!!
        val coverImage = layout.findViewById<ImageView>(2131362685)!!
        val titleText = layout.findViewById<TextView>(2131362358)!!
        val dateText = layout.findViewById<TextView>(2131362359)!!
        val sizeText = layout.findViewById<TextView>(2131362350)!!
        val categoryText = layout.findViewById<TextView>(2131362373)!!
        val iconImage = layout.findViewById<ImageView>(2131362372)!!
        val folderText = layout.findViewById<TextView>(2131362352)!!
        val permissionText = layout.findViewById<TextView>(2131362371)!!
        val clickableArea = layout.findViewById<View>(2131362815)!!
        val clickableArea2 = layout.findViewById<View>(2131362838)!!
        val clickableArea3 = layout.findViewById<View>(2131362844)!!
        val confirmButton = layout.findViewById<TextView>(2131362349)!!
        val confirmLabel = layout.findViewById<TextView>(2131362361)!!
        val saveButton = layout.findViewById<TextView>(2131362355)!!
        val saveLabel = layout.findViewById<TextView>(2131362360)!!
        val printButton = layout.findViewById<TextView>(2131362364)!!
        val printLabel = layout.findViewById<TextView>(2131362362)!!
        val shareButton = layout.findViewById<TextView>(2131362366)!!
        val pdfButton = layout.findViewById<TextView>(2131362351)!!
        val imageDot = layout.findViewById<View>(2131362210)!!
        val thumbnailView = layout.findViewById<View>(2131362370)!!
        val documentInfoView = layout.findViewById<ImageView>(2131362353)!!
        val hasPassword = layout.findViewById<View>(2131362368)!!
        val isEncrypted = layout.findViewById<View>(2131362367)!!
        val disableButton = layout.findViewById<View>(2131363729)!!
        val likeButton = layout.findViewById<View>(2131363731)!!
        val shareButton2 = layout.findViewById<View>(2131363730)!!
        val hideButton = layout.findViewById<View>(2131363733)!!
        val moveButton = layout.findViewById<View>(2131363732)!!
        val convertButton = layout.findViewById<View>(2131363222)!!
        val dismissButton = layout.findViewById<View>(2131363224)!!
        val thumbnailView2 = layout.findViewById<View>(2131363221)!!
        val menuAnchorView = layout.findViewById<View>(2131363225)!!
        val lockIcon = layout.findViewById<View>(2131363223)!!

        val isPremiumConverted = listTypeInt != 3 && JsonHelper.getSelectType(a_.settingsJson) == 0

        folderText.visibility = if (isPremiumConverted) View.VISIBLE else View.GONE

        if (isPremiumConverted) {
            AnalyticsEvents.logEvent(
                fragmentContext,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

        if (!a_.isImageDraft()) {
            confirmButton.visibility = View.VISIBLE
            saveLabel.visibility = View.VISIBLE
            detailText.visibility = View.VISIBLE
            saveButton.visibility = View.VISIBLE
            documentInfoView.visibility = View.VISIBLE
            confirmLabel.visibility = View.VISIBLE
            printButton.visibility = View.VISIBLE
            printLabel.visibility = View.VISIBLE

            if (JsonHelper.isFavorite(a_.settingsJson)) {
                if (AppSettings.getInstance(fragmentContext).isDarkMode) {
                    documentInfoView.setImageResource(2131624054)
                } else {
                    documentInfoView.setImageResource(2131624037)
                }
            } else {
                val typedValue = TypedValue()
                if (fragmentContext.theme != null) {
                    fragmentContext.theme.resolveAttribute(2130969258, typedValue, true)
                }
                val imageToSet = typedValue.resourceId
                if (imageToSet > 0) {
                    documentInfoView.setImageResource(imageToSet)
                }
            }

            disableButton.visibility = if (FeatureFlags.getInstance().showMergeDot) View.VISIBLE else View.GONE
            shareButton2.visibility = if (FeatureFlags.getInstance().showSplitDot) View.VISIBLE else View.GONE
            likeButton.visibility = if (FeatureFlags.getInstance().showCompressDot) View.VISIBLE else View.GONE
            moveButton.visibility = if (FeatureFlags.getInstance().showWordDot) View.VISIBLE else View.GONE
            hideButton.visibility = if (FeatureFlags.getInstance().showLockDot) View.VISIBLE else View.GONE

            categoryText.visibility = View.VISIBLE
            clickableArea3.visibility = View.VISIBLE

            val fileSize = a_.size
            categoryText.text = if (fileSize > 0L) {
                Formatter.formatShortFileSize(fragmentContext, fileSize)
            } else {
                Formatter.formatShortFileSize(fragmentContext, FileUtils2.getFileLength(a_.path))
            }
        } else {
            convertButton.visibility = View.GONE
            menuAnchorView.visibility = View.GONE
            confirmButton.visibility = View.GONE
            saveLabel.visibility = View.GONE
            detailText.visibility = View.GONE
            saveButton.visibility = View.GONE
            documentInfoView.visibility = View.GONE
            hasPassword.visibility = View.GONE
            isEncrypted.visibility = View.GONE
            confirmLabel.visibility = View.GONE
            printLabel.visibility = View.GONE
            permissionText.visibility = View.VISIBLE
            categoryText.visibility = View.GONE
            clickableArea3.visibility = View.GONE
            imageDot.visibility = View.GONE
            thumbnailView.visibility = View.GONE
            shareButton.visibility = View.VISIBLE
            pdfButton.visibility = View.VISIBLE
        }

        if (a_.locked) {
            val icon = fragmentContext.resources.getDrawable(2131231149)
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            permissionText.setCompoundDrawablesRelative(icon, null, null, null)
            permissionText.text = fragmentContext.resources.getString(2131887046)
        } else {
            val icon = fragmentContext.resources.getDrawable(2131231140)
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            permissionText.setCompoundDrawablesRelative(icon, null, null, null)
            permissionText.text = fragmentContext.resources.getString(2131886870)
        }

        titleText.text = a_.name

        val getFormat = fragmentContext.getString(2131886251)
        val getBilingual = fragmentContext.getString(2131886256)
        sizeText.text = PaperUtil.formatDate(a_.modifiedTime, getFormat, getBilingual)

        if (!a_.isWordFile() && !a_.isExcelFile() && !a_.isPptFile()) {
            if (a_.isPdf() && JsonHelper.isParsed(a_.settingsJson) && JsonHelper.getPageCount(a_.settingsJson) > 0) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}
                ProFeatureDialog.applyViewVisibility(
                    fragmentContext,
                    convertButton,
                    thumbnailView2,
                    dismissButton,
                    menuAnchorView,
                    permissionText,
                    hasPassword,
                    isEncrypted,
                    lockIcon
                )
            }
        } else {
            metaContainer.visibility = View.VISIBLE
            iconImage.visibility = View.GONE
            detailText.visibility = View.GONE
            hasPassword.visibility = View.GONE
            isEncrypted.visibility = View.GONE

            if (a_.isWordFile()) {
                coverImage.setImageResource(2131623963)
            } else if (a_.isExcelFile()) {
                coverImage.setImageResource(2131624074)
            } else if (a_.isPptFile()) {
                coverImage.setImageResource(2131624113)
            }

            dateText.visibility = View.GONE
            folderText.visibility = View.GONE
            convertButton.visibility = View.GONE
            thumbnailView2.visibility = View.GONE
            dismissButton.visibility = View.GONE
            lockIcon.visibility = View.GONE
            menuAnchorView.visibility = View.GONE
            permissionText.visibility = View.GONE
            integratedLayout.visibility = View.GONE
        }

        if (a_.isImageDraft() || a_.isPdf()) {
            AppExecutors.getInstance().mainThread.execute(
                UpdateThumbnailTask(fragmentContext, integratedLayout, dateText, iconImage, 0, a_)
            )
            if (!a_.isImageDraft()) {
                val binder = ViewHolderBinder(
                    fragmentContext,
                    convertButton,
                    thumbnailView2,
                    dismissButton,
                    menuAnchorView,
                    permissionText,
                    hasPassword,
                    isEncrypted,
                    lockIcon
                )
                ThreadUtil.runInBackground(
                    PdfLoadRunnable(
                        fragmentContext,
                        a_,
                        callback,
                        permissionText,
                        integratedLayout,
                        dateText,
                        iconImage,
                        binder
                    )
                )
            } else {
                val state = a_.locked
                AppExecutors.getInstance().mainThread.execute(
                    PasswordStatusUpdater(fragmentContext, permissionText, null, state)
                )
            }
        }

        shareButton.setOnClickListener(ActionClickListener2(callback, a_, dialog, 0))
        clickableArea2.setOnClickListener(ActionClickListener2(callback, a_, dialog, 1))
        folderText.setOnClickListener(ItemMenuClickListener(callback, a_, dialog, 2))
        permissionText.setOnClickListener(FileMenuClickListener(callback, a_, dialog, 2))
        clickableArea3.setOnClickListener(GridClickListener(2, a_, fragmentContext, dialog))
        pdfButton.setOnClickListener(ItemMenuClickListener(callback, a_, dialog, 0))
        clickableArea.setOnClickListener(FileMenuClickListener(callback, a_, dialog, 0))
        confirmButton.setOnClickListener(ConfirmItemClickListener(callback, a_, disableButton, dialog))
        printLabel.setOnClickListener(ConvertClickListener(callback, a_, moveButton, dialog, 0))
        confirmLabel.setOnClickListener(ActionClickListener3(callback, a_, likeButton, dialog, 0))
        saveButton.setOnClickListener(ItemMenuClickListener(callback, a_, dialog, 1))
        saveLabel.setOnClickListener(FileMenuClickListener(callback, a_, dialog, 1))
        documentInfoView.setOnClickListener(GridClickListener(1, callback, a_, dialog))
        convertButton.setOnClickListener(ConvertClickListener(callback, a_, shareButton2, dialog, 1))
        menuAnchorView.setOnClickListener(ActionClickListener3(callback, a_, hideButton, dialog, 1))

        dialog.setContentView(layout)

        if (dialog.delegate != null) {
            val topSheet = dialog.delegate.findViewById<View>(2131362267)
            if (topSheet != null) {
                topSheet.setBackgroundColor(fragmentContext.applicationContext.resources.getColor(2131099737))
            }
        }

        ScreenUtils.updateScreenSize(fragmentContext)
        val screenHeight = ScreenUtils.screenHeight - fragmentContext.resources.getDimensionPixelSize(2131165882)
        dialog.behavior.peekHeight = screenHeight

        val isDarkTheme = AppSettings.getInstance(fragmentContext).isDarkMode
        dialog.applyBarColors(
            fragmentContext.applicationContext.resources.getColor(2131100515),
            fragmentContext.applicationContext.resources.getColor(2131100512),
            isDarkTheme,
            false
        )
        dialog.show()
    }

    override fun onItemSelected(a_: FileItem) {
        if (itemMode == 0) return

        itemMode = 0

        val selectedItemsList = ArrayList<FileItem>()
        selectedItemsList.add(a_)
        adapter!!.setItems(selectedItemsList, itemMode)

        recyclerView!!.performHapticFeedback(1, 2)
        EventBus.getDefault().post(SelectCountEvent(true, selectedItemsList.size))
    }

    override fun onItemClick(m: FileItem, m2: Int) {
        val type = m.type
        var openAfter = false
        var adAllowed = true
        if ((type == 2 || type == 4 || type == 6 || type == 8 ||
                    m.isWordFile() || m.isExcelFile() || m.isPptFile()) &&
            JsonHelper.getSelectType(m.settingsJson) != 0 &&
            itemMode == 1 &&
            !TextUtils.isEmpty(m.path)
        ) {
            val cached = File(m.path)
            if (!cached.exists() || cached.length() <= 0L) {
                fileMissing = true
                MessageUtils.showMessageToast(requireActivity(), getString(2131886338))
                deleteAndRefresh(m)
                return
            }
        }

        if (itemMode == 1) {
            if (JsonHelper.getPageType(m.settingsJson) != 1) {
                val keyway = if (PermissionChecker.hasFileAccess(requireActivity())) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
                val pathStr = AnalyticsEvents.describeFile(m)
                if (getListType() == 1) {
                    AnalyticsEvents.logHomeEvent(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        keyway
                    )
                } else if (getListType() == 3) {
                    AnalyticsEvents.logListEvent(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        StringBuilder(keyway).append(StringDecoder.decode("", "")).append(pathStr)
                            .toString()
                    )
                }
            }

            if (m.isImageDraft()) {
                checkStoragePermission(m, openImageDraft(m))
            } else {
                if (!TextUtils.isEmpty(m.path)) {
                    var pdfPath = m.path
                    if (JsonHelper.getSelectType(m.settingsJson) == 0 &&
                        pdfPath.contains(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        ) && JsonHelper.getPageType(m.settingsJson) == 0
                    ) {
                        val builder = StringBuilder()
                        StorageHelper.getInstance()
                        builder.append(StorageHelper.getOutputDir())
                        StringUtils.appendDecoded(builder, m.name, "Lg==", "Axex5NyR")
                        pdfPath = PathUtils.appendDecoded("JWRm", "49UKfdcr", builder)
                    }

                    if (!FileUtils2.isReadableFile(pdfPath)) {
                        val mode = listMode
                        if (mode != 6 && mode != 8 && mode != 7 && mode != 9 && mode != 10 && mode != 12) {
                            val context = context
                            val s = StringDecoder.decode("", "")
                            val s1 = StringDecoder.decode("", "")
                            AnalyticsEvents.sessionFlag
                            EventLogger.log(context, StringDecoder.decode("", ""), s, s1)
                            MissingFileDialog.show(requireActivity(), MissingFileAction(this, m))
                            return
                        }
                        fileMissing = true
                        MessageUtils.showMessageToast(requireActivity(), getString(2131886338))
                        EventBus.getDefault().post(ItemUpdateEvent(m, 1))
                        return
                    }
                }

                if (!isFromHome) {
                    if (JsonHelper.getPageType(m.settingsJson) == 1 && AppSettings.getInstance(context).paperModeEnabled && logFirstOpen) {
                        logFirstOpen = false
                        AnalyticsEvents.logPaperEvent(
                            context,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else {
                        if (m.locked) {
                            val context = context
                            val s = StringDecoder.decode("", "")
                            val s1 = StringDecoder.decode("", "")
                            AnalyticsEvents.sessionFlag
                            EventLogger.log(context, StringDecoder.decode("", ""), s, s1)
                        } else {
                            val context = context
                            val s = StringDecoder.decode("", "")
                            val s1 = StringDecoder.decode("", "")
                            AnalyticsEvents.sessionFlag
                            EventLogger.log(context, StringDecoder.decode("", ""), s, s1)
                        }

                        if (context != null && ConvertTaskManager.firstId == m.id) {
                            AnalyticsEvents.logFunnelEvent(
                                context,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + ConvertTaskManager.getTypeLabel(requireContext())
                            )
                        }
                        ConvertTaskManager.firstId = 0L
                    }
                }

                AdLoadState.getInstance(requireActivity()).currentFile = m
                var exportType = StringDecoder.decode("", "")
                if (getListType() == 3) {
                    exportType = StringDecoder.decode("", "")
                } else if (getListType() == 2) {
                    exportType = StringDecoder.decode("", "")
                }

                if (isFromHome) {
                    val pathStr = StringDecoder.decode("", "")
                    val mode = listMode
                    if (mode == 1) {
                        val act = requireActivity()
                        val tag = sourceTag
                        PreviewLauncher.rememberPending(m)
                        val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(m)
                        PreviewLauncher.launchPdfPreview(act, entity.path, entity, 1, pathStr, tag)
                    } else if (mode == 2) {
                        val act = requireActivity()
                        val tag = sourceTag
                        PreviewLauncher.rememberPending(m)
                        val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(m)
                        PreviewLauncher.launchPdfPreview(act, entity.path, entity, 2, pathStr, tag)
                    } else if (mode == 5) {
                        val act = requireActivity()
                        val tag = sourceTag
                        PreviewLauncher.rememberPending(m)
                        val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(m)
                        PreviewLauncher.launchPdfPreview(act, entity.path, entity, 3, pathStr, tag)
                    } else {
                        if (mode == 3 || mode == 4) {
                            performConversionOrLaunch(m, m2)
                            return
                        }
                        if (mode != 9 && mode != 10) {
                            if (mode == 11) {
                                val act = requireActivity()
                                val tag = sourceTag
                                PreviewLauncher.rememberPending(m)
                                val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(m)
                                PreviewLauncher.launchPdfPreview(act, entity.path, entity, 4, pathStr, tag)
                            } else if (mode == 13) {
                                val act = requireActivity()
                                val tag = sourceTag
                                PreviewLauncher.rememberPending(m)
                                val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(m)
                                PreviewLauncher.launchPdfPreview(act, entity.path, entity, 5, pathStr, tag)
                            } else if (mode == 12) {
                                selectedItem = m
                                showPasswordDialog(6)
                                return
                            }
                        } else {
                            PreviewLauncher.openWpsPreview(requireActivity(), m, pathStr, sourceTag)
                        }
                    }
                } else if (!m.isWordFile() && !m.isExcelFile() && !m.isPptFile()) {
                    PreviewLauncher.openPdfPreview(requireActivity(), m, exportType, sourceTag)
                } else {
                    PreviewLauncher.openWpsPreview(requireActivity(), m, exportType, sourceTag)
                }

                if (getListType() != 3) {
                    if (m.isImported()) {
                        val act = requireActivity()
                        PrefKeys.openCountKey
                        val prefs = PrefsManager.getInstance(act).prefs
                        val key = PrefKeys.openCountKey
                        if ((if (prefs == null) 0 else prefs.getInt(key, 0)) != 1) {
                            adAllowed = false
                        }
                    }
                    val mode = listMode
                    if (mode != 6 && mode != 8 && mode != 7) {
                        openAfter = adAllowed
                    }
                } else {
                    openAfter = adAllowed
                }
                if (openAfter) {
                    checkStoragePermission(m, -1)
                }
            }
        } else {
            EventBus.getDefault().post(SelectCountEvent(true, adapter!!.selectedItems.size))
        }
    }

    override fun onItemShare(a_: FileItem) {
        if (!a_.isImageDraft()) {
            val path = a_.path
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            ThreadUtil.runOnUi(ShareTask(this, path))

            AnalyticsEvents.logShareResult(requireActivity(), a_)
            if (a_.locked) {
                val act = requireActivity()
                val s2 = StringDecoder.decode("", "")
                val s3 = StringDecoder.decode("", "")
                EventLogger.log(act, StringDecoder.decode("", ""), s2, s3)
            } else {
                val act = requireActivity()
                val s2 = StringDecoder.decode("", "")
                val s3 = StringDecoder.decode("", "")
                EventLogger.log(act, StringDecoder.decode("", ""), s2, s3)
            }
        } else {
            AnalyticsEvents.logClickEvent(
                requireActivity(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            if (requireActivity().intent != null) {
                requireActivity().intent.putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            itemMenuDialog = PdfSaveDialog(requireActivity(), a_, false, this)
            itemMenuDialog!!.show()

            if (a_.locked) {
                val act = requireActivity()
                val s = StringDecoder.decode("", "")
                val s1 = StringDecoder.decode("", "")
                EventLogger.log(act, StringDecoder.decode("", ""), s, s1)
            } else {
                val act = requireActivity()
                val s = StringDecoder.decode("", "")
                val s1 = StringDecoder.decode("", "")
                EventLogger.log(act, StringDecoder.decode("", ""), s, s1)
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        when (requestCode) {
            1 -> {
                val item = selectedItem
                if (item != null) {
                    val activity = activityRef.get()
                    if (B_2.r(activity)) {
                        val picker = FormatPickerDialog(activity, StringDecoder.decode("", ""))
                        picker.callback = FormatPickAction(this, requireActivity(), item)
                        picker.show()
                    }
                }
            }
            4 -> {
                PDF2WordHelper.listener = convertProgressHandler
                val password = JsonHelper.getPassword(selectedItem!!.settingsJson)
                PDF2WordHelper.convert(requireActivity(), selectedItem!!.path, password, true, 1)
            }
            6 -> {
                val item = selectedItem
                val act = requireActivity()
                if (B_2.r(act) && item != null) {
                    ExecutorManager.getDefaultExecutor().execute(ImportTask(9, this, act, item))
                }
            }
            8 -> {
                PDF2WordHelper.listener = convertProgressHandler
                val password = JsonHelper.getPassword(selectedItem!!.settingsJson)
                PDF2WordHelper.convert(requireActivity(), selectedItem!!.path, password, true, 2)
            }
        }
    }

    final override fun onPathSelected(action: Int) {
        when (action) {
            10011 -> {
                val holder = renameDialogHolder
                if (holder != null) {
                    holder.dismiss()
                }
            }
            10014 -> {
                val item = selectedItem
                if (item != null) {
                    val handler = pendingCallback
                    if (handler != null) {
                        handler.fragment.performConversionOrLaunch(item, handler.actionType)
                    }
                }
            }
            10150 -> deleteAndRefresh(selectedItem)
            10151 -> {
                val activity = activityRef.get()
                if (isReadyToLoad()) {
                    LoadingDialogManager.showDialog(requireActivity())
                }
                ThreadUtil.runInBackground(TaskRunnable2(19, this, activity))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDeletePdf(event: DeleteEvent?) {
        if (event == null) return

        if (visibleToUser && isResumed) {
            val dialogConfig = DialogConfig()
            dialogConfig.title = resources.getString(2131886910)
            dialogConfig.message = resources.getString(2131886262)
            dialogConfig.negativeText = resources.getString(2131886261)

            WeakDialogHolder.showDialog(requireActivity(), dialogConfig, object : TipDialog.TipDialogListener {
                override fun onPositive() {}

                override fun onNegative() {
                    WeakDialogHolder.dismissDialog()
                    val fragment = this@BaseFileFragment
                    val activity = fragment.activityRef.get()
                    if (fragment.isReadyToLoad()) {
                        LoadingDialogManager.showDialog(fragment.requireActivity())
                    }
                    ThreadUtil.runInBackground(TaskRunnable2(19, fragment, activity))
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainSortData(config: SortConfig?) {
        sortChanged = true
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventPdfListUpdate(event: ItemUpdateEvent?) {
        if (event == null) return

        StringDecoder.decode(
            "",
            ""
        )
        items.size
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        val action = event.action
        if (action != 1) {
            if (action != 2) {
                if (action == 4) {
                    val target = event.item
                    if (getListType() != 3) {
                        val listAdapter = adapter
                        val refreshCallback = ItemRefreshCallback(this, target)
                        ExecutorManager.getDefaultExecutor().execute(AdapterUpdateTask(listAdapter, target, refreshCallback))
                    }
                }
            } else {
                LoadingDialogManager.dismissDialog()
                val adapterInstance = adapter!!
                adapterInstance.pickMode = 1
                adapterInstance.selectedItems.clear()
                adapterInstance.selectedIds.clear()
                adapterInstance.notifyDataSetChanged()
                reloadData()
            }
        } else {
            val target = event.item ?: return
            val iterator = items.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (target.id == item.id) {
                    iterator.remove()
                }
            }

            if (getListType() == 2) {
                updateListView()
            } else {
                adapter!!.updateItems(items, sorter, false)
            }
            hideLoadingView()
        }

        StringDecoder.decode(
            "",
            ""
        )
        items.size
        SyncLock.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventSelectMode(event: SelectModeEvent?) {
        if (event == null) return

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        event.toString()
        synchronized(SyncLock::class.java) {}

        val enterSelect = event.selecting
        if (enterSelect || event.selectAll) {
            val page = AppStateFlags.currentPage
            if (page == 1) {
                if (this !is HomeFragment) return
            } else if (page == 3 && this !is TabFileFragment) {
                return
            }
            if (!visibleToUser || !isResumed) return
        }

        if (event.selectAll) {
            itemMode = 0
            val adapterInstance = adapter!!
            adapterInstance.pickMode = 0
            val newItems = adapterInstance.items
            val selected = adapterInstance.selectedItems

            if (newItems != null && newItems.size > 0) {
                if (newItems.size > selected.size) {
                    selected.clear()
                    selected.addAll(newItems)
                } else if (selected.size == selected.size) {
                    selected.clear()
                }
            }

            val newSelectedIds = adapterInstance.selectedIds
            newSelectedIds.clear()
            for (item in selected) {
                newSelectedIds.add(item.id)
            }
            adapterInstance.notifyDataSetChanged()
            EventBus.getDefault().post(SelectCountEvent(true, adapter!!.selectedItems.size))
        } else if (enterSelect) {
            if (itemMode == 1) {
                itemMode = 0
                val adapterInstance = adapter
                if (adapterInstance != null) {
                    adapterInstance.setItems(null, 0)
                }
            }
        } else if (itemMode == 0) {
            itemMode = 1
            val adapterInstance = adapter
            if (adapterInstance != null) {
                adapterInstance.pickMode = 1
                adapterInstance.selectedItems.clear()
                adapterInstance.selectedIds.clear()
                adapterInstance.notifyDataSetChanged()
            }
        }
    }

    override fun setupViews() {
        recyclerView = rootView.findViewById(2131363192)
        if (adapter == null) {
            val listAdapter = FileListAdapter(activityRef.get(), this)
            adapter = listAdapter
            val fromHome = isFromHome
            val mode = listMode
            listAdapter.fromHome = fromHome
            listAdapter.categoryId = mode
            if (mode == 6 || mode == 8) {
                listAdapter.pickMode = 0
            }
            listAdapter.layoutMode = getListType()

            if (recyclerView != null) {
                val manager = LinearLayoutManager(context, 1, false)
                recyclerView!!.layoutManager = manager
                recyclerView!!.itemAnimator = null
                recyclerView!!.adapter = adapter

                val ctx = activityRef.get()!!
                val res = ctx.resources
                val spacingPx = res.getDimensionPixelSize(2131165636)
                val dividerHeight = res.getDimensionPixelSize(2131165635)
                val color = ContextCompat.getColor(ctx, 2131099678)

                val decoration = DividerDecoration()
                decoration.spacing = spacingPx
                decoration.dividerHeight = dividerHeight
                decoration.divider = ColorDrawable(color)
                recyclerView!!.addItemDecoration(decoration)

                recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(rv, newState)
                        ScreenUtils.getInstance()
                        ScreenUtils.hideKeyboard(this@BaseFileFragment.recyclerView)
                    }
                })
            }
        }
    }

    open fun initData() {}

    final override fun isReadyToLoad(): Boolean {
        return !hidden && isAdded && context != null && requireActivity() != null && !requireActivity().isDestroyed && !requireActivity().isFinishing
    }

    fun showSizeProgress(a_: FileItem, s: String?) {
        if (!isReadyToLoad()) return

        try {
            val textView = requireActivity().resources.getDimensionPixelSize(2131165542)

            if (progressDialog == null) {
                progressDialog = ProgressDialogHelper(requireActivity(), 80)
                val progressTitle = getString(2131886744)
                progressDialog!!.setMessage(progressTitle)
                val dialog = progressDialog!!
                dialog.gravity = 80
                dialog.setDetail(getString(2131886229), true)
            }

            val pdfSizeKb = JsonHelper.getPageCount(a_.settingsJson)
            if (pdfSizeKb < 0) return

            val layouts = SpannableStringBuilder()
            if (LocaleManager.isContextRtl(requireActivity())) {
                val formatted = StringDecoder.decode("", "") + pdfSizeKb + StringDecoder.decode("", "")
                layouts.append(formatted)
                layouts.setSpan(
                    AbsoluteSizeSpan(textView),
                    1,
                    formatted.indexOf(StringDecoder.decode("", "")),
                    33
                )
            } else {
                val formatted = StringDecoder.decode("", "") + pdfSizeKb + StringDecoder.decode("", "")
                layouts.append(formatted)
                layouts.setSpan(
                    AbsoluteSizeSpan(textView),
                    formatted.indexOf(StringDecoder.decode("", "")),
                    formatted.length - 1,
                    33
                )
            }

            progressDialog!!.setProgressWithSpannable(0, layouts)
            progressDialog!!.showDialog(requireActivity())

            ExecutorManager.getDefaultExecutor().execute(PageGroupLoader(this, pdfSizeKb, a_, s))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun updateListView()

    fun deleteAndRefresh(a_: FileItem?) {
        if (a_ == null) return

        try {
            EventBus.getDefault().post(ItemUpdateEvent(a_, 1))
            ThreadUtil.runInBackground(RemoveItemTask(this, a_))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun getListType(): Int =
        throw NotImplementedError(StringDecoder.decode("", ""))


    override fun onResume() {
        super.onResume()
        if (shouldOpenOnResume) {
            EventBus.getDefault().post(RefreshEvent(false))
            shouldOpenOnResume = false
        }
    }

    open fun getLoadType(): Int = 0

    open fun reloadData() {
        loadData()
    }

    open fun getEmptyResId(): Int = 0

    open fun onRefreshAll() {
    }

    open fun getEmptyDrawableId(): Int = 0

    open fun getEmptyHintStringId(): Int = 0

    open fun onLoadDone() {
    }

    open fun getEmptyTextColor(): Int = 0

    open fun getEmptyActionTextResId(): Int = 0

    open fun onEmptyActionClick() {
    }

    private val delayedTask: ProgressDialogHelper.CancelListener =
        ProgressDialogHelper.CancelListener {
            val fragment = this@BaseFileFragment
            if (fragment.progressDialog!!.isDialogShowing()) {
                fragment.progressDialog!!.setOnCloseListener(null)
                WeakDialogHolder.dismissDialog()
                val count = if (fragment.txtConvertFileCount > -1) {
                    fragment.txtConvertFileCount.toString()
                } else {
                    fragment.getString(2131887125)
                }
                val pattern: String = fragment.getString(2131887185)
                val positive: String = fragment.getString(2131886920)
                val config = DialogConfig()
                config.title = fragment.getString(2131886366)
                config.message = MessageFormat(pattern).format(arrayOf<Any>(StringDecoder.decode("", "") + count +
                StringDecoder.decode("", "")))
                config.positiveText = positive
                config.iconRes = 2131230938
                WeakDialogHolder.showDialog(fragment.activity, config, object : TipDialog.TipDialogListener {
                    override fun onPositive() {
                        WeakDialogHolder.dismissDialog()
                    }

                    override fun onNegative() {
                    }
                })
                fragment.txtConvertFileCount = -1
                fragment.progressDialog!!.dismissDialog()
            }
        }
    private var autoReload: Boolean = false
    private var shouldOpenOnResume: Boolean = false

    @JvmField
    var items = ArrayList<FileItem>()


    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    class ConvertProgressHandler(private val fragment: BaseFileFragment) : PDF2WordHelper.ConvertStateListener {
        override fun onFinish() {
            if (!fragment.isReadyToLoad()) {
                return
            }
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialogHelper(fragment.context, 17)
            }
            val text = String.format(
                LocaleManager.getAppLocale(),
                StringDecoder.decode("", ""), fragment.getString(2131886244),
                StringDecoder.decode("", ""), 0,
                StringDecoder.decode("", "")
            )
            fragment.progressDialog!!.setProgressReplacing(0, text)
            fragment.progressDialog!!.setOnCloseListener(fragment.delayedTask)
            fragment.progressDialog!!.showDialog(fragment.context)
            EventBus.getDefault().post(RefreshEvent(false))
        }

        override fun onStart(count: Int) {
            if (!fragment.isReadyToLoad()) {
                return
            }
            AnalyticsEvents.logConvertEvent(
                fragment.activity, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + count
            )
            val mHandler = fragment.activity
            val mIntent = fragment.getString(2131886328)
            MessageUtils.showMessageToast(mHandler, mIntent)
            if (fragment.progressDialog != null && fragment.progressDialog!!.isDialogShowing()) {
                fragment.progressDialog!!.setOnCloseListener(null)
                fragment.progressDialog!!.dismissDialog()
            }
            EventBus.getDefault().post(RefreshEvent(true))
        }

        override fun onProgress(progress: Int) {
            if (!fragment.isReadyToLoad()) {
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            val mHandler = fragment.activity
            val mIntent = StringDecoder.decode("", "")
            AnalyticsEvents.logConvertEvent(
                mHandler, mIntent,
                StringDecoder.decode("", "") + progress
            )
            fragment.isConverting = false
            if (fragment.progressDialog != null && fragment.progressDialog!!.isDialogShowing()) {
                fragment.progressDialog!!.setOnCloseListener(null)
                fragment.progressDialog!!.dismissDialog()
            }
            WeakDialogHolder.dismissDialog()
            if (progress != -2) {
                val mHandler2 = fragment.activity
                val mIntent2 = fragment.getString(2131886321)
                MessageUtils.showMessageToast(mHandler2, mIntent2)
            }
            EventBus.getDefault().post(RefreshEvent(true))
        }

        override fun onError(status: Int) {
            if (!fragment.isReadyToLoad()) {
                return
            }
            fragment.isConverting = true
            if (!fragment.paused) {
                return
            }
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialogHelper(fragment.activity, 17)
            }
            if (!fragment.progressDialog!!.isDialogShowing()) {
                fragment.progressDialog!!.showDialog(fragment.activity)
                fragment.progressDialog!!.setOnCloseListener(fragment.delayedTask)
            }
            val text = String.format(
                LocaleManager.getAppLocale(),
                StringDecoder.decode("", ""), fragment.getString(2131886244),
                StringDecoder.decode("", ""), status,
                StringDecoder.decode("", "")
            )
            fragment.progressDialog!!.setProgressReplacing(status, text)
        }

        override fun onResult(result: FileItem?) {
            if (!fragment.isReadyToLoad()) {
                return
            }
            if (result == null) {
                return
            }
            if (fragment.autoReload && (fragment.getListType() == 1 ||
                        (fragment.getListType() == 3 && AppStateFlags.flag == 1) ||
                        fragment.getListType() == 2)) {
                fragment.shouldOpenOnResume = true
                fragment.reloadData()
            }
            fragment.isConverting = false
            if (fragment.progressDialog != null && fragment.progressDialog!!.isDialogShowing()) {
                fragment.progressDialog!!.setOnCloseListener(null)
                fragment.progressDialog!!.dismissDialog()
            }
            WeakDialogHolder.dismissDialog()
            val encoded: String
            val key: String
            if (PDF2WordHelper.targetType == 1) {
                encoded = "ImQIMg9vPWQ="
                key = "mF0PrIAn"
            } else {
                encoded = "ImQIMghwdA=="
                key = "hXfOG75d"
            }
            val targetType = StringDecoder.decode(encoded, key)
            AnalyticsEvents.logConvertEvent(
                fragment.activity,
                StringDecoder.decode("", ""),
                targetType + StringDecoder.decode("", "")
            )
            EventLogger.log(fragment.activity, StringDecoder.decode("", ""))
            AnalyticsEvents.logConvertSuccess(fragment.activity)
            PDF2WordHelper.convertState = 0
            PDF2WordHelper.listener = null
            PDF2WordHelper.mainHandler.removeCallbacksAndMessages(null)
            val dialog: Dialog = NumberCounterDialog(
                fragment.requireActivity(), PDF2WordHelper.checkCount,
                ConvertResultHandler(this, targetType, result)
            )
            dialog.setOnCancelListener(NavPaddingObserver())
            dialog.show()
        }

        class ConvertResultHandler(
            private val handler: ConvertProgressHandler,
            private val targetType: String,
            private val result: FileItem?
        ) : CompletionListener {
            override fun onFailure() {
                val mHandler = handler.fragment.activity
                val eventTag = StringDecoder.decode("", "")
                AnalyticsEvents.logConvertEvent(
                    mHandler, eventTag,
                    targetType + StringDecoder.decode("", "")
                )
                if (result != null) {
                    FileOpener.openFile(handler.fragment.activity, result.file())
                }
            }

            override fun onSuccess() {
                val mHandler = handler.fragment.activity
                val eventTag = StringDecoder.decode("", "")
                AnalyticsEvents.logConvertEvent(
                    mHandler, eventTag,
                    targetType + StringDecoder.decode("", "")
                )
                var source = StringDecoder.decode("", "")
                if (handler.fragment.getListType() == 3) {
                    source = StringDecoder.decode("", "")
                } else if (handler.fragment.getListType() == 2) {
                    source = StringDecoder.decode("", "")
                }
                val sourceTag = handler.fragment.sourceTag
                PreviewLauncher.openWpsPreview(handler.fragment.activity, result, source, sourceTag)
                PDF2WordHelper.updateSingleTarget()
            }
        }
    }

    /**
     * Sets a password on a list file or takes the app's lock off it, once the password dialog
     * gave the password: PdfTaskRunnable does the work off the main thread for the file at position.
     */
    class ItemListener(
        @JvmField val position: Int,
        @JvmField val item: FileItem,
        @JvmField val fragment: BaseFileFragment
    ) : PasswordDialog.PasswordDialogCallback {
        /** The password last given, which the lock stores with the record. */
        @JvmField var password: String? = null

        override fun onPasswordSubmitted(password: String) {
            this.password = password
            AppExecutors.getInstance().diskExecutor.execute(PdfTaskRunnable(this, item, position, password, 1))
        }

        override fun onPasswordRequired(info: FileItem) {}

        override fun onPasswordFailed() {}

        /** Follows the encryption of the file at position: progress dialog, then the item marked protected. */
        class PdfSaveCallback(
            @JvmField val holder: ItemListener,
            @JvmField val item: FileItem,
            @JvmField val position: Int
        ) : TaskCallback {
            override fun onStart() {
                val fragment = holder.fragment
                if (fragment.progressDialog == null) {
                    fragment.progressDialog = ProgressDialogHelper(fragment.context, 17)
                }
                fragment.progressDialog!!.showDialog(fragment.context)
            }

            override fun onError(error: Throwable?) {
                val fragment = holder.fragment
                fragment.progressDialog?.dismissDialog()
                MessageUtils.showMessageToast(fragment.activity, fragment.getString(2131886709))
            }

            override fun onFinish() {
                holder.fragment.progressDialog?.dismissDialog()
            }

            override fun onSaved(path: String?, saved: Boolean) {
                val fragment = holder.fragment
                fragment.progressDialog?.dismissDialog()
                item.isProtected = true
                item.settingsJson = JsonHelper.setPassword(item.settingsJson ?: "{}", holder.password)
                item.length = item.getFile().length()
                fragment.adapter?.replaceItem(item, position)
                AppExecutors.getInstance().diskExecutor.execute(Runnable {
                    FileRecordStore.updateRecord(fragment.activity, item)
                })
                PopupDialogHelper.showSuccessTip(fragment.activity)
            }
        }

        /** The chain of a file option's dialog down to its save step; each keeps the one it came from. */
        class OptionCallback(@JvmField val outer0: ItemListener) {
            class DialogCallback(@JvmField val outer1: OptionCallback) {
                class SaveCallback(@JvmField val outer2: DialogCallback)
            }
        }
    }

    /** Resets the fragment after an image conversion stopped for a password (ConversionManager.MSG_RESET). */
    class LoadingResetHandler(@JvmField val fragment: BaseFileFragment) {
        fun resetPasswordState() {
            fragment.progressDialog?.dismissDialog()
            fragment.isConverting = false
            ConversionManager.convertTask = null
            ConversionManager.pageInfo = null
        }
    }

    /** Once the ad before an action is over (shown or not), the action's password dialog follows. */
    class AdClosedAction(
        private val action: Int,
        private val item: FileItem,
        private val fragment: BaseFileFragment
    ) : DialogListener {
        override fun onResult(shown: Boolean) {
            fragment.showActionConversionDialog(item, action)
        }

        override fun onAdFailed() {}

        override fun onAdShown() {}

        override fun close() {}
    }

    /**
     * Once the password of an encrypted file was given, runs the action that asked for it, as the
     * callers run it for a file without password: 2 open its pages, 3 select it (tools list),
     * 4 compress, 5 open, 6 send it to the tools, 7 and 9 convert it to Word / its other format.
     */
    class UnlockAction(
        private val action: Int,
        private val item: FileItem,
        private val fragment: BaseFileFragment
    ) : PasswordDialog.PasswordDialogCallback {
        override fun onPasswordSubmitted(password: String) {
            when (action) {
                2 -> if (JsonHelper.getSelectType(item.settingsJson) == 0) {
                    openImageEditor(fragment, item)
                } else {
                    fragment.showSizeProgress(item, password)
                }
                3 -> {
                    SelectionCache.passwordMap[item.id] = password
                    fragment.updateSelectionAfterResult(item, true)
                    fragment.adapter?.addItem(item)
                }
                4 -> {
                    fragment.selectedItem = item
                    fragment.showPasswordDialog(1)
                }
                5 -> fragment.prepareAndOpen2(item, password)
                6 -> {
                    ConvertTaskManager.queue.add(item)
                    ToolsFilesActivity.Launcher.start(fragment.requireActivity())
                }
                7 -> {
                    fragment.selectedItem = item
                    fragment.showPasswordDialog(4)
                }
                9 -> {
                    fragment.selectedItem = item
                    fragment.showPasswordDialog(8)
                }
            }
        }

        override fun onPasswordRequired(info: FileItem) {}

        override fun onPasswordFailed() {}
    }

    /** Answer of MissingFileDialog: deleting takes the missing file's record off the list. */
    class MissingFileAction(private val fragment: BaseFileFragment, private val item: FileItem) : TipDialog.TipDialogListener {
        override fun onPositive() {
            WeakDialogHolder.dismissDialog()
            fragment.deleteAndRefresh(item)
        }

        override fun onNegative() {
            WeakDialogHolder.dismissDialog()
        }
    }

    /** Hands the file at path to the system share sheet. */
    class ShareTask(private val fragment: BaseFileFragment, private val path: String) : Runnable {
        override fun run() {
            FileUtils3.shareFile(fragment.requireActivity(), File(path))
        }
    }

    /** Reloads the list once a PDF was saved. */
    class RefreshListTask(private val fragment: BaseFileFragment) : Runnable {
        override fun run() {
            fragment.reloadData()
        }
    }

    /** Finds where an updated file stands in the adapter's list, off the main thread. */
    class AdapterUpdateTask(
        private val adapter: FileListAdapter?,
        private val target: FileItem?,
        private val callback: ItemRefreshCallback
    ) : Runnable {
        override fun run() {
            val list = adapter?.items ?: return
            val item = target ?: return
            var position = -1
            for (i in list.indices) {
                if (list[i].id == item.id) {
                    position = i
                }
            }
            ThreadUtil.runOnUi(Runnable { callback.onItemFound(position) })
        }
    }

    /** Puts the updated file in place in the fragment's list and its adapter. */
    class ItemRefreshCallback(private val fragment: BaseFileFragment, private val target: FileItem?) {
        fun onItemFound(position: Int) {
            val item = target ?: return
            if (position < 0) return
            val list = fragment.items
            for (i in list.indices) {
                if (list[i].id == item.id) {
                    list[i] = item
                }
            }
            fragment.adapter?.replaceItem(item, position)
        }
    }

    /** Compresses the chosen file once a size level was picked: the fragment's listener follows the progress. */
    class FormatPickAction(
        private val fragment: BaseFileFragment,
        private val activity: Activity,
        private val item: FileItem
    ) : FormatPickerDialog.SelectionCallback {
        override fun onSelected(text: String?) {
            val tag = AppSettings.getInstance(activity).defaultTag
            ConvertTaskManager.reset()
            ConvertTaskManager.defaultTag = tag
            ConvertTaskManager.queue.add(item)
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialogHelper(activity, 17)
            }
            fragment.progressDialog!!.setMessage(
                activity.getString(
                    2131886423,
                    String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), 0, StringDecoder.decode("", ""))
                )
            )
            fragment.progressDialog!!.showDialog(activity)
            fragment.isConverting = true
            ConvertTaskManager.callback = fragment.conversionValueListener
            ConvertTaskManager.startConversion(activity, 1)
        }
    }

    /** Drops a file's record from the database and the home file store, off the main thread. */
    class RemoveItemTask(private val fragment: BaseFileFragment, private val item: FileItem) : Runnable {
        override fun run() {
            val context = fragment.context ?: return
            if (!item.isProtected()) {
                FileUtils.deleteFile(item.path)
            }
            FileRecordStore.deleteRecord(context, item)
            AdLoadState.getInstance(context).onRecordRemoved(item)
        }
    }

    class FileActionHandler(
        @JvmField val actionType: Int,
        @JvmField val item: FileItem,
        @JvmField val fragment: BaseFileFragment
    ) : ProFeatureDialog.Callback {
        fun openFile(item: FileItem) {
            if (item.isLocal == false) {
                if (!PermissionChecker.hasStoragePermissions(fragment.activity)) {
                    val file = item.file()
                    if (file.exists() && !file.canRead()) {
                        fragment.requestStoragePermission(2, -1)
                        return
                    }
                }
            }
            AnalyticsEvents.logEvent(
                fragment.activity,
                StringDecoder.decode("", ""),
                AnalyticsEvents.describeAdState(item)
            )
            val config = DialogConfig()
            config.title = fragment.resources.getString(2131886910)
            config.message = fragment.resources.getString(2131886262)
            config.negativeText = fragment.resources.getString(2131886261)
            WeakDialogHolder.showDialog(
                fragment.activity,
                config,
                object : TipDialog.TipDialogListener {
                    override fun onPositive() {}

                    override fun onNegative() {
                        WeakDialogHolder.dismissDialog()
                        fragment.selectedItem = item
                        if (!TextUtils.isEmpty(item.path)) {
                            AdLoadState.getInstance(fragment.activity)
                            if (AdLoadState.safUtil.isPermissionLost(item.path)) {
                                fragment.postResult(10150, item.path)
                                return
                            }
                        }
                        fragment.deleteAndRefresh(item)
                    }
                }
            )
        }

        fun renameFile(item: FileItem) {
            AnalyticsEvents.logEvent(
                fragment.activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(item)
            )
            try {
                if (!item.isLocal) {
                    if (!PermissionChecker.hasStoragePermissions(fragment.activity) &&
                            item.file().let { it.exists() && !it.canWrite() }) {
                        fragment.requestStoragePermission(2, -1)
                        return
                    }
                }
                fragment.renameDialogHolder = RenameDialog2(
                    fragment.activity, item, RenameDialogHandler(this, item)
                )
                fragment.renameDialogHolder!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class RenameDialogHandler(
            private val handler: FileActionHandler,
            private val file: FileItem
        ) : RenameDialog2.NameListener {
            override fun onRenamed(name: String, path: String) {
                val adState = AnalyticsEvents.describeAdState(file)
                val fragment = handler.fragment
                AnalyticsEvents.logEvent(
                    fragment.activity,
                    StringDecoder.decode("", ""),
                    adState
                )
                file.name = name
                file.path = path
                if (file.isLocal) {
                    file.time = System.currentTimeMillis()
                }
                var targetIndex = -1
                val items = fragment.items
                for (i in items.indices) {
                    if (items[i].id == file.id) {
                        targetIndex = i
                    }
                }
                if (targetIndex > -1) {
                    items[targetIndex] = file
                }
                ThreadUtil.post(Runnable {
                    fragment.recyclerView?.adapter?.notifyItemChanged(targetIndex)
                    SystemUtil.buildFilesAsync(fragment.activity, listOf(file))
                })
            }

            override fun onNameChosen(name: String) {
                if (TextUtils.isEmpty(name)) return
                val fragment = handler.fragment
                AdLoadState.getInstance(fragment.activity)
                if (!AdLoadState.safUtil.isPermissionLost(name)) return
                fragment.postResult(10011, name)
            }
        }
    }
}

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
import stats.EventLogger
import permission.PermissionChecker
import callback.CompletionListener
import event.RefreshEvent
import java.text.MessageFormat

abstract class BaseFileFragment : BaseFragment() {
    open fun getListType(): Int =
        throw NotImplementedError(StringDecoder.decode("", ""))

    @JvmField
    var sourceTag: String = ""

    override fun onResume() {
        super.onResume()
        if (shouldOpenOnResume) {
            EventBus.getDefault().post(RefreshEvent(false))
            shouldOpenOnResume = false
        }
    }

    open fun getLoadType(): Int = 0

    open fun reloadData() {
        reload()
    }

    open fun getEmptyResId(): Int = 0

    open fun onRefreshAll() {
    }

    open fun getEmptyDrawableId(): Int = 0

    open fun getEmptyHintStringId(): Int = 0

    open fun onLoadDone() {
    }

    override fun getEmptyTextColor(): Int = 0

    open fun getEmptyActionTextResId(): Int = 0

    open fun onEmptyActionClick() {
    }

    private val delayedTask: Runnable =
        Runnable {
            val fragment = this@BaseFileFragment
            if (fragment.progressDialog.isDialogShowing()) {
                fragment.progressDialog.setOnCloseListener(null)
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
                config.message = MessageFormat(pattern).format(StringDecoder.decode("", "") + count +
                StringDecoder.decode("", ""))
                config.positive = positive
                config.iconRes = 2131230938
                WeakDialogHolder.showDialog(fragment.activity, config, object : ConfirmDialog4.Listener {
                    override fun onPositive() {
                        WeakDialogHolder.dismissDialog()
                    }

                    override fun onNegative() {
                    }
                })
                fragment.txtConvertFileCount = -1
                fragment.progressDialog.dismissDialog()
            }
        }
    private var autoReload: Boolean = false
    private var shouldOpenOnResume: Boolean = false

    @JvmField
    var items = ArrayList<FileItem>()

    private var selectedItem: FileItem? = null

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
                LocaleManager.getLocale(),
                StringDecoder.decode("", ""), fragment.getString(2131886244),
                StringDecoder.decode("", ""), 0,
                StringDecoder.decode("", "")
            )
            fragment.progressDialog.setProgress(0, text)
            fragment.progressDialog.setOnCloseListener(fragment.delayedTask)
            fragment.progressDialog.showDialog(fragment.context)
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
            if (fragment.progressDialog != null && fragment.progressDialog.isDialogShowing()) {
                fragment.progressDialog.setOnCloseListener(null)
                fragment.progressDialog.dismissDialog()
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
            fragment.needsReload = false
            if (fragment.progressDialog != null && fragment.progressDialog.isDialogShowing()) {
                fragment.progressDialog.setOnCloseListener(null)
                fragment.progressDialog.dismissDialog()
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
            fragment.needsReload = true
            if (fragment.isPaused) {
                return
            }
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialogHelper(fragment.activity, 17)
            }
            if (!fragment.progressDialog.isDialogShowing()) {
                fragment.progressDialog.showDialog(fragment.activity)
                fragment.progressDialog.setOnCloseListener(fragment.delayedTask)
            }
            val text = String.format(
                LocaleManager.getLocale(),
                StringDecoder.decode("", ""), fragment.getString(2131886244),
                StringDecoder.decode("", ""), status,
                StringDecoder.decode("", "")
            )
            fragment.progressDialog.setProgress(status, text)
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
            fragment.needsReload = false
            if (fragment.progressDialog != null && fragment.progressDialog.isDialogShowing()) {
                fragment.progressDialog.setOnCloseListener(null)
                fragment.progressDialog.dismissDialog()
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
                fragment.activity, PDF2WordHelper.checkCount,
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
            override fun onOpenResult() {
                val mHandler = handler.fragment.activity
                val eventTag = StringDecoder.decode("", "")
                AnalyticsEvents.logConvertEvent(
                    mHandler, eventTag,
                    targetType + StringDecoder.decode("", "")
                )
                if (result != null) {
                    FileOpener.open(handler.fragment.activity, result.file())
                }
            }

            override fun onConvertDone() {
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

    class FileActionHandler(
        private val index: Int,
        @JvmField val item: FileItem,
        private val fragment: BaseFileFragment
    ) : ProFeatureDialog.Callback {
        override fun openFile(item: FileItem) {
            if (item.isLocal == false) {
                if (!PermissionChecker.hasStoragePermission(fragment.activity)) {
                    val file = item.file()
                    if (file.exists() && !file.canRead()) {
                        fragment.showError(2, -1)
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
            config.positive = fragment.resources.getString(2131886261)
            WeakDialogHolder.showDialog(
                fragment.activity,
                config,
                object : ConfirmDialog4.Listener {
                    override fun onPositive() {}

                    override fun onNegative() {
                        WeakDialogHolder.dismissDialog()
                        fragment.selectedItem = item
                        if (!TextUtils.isEmpty(item.path)) {
                            AdLoadState.getInstance(fragment.activity)
                            if (AdLoadState.pathFilter.matches(item.path)) {
                                fragment.postResult(10150, item.path)
                                return
                            }
                        }
                        fragment.removeItemAndRefresh(item)
                    }
                }
            )
        }

        override fun renameFile(item: FileItem) {
            AnalyticsEvents.logEvent(
                fragment.activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(item)
            )
            try {
                if (!item.isLocal) {
                    if (!PermissionChecker.hasStoragePermission(fragment.activity) &&
                            item.file().let { it.exists() && !it.canWrite() }) {
                        fragment.showError(2, -1)
                        return
                    }
                }
                fragment.loadingDialog = RenameDialog2(
                    fragment.activity, item, RenameDialogHandler(this, item)
                )
                fragment.loadingDialog.show()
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
                    fragment.recyclerView.adapter?.notifyItemChanged(targetIndex)
                    SystemUtil.buildFilesAsync(fragment.activity, listOf(file))
                })
            }

            override fun onNameChosen(name: String) {
                if (TextUtils.isEmpty(name)) return
                val fragment = handler.fragment
                AdLoadState.getInstance(fragment.activity)
                if (!AdLoadState.pathFilter.matches(name)) return
                fragment.postResult(10011, name)
            }
        }
    }
}

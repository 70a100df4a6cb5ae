package app.background2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.print.PrintJob
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import unreachable.androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.my.target.f1_2
import com.my.target.g5
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import app.analytics.AnalyticsEvents
import app.callbacks.IndexedRunnable
import app.listener.CallbackWrapper
import prefs.SettingsPrefsWriter
import app.check.ResultCallback
import app.config.PickerConfig
import app.prefs2.AppSettings
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.base.BaseFragment
import app.base.SystemBarActivity
import androidx.media3.common.util.ListenerSet
import app.nodes.ElementNode
import app.nodes.Node
import app.nodes.NodeState
import app.print.PrintSession
import app.remoteconfig.CombineConfigsContinuation
import app.remoteconfig.RemoteConfigClient
import app.render.NodeRenderer
import app.file.scan.FileCache
import app.image.io.StringDecoder
import app.util.ToolItem
import app.upgrade.DefaultUpgradeStrategy
import java.io.File
import java.lang.ref.Reference

class DelegatingCallback(@JvmField val target: Any?) :
    Continuation<Any?, Any?>,
    ListenerSet.IterationFinishedEvent<Any>,
    ResultCallback,
    ActivityResultCallback<ActivityResult>,
    SuccessContinuation<Void?, Any?>,
    MessageDialog.MessageCallback,
    OnApplyWindowInsetsListener,
    f1_2.a_2,
    com.my.target.t_2.a_2,
    MediaCodecUtil.f_2<androidx.media3.exoplayer.mediacodec.MediaCodecInfo>,
    com.my.target.X_2.b_2<Node, NodeState> {

    override fun onConfirm() {
        (target as ImportImageActivity).finish()
    }

    override fun b() {
        (target as com.my.target.d_2).p()
    }

    override fun onResult(shouldShow: Boolean) {
        val helper = target as com.zaldadex.upgradelib.helper.BaseUpgradeController
        if (shouldShow && helper.getUpgradeManager().hasUpdate() && com.zaldadex.upgradelib.helper.h.a) {
            if (helper.listener == null) {
                val upgrade = com.zaldadex.upgradelib.AppUpgrade.getInstance()
                upgrade.checkInitialized()
                val config = upgrade.config.upgradeHelper
                helper.listener = DefaultUpgradeStrategy()
            }
            val strategy = helper.listener
            helper.registerCallback(strategy!!)
        }
    }

    override fun c(context: Context) {
        val view = target as g5
        val banner = view.j
        if (banner != null) {
            banner.c()
        }
        view.k()
        val contentView = view.d
        val viewContext = contentView.context
        view.c.d(view.a, viewContext)
    }

    override fun onActivityResult(result: ActivityResult) {
        val helper = target as com.zaldadex.upgradelib.helper.UpgradeHelper2
        result.toString()
        com.zaldadex.upgradelib.helper.UpgradeHelper2.onTaskComplete()
        when (result.resultCode) {
            -1 -> {
                if (helper.e) {
                    helper.e = false
                    val listener = helper.controllerCallback as CallbackWrapper?
                    if (listener != null) {
                        listener.onAccepted(true)
                    }
                }
                if (helper.f) {
                    helper.f = false
                    val listener = helper.controllerCallback as CallbackWrapper?
                    if (listener != null) {
                        listener.onAccepted(false)
                    }
                }
            }
            0 -> {
                if (helper.e) {
                    helper.e = false
                    val cancelCallback = helper.activityCallback as SettingsPrefsWriter?
                    if (cancelCallback != null) {
                        cancelCallback.onCancelled()
                    }
                }
                if (helper.f) {
                    helper.f = false
                    val cancelCallback = helper.activityCallback as SettingsPrefsWriter?
                    if (cancelCallback != null) {
                        cancelCallback.onCancelled()
                    }
                }
            }
            1 -> {
                if (helper.e) {
                    helper.e = false
                }
                if (helper.f) {
                    helper.f = false
                }
            }
        }
    }

    override fun e(info: androidx.media3.exoplayer.mediacodec.MediaCodecInfo): Int {
        val format = target as androidx.media3.common.Format
        val mimeType = format.sampleMimeType
        val codecMimeType = info.mimeType
        return if ((codecMimeType == mimeType || codecMimeType == MediaCodecUtil.b(format)) && info.isFormatFunctionallySupported(format)) 1 else 0
    }

    override fun f(node: Node, state: NodeState) {
        val element = node as ElementNode
        (target as NodeRenderer).render(element, state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Void?): Task<Any?> {
        val config = target as RemoteConfigClient
        val primaryTask = config.primaryCache.get()
        val secondaryTask = config.secondaryCache.get()
        val allTask = Tasks.whenAllComplete(primaryTask, secondaryTask)
        val continuation = CombineConfigsContinuation(config, primaryTask, secondaryTask)
        return allTask.continueWithTask(config.executor, continuation) as Task<Any?>
    }

    fun onItemClick(item: ToolItem) {
        val fragment = target as BaseFragment
        val ref: Reference<*>? = fragment.activityRef
        if (ref != null && ref.get() != null) {
            when (item.type) {
                0 -> {
                    val intent = Intent(fragment.activityRef.get(), PickerImageActivity::class.java)
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        PickerConfig.getSelectionLimit(fragment.activityRef.get())
                    )
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    fragment.startActivity(intent)
                    AnalyticsEvents.logSource(fragment.activityRef.get(), StringDecoder.decode("", ""))
                    AnalyticsEvents.logEntry(fragment.activityRef.get(), StringDecoder.decode("", ""))
                    val context = fragment.activityRef.get()
                    AnalyticsEvents.logEvent(
                        context, StringDecoder.decode("", ""),
                        if (AppSettings.getInstance(context).isEnabled) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                    )
                }
                1 -> {
                    ExecutorManager.getDefaultExecutor().execute(IndexedRunnable(fragment, 28))
                }
                2 -> {
                    val activity = fragment.activity
                    AnalyticsEvents.logEvent(
                        activity, StringDecoder.decode("", ""),
                        if (AppSettings.getInstance(activity).isEnabled) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                    )
                    if (fragment.activityRef.get() is MainActivity) {
                        (fragment.activityRef.get() as MainActivity).openTool()
                    }
                }
                50 -> {
                    val activity = fragment.activity
                    AnalyticsEvents.logEvent(
                        activity, StringDecoder.decode("", ""),
                        if (AppSettings.getInstance(activity).isEnabled) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                    )
                    val hostActivity: Activity = fragment.activity!!
                    hostActivity.startActivity(Intent(hostActivity, ToolsActivity::class.java))
                }
                8 -> {
                    AnalyticsEvents.logEvent(
                        fragment.activityRef.get(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    ToolsFilesActivity.startFromFragment(fragment, 6, "")
                }
                9 -> {
                    AnalyticsEvents.logEvent(
                        fragment.activityRef.get(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    ToolsFilesActivity.startFromFragment(fragment, 7, "")
                }
                10 -> {
                    AnalyticsEvents.logEvent(
                        fragment.activityRef.get(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    ToolsFilesActivity.startFromFragment(fragment, 8, "")
                }
                11 -> {
                    AnalyticsEvents.logEvent(
                        fragment.activityRef.get(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    val extra = StringDecoder.decode("", "")
                    ToolsFilesActivity.startFromFragment(fragment, 9, extra)
                }
                else -> {}
            }
        }
    }

    override fun invoke(listener: Any, flags: androidx.media3.common.FlagSet) {
        // Nothing to do once an iteration has finished.
    }

    // Applies the top inset as the view's top margin.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as SystemBarActivity
        StringDecoder.decode("", "")
        val top = insets.getInsets(129).top
        val name = activity.TAG
        synchronized(SyncLock::class.java) {}
        val layoutParams = view.layoutParams
        val params: ViewGroup.MarginLayoutParams? =
            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        if (params != null) {
            params.topMargin = top
            view.layoutParams = params
        }
        return insets
    }

    // Removes the cached print files and ends the print session.
    fun cleanUpPrintJob() {
        val job = target as PrintJob
        try {
            val file: File = FileCache.getCacheDir(PdfApplication.getAppContext(), "Print")!!
            FileUtils.deleteRecursively(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        job.info.state
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        StringDecoder.decode("", "")
        PrintSession.end()
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val source = target as TaskCompletionSource<Any?>
        if (successful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }
}

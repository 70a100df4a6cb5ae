package app.dispatch2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import scheduling.ContextRescheduler

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.v
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.V_2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.my.target.gc_2

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportRetryListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.AnimationListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import ltd.sd.common.core.activity.PolicyActivity

import org.json.JSONException

import androidx.media3.common.util.ListenerSet

import adengine.AdTask
import adengine.AdThreads

import app.conversion.ConvertCallback

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import app.logging.LogMessageCallback

import com.google.firebase.analytics.connector.AnalyticsConnector as EventsConnector

import app.files.CompositeCallback as ConnectorEventLogger
import app.files.ColorPickListener as LogEventRegistry
import app.files.DialogConfig as ParamBundle

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent as NativeComponent
import nativecrash.NativeComponentProxy

import reader.DefaultReaderSheet

import runnables.RunnableTask

import app.sheet.BaseBottomSheetDialog

import settings.RemoteSettings

import app.image.io.StringDecoder

// One callback object for many callers; tag selects the behaviour where an interface is shared
class SwitchDispatcher(@JvmField val target: Any?, @JvmField val tag: Int) : Deferred.DeferredHandler<Any?>, OnApplyWindowInsetsListener,
    SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, Continuation<Any?, Any?>, MessageDialog.MessageCallback,
    StorageDialog.ResultCallback, com.my.target.b_2.b_3, gc_2.b_2 {

    override fun onConfirm() {
        val source = target
        when (tag) {
            9 -> {
                val activity = (source as ImportRetryListener).dialogListener.sourceCallback.activity
                activity.showPasswordDialog()
            }
            12 -> {
                val activity = source as WPSPreviewActivity
                if (!activity.isConvertedDocument()) {
                    activity.setResult(20008)
                }
                activity.finish()
            }
            else -> {
                val step = (source as ConvertCallback).listener
                val dialog = step.fragment.renameDialog
                if (dialog != null) {
                    dialog.setErrorVisible(false)
                    step.fragment.renameDialog!!.show()
                }
            }
        }
    }

    override fun a(value: Boolean) {
        val ad = target as com.my.target.b_2
        if (ad.b != null) {
            AdThreads.post(AdTask(ad, 0))
        }
    }

    override fun onResult(value: Boolean) {
        if (value) {
            val activity = target as PageListActivity
            val progressBar = activity.progressBar
            if (progressBar != null) {
                progressBar.setCurrentProgress(0.0F)
            }
            val scaleX = ObjectAnimator.ofFloat(activity.progressBar, View.SCALE_X, 0.0F, 1.0F)
            val scaleY = ObjectAnimator.ofFloat(activity.progressBar, View.SCALE_Y, 0.0F, 1.0F)
            val set = AnimatorSet()
            set.setDuration(200L)
            set.playTogether(scaleX, scaleY)
            set.addListener(AnimationListener(activity))
            set.start()
        }
    }

    fun onDefaultReaderChecked(checked: Boolean?, state: Any?) {
        val sheet = target as DefaultReaderSheet
        if (!sheet.isDismissed && !checked!! && !sheet.isSwitching) {
            sheet.dismissSheet()
            sheet.callback = null
        }
    }

    override fun handle(provider: Provider<Any?>) {
        when (tag) {
            0 -> {
                val proxy = target as ComponentRegistry
                Log.isLoggable("FirebaseCrashlytics", 3)
                val connector = provider.get() as EventsConnector
                val eventLogger = ConnectorEventLogger(connector, 0)
                val receiver = AnalyticsReceiver()
                var handle = connector.registerAnalyticsConnectorListener("clx", receiver)
                if (handle == null) {
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    handle = connector.registerAnalyticsConnectorListener("crash", receiver)
                }
                if (handle != null) {
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val registry = LogEventRegistry()
                    val unit = TimeUnit.MILLISECONDS
                    val blockingLogger = ParamBundle()
                    blockingLogger.lock = Any()
                    blockingLogger.fragments = eventLogger
                    blockingLogger.activeFragments = unit
                    synchronized(proxy) {
                        for (listener in proxy.pendingListeners as ArrayList<LogMessageCallback>) {
                            registry.registerListener(listener)
                        }
                        receiver.registry = registry
                        receiver.eventLogger = blockingLogger
                        proxy.store = registry
                        proxy.provider = blockingLogger
                    }
                }
            }
            else -> {
                val nativeProxy = target as NativeComponentProxy
                Log.isLoggable("FirebaseCrashlytics", 3)
                val component = provider.get() as NativeComponent
                nativeProxy.component.set(component)
            }
        }
    }

    override fun execute(): Any? {
        when (tag) {
            3 -> {
                return (target as EventStore).cleanUp()
            }
            else -> {
            }
        }
        val rescheduler = target as ContextRescheduler
        for (context in rescheduler.eventStore.loadActiveContexts()) {
            rescheduler.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun invoke(event: Any) {
        val listener = event as v
        when (tag) {
            5 -> listener.L((target as V_2).i.d)
            else -> listener.G((target as B_2.b_2).`this$0`.J)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (tag) {
            2 -> {
                StringDecoder.decode("", "")
                val bars = insets.getInsets(7)
                StringDecoder.decode("", "")
                bars.toString()
                view.setPadding(bars.left, bars.top, bars.right, 0)
                val bottomView = (target as BaseBottomSheetDialog).findViewById<View>(2131363714)
                if (bottomView != null) {
                    runCatching {
                        val layoutParams = bottomView.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams.bottomMargin = bars.bottom
                            bottomView.layoutParams = layoutParams
                        }
                    }
                }
                return WindowInsetsCompat.CONSUMED
            }
            13, 16 -> {
                // ToolsSelectedFragment's content (13) and ToolsFragment's header (16): edge-to-edge,
                // the view is padded by the status bar's height (as its top margin is otherwise)
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val pane = target as View
                pane.setPadding(pane.paddingLeft, top, pane.paddingRight, pane.paddingBottom)
                return insets
            }
            else -> return PolicyActivity.applyScroll(target as PolicyActivity, view, insets)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val settings = target as RemoteSettings
        if (!task.isSuccessful) {
            return false
        }
        val fetchedCache = settings.fetchedCache
        synchronized(fetchedCache) {
            fetchedCache.pendingTask = Tasks.forResult(null as Any?)
        }
        fetchedCache.storage.clear()

        val configContainer = task.result as com.google.firebase.remoteconfig.internal.b_2? ?: return true
        val experiments = configContainer.d
        val experimentReporter = settings.experimentReporter
        if (experimentReporter != null) {
            try {
                experimentReporter.update(RemoteSettings.toExperimentList(experiments))
            } catch (exception: JSONException) {
            } catch (exception2: AbtException) {
            }
        }
        val updateNotifier = settings.updateNotifier
        try {
            val change = updateNotifier.changeDetector.detectChanges(configContainer)
            for (updateListener in updateNotifier.listeners) {
                updateNotifier.executor.execute(RunnableTask(12, updateListener, change))
            }
        } catch (e: FirebaseRemoteConfigException) {
        }
        return true
    }

}

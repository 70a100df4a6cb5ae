package app.dispatch2

import framerate.FrameTimingHelper

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import android.view.Display
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.my.target.X_2
import com.my.target.f1_2
import com.my.target.k0_2
import com.my.target.y0_2

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PolicyDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PermissionDialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

import lib.android.wps.pg.control.Presentation

import androidx.media3.common.util.ListenerSet
import mediautil.MediaLog

import adengine.AdResult
import adengine.AdsSource
import adengine.StandardAdSection

import adlog.AdLogger

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import app.conversion.BaseFileFragment
import app.conversion.FileActionListener
import app.conversion.ConvertCallback

import app.logging.NoOpLogListenerRegistry
import app.logging.LogMessageCallback
import app.logging.LogListenerRegistry

import app.files.DialogConfig

import androidx.media3.exoplayer.analytics.AnalyticsListener

import app.page.PageSource

import app.image.io.StringDecoder

import tracking.EventLogger

import viewutil.ViewPadding

// One callback object for many callers; tag selects the behaviour where an interface is shared
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val tag: Int) : LogListenerRegistry,
    Continuation<Any?, Any?>, StorageDialog.ResultCallback, ComponentFactory<Any?>, OnApplyWindowInsetsListener, OnSuccessListener<Any?>,
    PageSource, f1_2.a_2, X_2.b_2<AdResult?, AdsSource?>, ListenerSet.Event<Any>, ProgressDialogHelper.CancelListener, MessageDialog.MessageCallback {

    constructor(tag: Int, extra: Any?, target: Any?) : this(target, tag)

    constructor(eventInfo: AnalyticsListener.EventTime?, target: Any?, time: Long) : this(target, 14)

    override fun onConfirm() {
        val helper = (target as ConvertCallback).listener
        val dialog = helper.fragment.renameDialog
        if (dialog != null) {
            dialog.setErrorVisible(false)
            helper.fragment.renameDialog!!.show()
        }
    }

    override fun b() {
        val banner = (target as k0_2.d_2).`this$0`
        val bannerView = banner.n
        if (bannerView != null && banner.i != null) {
            if (bannerView.parent != null) {
                (banner.n.parent as ViewGroup).removeView(banner.n)
                banner.n.removeAllViews()
                banner.n.setOnCloseListener(null)
                banner.n = null
                banner.b(banner.i)
                banner.f("default")
            }
            val listener = banner.k
            if (listener != null) {
                val engineRef = listener.a.l
                if (engineRef != null) {
                    val engine = engineRef.a
                    val state = engine.c
                    state.f = false
                    if (state.a()) {
                        engine.f()
                    }
                }
            }
        }
    }

    override fun onResult(value: Boolean) {
        val activity = target as PDFPreviewActivity
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (value) {
            if (!network.ConnectivityUtil.isOnline()) {
                if (activity.pendingDialog == null) {
                    val dialog = PolicyDialog(activity)
                    dialog.context = activity
                    activity.pendingDialog = dialog
                    dialog.listener = PermissionDialogListener(activity)
                }
                if (!activity.pendingDialog!!.isShowing) {
                    EventLogger.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        activity.sourceType
                    )
                    activity.pendingDialog!!.show()
                }
            } else {
                activity.handler?.postDelayed(activity.serviceCheckRunnable, 300L)
                PDF2WordHelper.convertListener = activity.errorReporter
                PDF2WordHelper.startConvert(activity)
            }
        }
    }

    override fun registerListener(listener: LogMessageCallback) {
        val proxy = target as ComponentRegistry
        synchronized(proxy) {
            if (proxy.store is NoOpLogListenerRegistry) {
                proxy.pendingListeners.add(listener)
            }
            proxy.store.registerListener(listener)
        }
    }

    override fun onClose() {
        val fragment = target as BaseFileFragment
        if (fragment.isReadyToLoad()) {
            StringDecoder.decode("", "")
            val encoded: String
            val key: String
            if (PDF2WordHelper.targetType == 1) {
                encoded = "ImQIMg9vPWQ="
                key = "Qq5nuLXj"
            } else {
                encoded = "ImQIMghwdA=="
                key = "a8WCx0Zx"
            }
            val label = StringDecoder.decode(encoded, key)
            EventLogger.logEvent(
                fragment.activityRef.get(),
                StringDecoder.decode("", ""),
                StringBuilder(label).append(StringDecoder.decode("", ""))
                    .append(StringDecoder.decode("", "")).toString()
            )
            val content = DialogConfig()
            val title = fragment.resources.getString(2131886751)
            val message = fragment.resources.getString(2131886750)
            content.title = title
            content.message = message
            content.positiveText = fragment.resources.getString(2131886178)
            content.negativeText = fragment.resources.getString(2131886749)
            WeakDialogHolder.showDialog(fragment.activityRef.get(), content, FileActionListener(fragment, label))
        }
    }

    override fun pageCount(): Int {
        return (target as Presentation).realSlideCount
    }

    override fun f(result: AdResult?, source: AdsSource?) {
        val section = result as StandardAdSection?
        val engine = target as y0_2
        if (section != null) {
            engine.b(section)
        } else {
            AdLogger.log(null, "StandardAdMasterEngine: No new ad")
            if (engine.h && engine.i > 0) {
                val view = engine.a
                val refresh = engine.d
                view.removeCallbacks(refresh)
                view.postDelayed(refresh, engine.i.toLong())
            }
        }
    }

    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameTimingHelper
        if (display != null) {
            val duration = (1E09 / display.refreshRate).toLong()
            helper.vsyncDurationNs = duration
            helper.vsyncOffsetNs = duration * 80L / 100L
        } else {
            MediaLog.warn("Unable to query display refresh rate")
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return RemoteConfigRegistrar.a(target as Qualified<*>, container)
    }

    override fun invoke(event: Any) {
        val listener = event as AnalyticsListener
        // Neither event needs more from the listener than a non-null check
        when (tag) {
            13 -> listener.javaClass
            else -> listener.javaClass
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val root = target as View
        StringDecoder.decode("", "")
        val bottom = insets.getInsets(2).bottom
        synchronized(SyncLock::class.java) {}
        if (bottom > 0) {
            ViewPadding.applyBottom(bottom, root)
        } else {
            ViewPadding.applyBottom(1, root)
        }
        return insets
    }

    override fun onSuccess(result: Any?) {
        com.inmobi.media.g1_2.a(target as com.inmobi.media.f1_2, result)
    }

    override fun then(task: Task<Any?>): Any? {
        val succeeded = task.isSuccessful
        val completionSource = target as TaskCompletionSource<Any?>
        if (succeeded) {
            completionSource.trySetResult(task.result)
        } else if (task.exception != null) {
            completionSource.trySetException(task.exception!!)
        }
        return null
    }
}

/*
 * Adapts one object to many callback interfaces: the constructor stores a target and an integer
 * kind, and each interface method casts target to the type it needs and forwards the call to it.
 * Where one interface method serves several uses (get, invoke, a), kind picks both the branch and
 * the cast, so a wrapper must be built with a kind that matches the target's real type. create
 * hands back the target itself, and the two then overloads answer Tasks continuations. send is the
 * one method with its own logic: it POSTs a gzip-compressed JSON body over HttpURLConnection and
 * turns the outcome into a TransportBackend.Response.
 */
package app.listener

import analytics.PlaybackListener
import android.util.Log
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.v
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.V_2
import app.callback.ValueResolver
import com.zaldadex.upgradelib.helper.UpgradeHelper2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.my.target.X_2
import com.my.target.dc_2
import com.my.target.v0_2
import com.google.firebase.components.ComponentContainer as ContainerScreen
import com.google.firebase.components.ComponentFactory as InstanceFactory
import diagnostics.LogTagFactory
import androidx.media3.common.util.ListenerSet as ListenerList
import handlers.TrackingHandler
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import json.encoding.JsonEncoderBuilder
import json.encoding.JsonValueWriter
import lib.android.refreshlayout.XRefreshLayout
import logging.Logger
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import scheduling.UploadTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog
import tracking.TrackingEntry
import tracking.TrackingRecord
import transport.TransportBackend
import app.util.AppStateFlags
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Neither target nor kind is checked at construction, so a wrong pairing only shows up as a
 * ClassCastException in the first callback that casts target.
 */
class CallbackWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : MessageDialog.MessageCallback, Continuation<Any?, Any?>, ValueResolver.Supplier<Any?>, ListenerList.Event<Any?>, OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?>, ProgressDialogHelper.CancelListener, dc_2.a_2, com.my.target.b_2.b_3, X_2.b_2<TrackingEntry, ImagePreviewDialog>, InstanceFactory<Any?> {

    override fun onConfirm() {
        val fragment = target as MainTabFragment
        // The flag is set before requestPermissions is called, so it is already true while that
        // call runs.
        AppStateFlags.dialogConfirmed = true
        fragment.requestPermissions()
    }

    fun onDismiss() {
    }

    /**
     * Kind 11: the user took the Play update (immediate or flexible) of the BaseUpgradeController
     * in target; Play goes on with it by itself, and the install listener reports the download.
     */
    fun onAccepted(immediate: Boolean) {
    }

    override fun onClose() {
        val activity = target as WPSPreviewActivity
        activity.showExitConfirm(null)
    }

    override fun get(): Any? {
        // Only kind 4 is matched here; every other kind, not just one value, falls through to the
        // UploadTask branch, which clears its store and returns null.
        when (kind) {
            4 -> {
                val store = target as EventStore
                return store.cleanUp()
            }
        }
        val task = target as UploadTask
        task.store.clear()
        return null
    }

    override fun f(entry: TrackingEntry, dialog: ImagePreviewDialog) {
        // The cast requires entry to be a TrackingRecord at run time; any other TrackingEntry
        // throws here.
        val handler = target as TrackingHandler
        handler.handle(entry as TrackingRecord, dialog)
    }

    override fun then(o: Any?): Task<Any?> {
        // The incoming result is ignored and an already-completed task holding target is returned,
        // so the chain goes on at once with that value.
        return Tasks.forResult(target as ConfigFetchHandler.a_2)
    }

    override fun create(container: ContainerScreen): Any? {
        // No new instance is built: every call through this factory yields the same wrapped
        // object.
        return target
    }

    override fun invoke(o: Any) {
        // Each branch casts both the listener o and target; kind 21 forwards a PlaybackException
        // to onPlayerError, and any unlisted kind, including 0 or a negative one, lands in the
        // else branch that passes target to onEvent.
        when (kind) {
            6 -> {
                val listener = o as v
                val value = target as androidx.media3.common.p_2
                listener.G(value)
            }
            21 -> {
                val listener = o as PlaybackListener
                val error = target as PlaybackException
                listener.onPlayerError(error)
            }
            7 -> {
                val listener = o as v
                val value = target as B_2
                listener.X(value.I)
            }
            8 -> {
                val listener = o as v
                val value = target as V_2
                listener.d(value.m)
            }
            9 -> {
                val listener = o as v
                val value = target as androidx.media3.common.q_2
                listener.I(value)
            }
            else -> {
                val listener = o as PlaybackListener
                val value = target as androidx.media3.exoplayer.g_2
                listener.onEvent(value)
            }
        }
    }

    override fun a(visible: Boolean) {
        when (kind) {
            16 -> {
                val tracker = target as com.my.target.n_2
                // A null here, whether the holder itself or what it holds is null, takes the
                // logging branch that drops the holder.
                val helpView = tracker.i?.get() as dc_2?
                if (helpView == null) {
                    Logger.debug(
                        "ViewabilityTracker",
                        "help view is null"
                    )
                    tracker.i = null
                } else {
                    val parent = helpView.parent
                    val rootView = tracker.h?.get() as View?
                    if (parent == null || parent !== rootView) {
                        Logger.debug(
                            "ViewabilityTracker",
                            "onStateChanged viewParent is null or not equals to rootView"
                        )
                        // The state listener is detached before the references are cleared, so
                        // later state changes of this view no longer reach the tracker.
                        helpView.setStateChangedListener(null)
                        tracker.i?.clear()
                        tracker.i = null
                    } else {
                        Logger.debug("ViewabilityTracker", "onViewVisibilityChanged = " + visible)
                        val listener = tracker.e
                        val registry = tracker.b
                        // Showing and hiding are handled asymmetrically: becoming visible
                        // registers the listener only when the tracker's flag is set, while
                        // becoming hidden always unregisters it and reports false with 0.0f for
                        // rootView.
                        if (visible) {
                            tracker.d()
                            if (tracker.f) {
                                registry.a(listener)
                            }
                        } else {
                            registry.b(listener)
                            tracker.c(false, 0.0f, rootView)
                        }
                    }
                }
            }
            else -> {
                val owner = target as v0_2
                val state = owner.g
                if (visible) {
                    state.a
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // OnCompleteListener fires on success, failure and cancellation alike, and the task's
        // outcome is not read, so the helper is notified in every case.
        UpgradeHelper2.onTaskComplete()
    }

    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        // One count-down per completed task: a thread awaiting a latch that starts at 3 resumes
        // after the third task finishes, whatever each result was.
        latch.countDown()
        return null
    }

    @Throws(IOException::class)
    fun send(request: TransportBackend.Request): TransportBackend.Response {
        val backend = target as TransportBackend
        if (Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", request.url)
        }
        // The cast requires the URL to open an HttpURLConnection; another scheme throws here.
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Automatic redirects are off so that the 301/302/307 branch below can hand the Location
        // back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries one; a null key leaves it out.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Network failures while sending map to 500, encoding and other I/O failures to 400.
        try {
            // The nested use blocks close the gzip stream before the connection stream, so the
            // gzip trailer is written before responseCode is read below.
            connection.outputStream.use { output ->
                GZIPOutputStream(output).use { gzip ->
                    val encoder = backend.encoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzip))
                    val builder = encoder.builder as JsonEncoderBuilder
                    // The writer is built from the backend encoder's object and value encoders,
                    // fallback and null-skipping setting, so the body follows the rules that
                    // builder was configured with.
                    val context = JsonValueWriter(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues)
                    context.writeValue(body)
                    context.ensureActive()
                    // This flush moves text buffered in the BufferedWriter into the gzip stream
                    // before that stream is closed.
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 6)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 6)
            return TransportBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 6)
            return TransportBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 6)
            return TransportBackend.Response(400, null, 0L)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable(LogTagFactory.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        LogTagFactory.log("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        LogTagFactory.log("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 307 returns code 307, the URL parsed from its Location header and a wait of
        // 0, leaving the retry to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return TransportBackend.Response(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any other non-200 status, e.g. 503, is returned as is with no URL and a wait of 0, and
        // the body is not read.
        if (responseCode != 200) {
            return TransportBackend.Response(responseCode, null, 0L)
        }
        return connection.inputStream.use { input ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(input) else input
            stream.use { reader ->
                val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(reader))).nextRequestWaitMillis
                TransportBackend.Response(responseCode, null, waitMillis)
            }
        }
    }

    /**
     * The refresh listener becomes target and kind is fixed at 2; the layout argument is not
     * stored.
     */
    constructor(callback: XRefreshLayout.OnXRefreshListener?, layout: XRefreshLayout?) : this(callback, 2)
    /**
     * The event time is dropped; only o and i reach the primary constructor.
     */
    constructor(eventInfo: PlaybackListener.EventTime?, o: Any?, i: Int) : this(o, i)
}

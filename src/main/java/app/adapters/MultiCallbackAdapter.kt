/*
 * Collects handlers for update checks, dialog dismissal, a config update stream, upgrade settings,
 * purchases, event loading and playback events in one class built from two captured values. Each
 * override casts owner and payload to what its caller passed and delegates, so the constructor
 * must get the pair that matches the interface being called. Only the stream continuation
 * branches: it turns the connection result into either a call to the client's h or an exception
 * passed to g.
 */
package app.adapters

import analytics.PlaybackEventCollector
import analytics.PlaybackListener
import androidx.activity.ComponentActivity
import androidx.media3.common.FlagSet as k_2
import androidx.media3.exoplayer.B_2
import billing.PurchaseListener
import com.zaldadex.upgradelib.AppUpgrade as UpgradeManager
import com.zaldadex.upgradelib.UpgradeSettingHelper
import com.zaldadex.upgradelib.helper.UpgradeHelper2 as UpdateChecker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import com.inmobi.media.pb_2
import com.inmobi.media.ub_2
import com.my.target.U_2
import com.my.target.f1_2
import config.UpgradeSettings
import listeners.ListenerRegistry
import sync.SyncGuard
import transport.EventContext
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import upload.UploadWorker as EventUploader
import upgrade.SettingCallback
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * Callback object shared by several listener types; [owner] and [payload] hold the
 * captured values of whichever callback is invoked.
 */
class MultiCallbackAdapter(
    val owner: Any?,
    val payload: Any?
) : OnSuccessListener<Any?>,
    SyncGuard.Section,
    PurchaseListener,
    SettingCallback,
    f1_2.a_2,
    ListenerRegistry.IterationCallback,
    Continuation<Any?, Any?> {

    /**
     * Casts the success value to AppUpdateInfo, refreshes the checker's state, then hands the info
     * to the payload callback.
     */
    override fun onSuccess(p0: Any?) {
        val status = p0 as UpdateInfo

        val msg = buildString {
            append("availableStatus = ")
            append(
                when (status.updateAvailability()) {
                    0 -> "UNKNOWN"
                    1 -> "NOT_AVAILABLE"
                    2 -> "AVAILABLE"
                    3 -> "TRIGGERED_IN_PROGRESS"
                    else -> "UNKNOWN"
                }
            )

            append(" availableVersionCode = ").append(status.availableVersionCode())
            append("\nupdatePriority = ").append(status.updatePriority())
            append("\nisImmediateAllowed = ").append(status.isUpdateTypeAllowed(1))
            append(" isFlexibleAllowed = ").append(status.isUpdateTypeAllowed(0))
            append("\nStatus = ")
            append(
                when (status.installStatus()) {
                    11 -> "DOWNLOADED"
                    6 -> "CANCELED"
                    5 -> "FAILED"
                    0 -> "UNKNOWN"
                    4 -> "INSTALLED"
                    3 -> "INSTALLING"
                    2 -> "DOWNLOADING"
                    1 -> "PENDING"
                    10 -> "REQUIRES_UI_INTENT"
                    else -> "UNKNOWN"
                }
            )

            append("\nDownload = ")
                .append(status.bytesDownloaded())
                .append("/")
                .append(status.totalBytesToDownload())
        }
        UpdateChecker.refreshState()

        val callback = payload as UpdateChecker.Callback
        callback.onResult(status)

    }

    /**
     * Dismisses the payload dialog only while it is showing, so a second call does nothing.
     */
    override fun b() {
        val dialog = payload as U_2
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A failed connection task becomes an IOException, which the catch swallows. That leaves
     * responseCode null, and the finally block treats a null code as retryable.
     */
    override fun then(p0: Task<Any?>): Any? {
        val client = owner as d_2
        val connectionTask = payload as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            client.i(true)
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            if (responseCode == 200) {
                // The write to c happens while holding the client's lock.
                synchronized(client) {
                    client.c = 8
                }
                client.o.e(0, c_2.f)
                client.k(connection).c()
            }
        } catch (e: IOException) {
            // A failed stream is handled by the retry logic below.
        } finally {
            d_2.b(connection)
            client.i(false)
            // No response at all counts as retryable, like a retryable status code.
            val retryable = responseCode == null || d_2.d(responseCode)
            if (retryable) {
                client.l(Date(System.currentTimeMillis()))
            }
            // A retryable result and a 200 both end in h; any other code goes through g. For
            // example, 404 with d_2.d(404) false produces a message ending "HTTP status code:
            // 404".
            if (retryable || responseCode == 200) {
                client.h()
            } else {
                var message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                // For a 403, the generic text is replaced by whatever d_2.f reads from the error
                // stream.
                if (responseCode == 403) {
                    message = d_2.f(connection!!.errorStream)
                }
                client.g(
                    FirebaseRemoteConfigServerException(
                        responseCode!!,
                        message,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR
                    )
                )
            }
        }
        // Always returns a completed task holding null, so outcomes reach the client only through
        // h and g, never through this task.
        return Tasks.forResult<Any?>(null)
    }

    /**
     * checkInitialized runs before config is read. The first value of upgradeOpenSetting is cast
     * to Boolean and passed to the helper together with isShown and the activity's state.
     */
    override fun onSettingResult(isShown: Boolean) {
        val helper = owner as UpgradeSettingHelper
        val activity = payload as ComponentActivity
        val manager = UpgradeManager.getInstance()
        manager.checkInitialized()
        val openSetting = (manager.config.source as UpgradeSettings).upgradeOpenSetting.first
        helper.applySetting(isShown, openSetting as Boolean, UpgradeSettingHelper.stateOf(activity))
    }

    /**
     * Forwards the billing result and purchase list, along with owner and payload, to the static b
     * of ub_2.
     */
    override fun onPurchasesUpdated(p0: com.android.billingclient.api.BillingResult, p1: List<*>?) {
        ub_2.b(owner as ub_2, payload as pb_2, p0, p1)
    }

    /**
     * Unlike the section in DualCallbackAdapter, this one returns a value: the events the store
     * loads for the payload context.
     */
    override fun execute(): Any? {
        val ownerInstance = owner as EventUploader
        val payloadInstance = payload as EventContext
        return ownerInstance.eventStore.loadEvents(payloadInstance)
    }

    /**
     * Pairs the flags with the owner collector's eventTimes and delivers them, with the payload
     * player, to the listener passed into the call rather than to owner or payload.
     */
    override fun attachPlayer(
        listener: Any?,
        flags: k_2
    ) {
        val playbackListener = listener as PlaybackListener
        val events = PlaybackListener.Events(flags, (owner as PlaybackEventCollector).eventTimes)
        playbackListener.onEvents(
            payload as B_2,
            events
        )

    }

}

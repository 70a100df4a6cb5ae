package app.dispatch2

import android.os.Bundle
import app.files.EventListener
import com.google.firebase.analytics.connector.AnalyticsConnector

/**
 * Hears the analytics events that SwitchDispatcher subscribed it to ("clx", else "crash"): the
 * app's own events (origin "clx") go to [eventLogger], which waits for them; all others become
 * log breadcrumbs through [registry].
 */
class AnalyticsReceiver : AnalyticsConnector.AnalyticsConnectorListener {

    @JvmField
    var registry: EventListener? = null

    @JvmField
    var eventLogger: EventListener? = null

    override fun onMessageTriggered(id: Int, extras: Bundle?) {
        // Events with no extras or no name are dropped. Missing params become an empty bundle,
        // which then counts as not coming from clx.
        if (extras == null) {
            return
        }
        val name = extras.getString("name") ?: return
        val params = extras.getBundle("params") ?: Bundle()
        val receiver = if ("clx" == params.getString("_o")) eventLogger else registry
        // If the chosen listener is unset the event is lost; it is not passed to the other one.
        receiver?.onEvent(params, name)
    }
}

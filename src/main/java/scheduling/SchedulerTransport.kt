package scheduling

import com.google.android.datatransport.runtime.TransportContext

/** A transport of the scheduling runtime; its events are stored and uploaded under [transportContext]. */
open class SchedulerTransport(val transportContext: TransportContext)

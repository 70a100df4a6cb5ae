package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

// Holds the event store and the work scheduler with which the transport contexts that still have events
// are scheduled again (a SwitchDispatcher critical section does it under the store's guard).
class ContextRescheduler(@JvmField val eventStore: EventStore, @JvmField val scheduler: WorkScheduler)

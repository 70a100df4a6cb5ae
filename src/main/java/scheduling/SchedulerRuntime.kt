package scheduling

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime

/** The app's entry to the transport runtime: its [uploader] sends the events stored for a context now. */
class SchedulerRuntime private constructor() {
    val uploader = Uploader()

    class Uploader {
        /** Uploads the events stored for [context]; [attempt] is the attempt number the runtime records. */
        fun upload(context: TransportContext, attempt: Int) {
            // Calls the transport runtime's own uploader. TransportRuntime.getInstance throws if
            // the runtime is not initialized.
            TransportRuntime.getInstance().uploader.logAndUpdateState(context, attempt)
        }
    }

    companion object {
        /**
         * Created when the class loads and shared by all callers.
         */
        private val instance = SchedulerRuntime()

        @JvmStatic
        fun getInstance(): SchedulerRuntime = instance
    }
}

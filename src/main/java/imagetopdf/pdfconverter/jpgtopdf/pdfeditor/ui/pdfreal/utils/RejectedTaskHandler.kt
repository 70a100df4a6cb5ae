package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/** Runs a scan task the pool refused on the caller's thread, so its pending count still comes down. */
class RejectedTaskHandler : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        r.run()
    }
}

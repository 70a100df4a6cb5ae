package executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's shared executors: disk work runs one task at a time in order, other background work on a
 * pool, and mainThread posts to the main looper. Reached as AppExecutors.getInstance().x or AppExecutors.x.
 */
object AppExecutors {

    /** Disk reads and writes, one after another. */
    @JvmField
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "app-disk-io").apply { isDaemon = true } }

    /**
     * The same executor as diskIO, not a second one. Tasks under all three names share one queue.
     */
    @JvmField
    val ioExecutor: ExecutorService = diskIO

    /**
     * Daemon threads do not hold the process open, so queued work may never finish.
     */
    @JvmField
    val diskExecutor: ExecutorService = diskIO

    /** Other background work, several at once. */
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "app-background").apply { isDaemon = true } }

    /**
     * Alias of executor. The cached pool adds threads as needed, with no upper limit.
     */
    @JvmField
    val background: ExecutorService = executor

    @JvmField
    val backgroundExecutor: ExecutorService = executor

    /** Posts each task to the main thread's queue. */
    @JvmField
    val mainThread: Executor = object : Executor {
        // Bound to the main looper, so commands run on the main thread from whichever thread calls
        // execute.
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    @JvmStatic
    fun getInstance(): AppExecutors = this
}

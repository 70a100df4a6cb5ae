package app.file.scan

import android.content.Context
import android.os.Environment
import app.adconfig.AdConfigHelper
import app.image.io.StringDecoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object FileScanner {

    init {
        StringDecoder.decode("", "")
    }

    private val handler by lazy { HandlerFactory() }
    val ignoredDirs = arrayOf<String>()
    val pendingCount = AtomicInteger()
    var executor: ThreadPoolExecutor? = null

    @Synchronized
    fun collectFiles(context: Context): Set<String> {
        System.currentTimeMillis()
        StringDecoder.decode("", "")
        SyncLock.trace()
        pendingCount.getAndSet(0)
        val pendingDirs = ConcurrentLinkedQueue<File>()
        val allFiles: MutableSet<String> = Collections.synchronizedSet(HashSet())

        if (executor == null) {
            AdConfigHelper.getInstance()
            val hereInfoArray = AdConfigHelper.getMemoryScale(context)
            val n = hereInfoArray[1]
            val tpe = ThreadPoolExecutor(n, n, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
            tpe.rejectedExecutionHandler = RetryRejectedHandler()
            executor = tpe
        }

        val hasPermission = if (Connectivity.isAndroid11OrLater()) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
        if (hasPermission) {
            val storageRoots = ArrayList<String>()
            try {
                val roots = FileCache.getStorageRoots(context, true)
                if (roots != null) {
                    @Suppress("UNCHECKED_CAST")
                    storageRoots.addAll(roots as Collection<String>)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val helper = FirebaseCrashlytics.getInstance()
                helper.recordException(e)
                e.message
                SyncLock.reportError()
            }

            if (storageRoots.isNotEmpty()) {
                for (root in storageRoots) {
                    val dir = File(root)
                    if (dir.exists() && dir.isDirectory) {
                        pendingDirs.offer(dir)
                    }
                }
            } else {
                val externalState = Environment.getExternalStorageState()
                if (externalState == StringDecoder.decode("", "")) {
                    pendingDirs.offer(File(Environment.getExternalStorageDirectory().getPath()))
                }
            }
        }

        // Keep dispatching until the queue is drained and no directory scan is still running.
        var dir: File?
        do {
            dir = pendingDirs.poll()
            if (dir != null && dir.exists()) {
                pendingCount.incrementAndGet()
                executor?.execute(ScanTask(0, dir, pendingDirs, allFiles))
            }
        } while (!pendingDirs.isEmpty() || pendingCount.get() != 0)

        System.currentTimeMillis()
        SyncLock.trace()

        return allFiles
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import app.image.io.StringDecoder as StringCipher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import scanner.ScanTask

object FasterFileUtil {
    @JvmField
    var executor: ThreadPoolExecutor? = null

    @JvmField
    val EMPTY_ARRAY = arrayOf<String>()

    @JvmField
    val pendingTasks = AtomicInteger()
    private val watcherHandler by lazy {
        val handlerThread = HandlerThread(StringCipher.decode("", ""))
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    init {
        StringCipher.decode("", "")
    }

    @JvmStatic
    fun isValidFile(file: File): Boolean {
        if (!TextUtils.isEmpty(file.name)) {
            val name = file.name
            if (name.substringAfterLast(".", "").lowercase(Locale.getDefault()) == StringCipher.decode("", "")) {
                return file.length() > 0
            }
        }
        return false
    }

    @Synchronized
    fun collectFiles(context: Context): MutableSet<File> {
        System.currentTimeMillis()
        StringCipher.decode("", "")
        StringCipher.log()
        pendingTasks.getAndSet(0)
        val queue = ConcurrentLinkedQueue<File>()
        val fileSet: MutableSet<File> = Collections.synchronizedSet(HashSet<File>())
        if (executor == null) {
            androidx.window.core.a_2.D()
            val poolSizes = androidx.window.core.a_2.P(context)
            val newExecutor = ThreadPoolExecutor(poolSizes[1], poolSizes[1], 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
            newExecutor.setRejectedExecutionHandler(RejectedTaskHandler())
            executor = newExecutor
        }
        if (!StorageCheck.isScopedStorage() || Environment.isExternalStorageManager()) {
            val dirPaths = ArrayList<String>()
            try {
                val storagePaths = FileUtil.getStorageDirs(context, true)
                if (storagePaths != null) {
                    dirPaths.addAll(storagePaths)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                LogUtil.error()
            }
            if (dirPaths.isNotEmpty()) {
                for (path in dirPaths) {
                    val file = File(path)
                    if (file.exists() && file.isDirectory) {
                        queue.offer(file)
                    }
                }
            } else if (Environment.getExternalStorageState() == StringCipher.decode("", "")) {
                queue.offer(File(Environment.getExternalStorageDirectory().path))
            }
        }
        // Busy-wait until the queue is drained and every scan task has finished
        while (true) {
            val file = queue.poll()
            if (file == null || !file.exists()) {
                if (queue.isEmpty() && pendingTasks.get() == 0) {
                    StringCipher.decode("", "")
                    System.currentTimeMillis()
                    StringCipher.log()
                    return fileSet
                }
            } else {
                pendingTasks.incrementAndGet()
                executor?.execute(ScanTask(file, queue, 3, fileSet, 2))
            }
        }
    }
}

package app.convert

import app.background.TaskRunnable
import app.config.AppConfig
import timing.ProgressDialog
import app.dispatch.BuilderAppender
import app.export.DebugLog
import app.image.io.StringDecoder
import app.listener.DispatchTask
import app.page.PageSource
import app.preview.PathUtils
import events.DelayedRunnable
import convert.ViewerCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.ViewGroup
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.data.ViewFileType
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.model.FileModel
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

/**
 * Drives a document conversion into [outputDir], reporting progress and
 * results to [callback] through a main-thread handler.
 */
class DocumentToPdfConverter(
    @JvmField val activity: Activity,
    @JvmField
    val container: ViewGroup?,
    val outputDir: String,
    val callback: ViewerCallback?
) {
    init {
        StringDecoder.decode("", "")
    }

    // ── Lifecycle and threading fields ──
    @Volatile
    @JvmField
    var cancelled: Boolean = false
    @Volatile
    var tracking: Boolean = false
    @Volatile
    @JvmField
    var dialogEnabled: Boolean = true

    // ── wait/notify for page waits ──
    val waitLock = ByteArray(0)
    var worker: Thread? = null

    // ── Progress reporting ──
    var progress: Float = 0f
    var realProgressReported = false
    @JvmField
    var outputPath: String = ""

    // ── Progress dialog ──
    @JvmField
    val progressDialog = ProgressDialog(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        true
    )

    // ── Conversion callbacks ──
    @JvmField
    val controller = ExportCallback()

    inner class ExportCallback : ConversionCallback() {
        @JvmField
        val converter = this@DocumentToPdfConverter

        init {
            StringDecoder.decode("", "")
        }

        override fun hostActivity(): Activity = activity

        override fun onStarted() {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        override fun onFinished() {
            pendingTask?.run()
            paused = true
            handler.removeMessages(MSG_DISMISS)
        }

        override fun onError(errorCode: Int, error: Throwable) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            error.message
            val msg = handler.obtainMessage(MSG_DISMISS)
            msg.arg1 = errorCode
            handler.sendMessageDelayed(msg, 500)
        }
    }

    // ── Display metrics for rendering ──
    @JvmField
    val displayMetrics = activity.resources.displayMetrics

    // ── Main-thread handler for progress and results ──
    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_UPDATE_PROGRESS -> {
                    val realProgress = msg.obj as Float
                    progress = realProgress
                    callback?.onProgressUpdate(progress)
                }
                MSG_PROGRESS -> {
                    if (realProgressReported) return
                    if (progress >= 0.95) return
                    // Estimated progress, ticking slower as it grows
                    progress += 0.01f
                    when {
                        progress < 0.3 -> sendEmptyMessageDelayed(MSG_PROGRESS, 100)
                        progress < 0.5 -> sendEmptyMessageDelayed(MSG_PROGRESS, 200)
                        progress < 0.6 -> sendEmptyMessageDelayed(MSG_PROGRESS, 1000)
                        progress < 0.7 -> sendEmptyMessageDelayed(MSG_PROGRESS, 3000)
                        progress < 0.8 -> sendEmptyMessageDelayed(MSG_PROGRESS, 5000)
                        progress < 0.9 -> sendEmptyMessageDelayed(MSG_PROGRESS, 10000)
                        else -> sendEmptyMessageDelayed(MSG_PROGRESS, 18000)
                    }
                    callback?.onProgressUpdate(progress)
                }
                MSG_SUCCESS -> {
                    removeCallbacksAndMessages(null)
                    AppConfig.isLoading = false
                    callback?.onFileReady(outputPath)
                }
                MSG_DISMISS -> {
                    removeCallbacksAndMessages(null)
                    AppConfig.isLoading = false
                    callback?.onViewerPaused()
                }
            }
        }
    }

    init {
        controller.pendingTask = DelayedRunnable(this, 3)
        controller.callback = DispatchTask(this, 4)
        controller.completion = TaskRunnable(this, 4)
        if (controller.paused) controller.pendingTask?.run()
        if (controller.finished) controller.callback?.run()
    }

    /**
     * Cancel the current conversion.
     */
    fun cancel() {
        cancelled = true
        container?.removeAllViews()
        wakeWaiters()
        release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Wake all threads waiting in [awaitPage].
     */
    fun wakeWaiters() {
        synchronized(waitLock) { (waitLock as Object).notifyAll() }
    }

    /**
     * Dismiss the progress dialog and, once cancelled, notify the callback.
     */
    fun release() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (cancelled && !dialogEnabled) {
            handler.removeCallbacksAndMessages(null)
        }
        if (dialogEnabled) {
            progressDialog.dumpToLog()
        }
        if (dialogEnabled && cancelled) {
            AppConfig.isLoading = false
            callback?.onOperationAborted()
            controller.releaseDocument()
        }
    }

    @Synchronized
    fun startWorker() {
        if (worker == null) {
            worker = Thread(ConversionRunnable(this, 1))
            worker?.start()
        }
    }

    /**
     * Returns -1 when cancelled, 2 when tracking reaches the last page,
     * 0 after waiting on the last page, otherwise 1 after reporting progress.
     */
    fun awaitPage(pageIndex: Int, pageSource: PageSource): Int {
        if (cancelled) return -1
        if (tracking && pageIndex == pageSource.pageCount()) return 2
        if (pageIndex == pageSource.pageCount()) {
            synchronized(waitLock) {
                try { (waitLock as Object).wait() } catch (e: InterruptedException) { }
            }
            return 0
        } else {
            updateProgress(pageIndex + 1, pageSource.pageCount())
        }
        return 1
    }

    /**
     * Report real progress once tracking is on.
     */
    fun updateProgress(current: Int, total: Int) {
        if (!tracking) {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            return
        }
        val newProgress = current.toFloat() / total
        if (newProgress > progress) {
            realProgressReported = true
            progress = newProgress
            val msg = handler.obtainMessage(MSG_UPDATE_PROGRESS)
            msg.obj = progress
            handler.sendMessage(msg)
        }
    }

    /**
     * Starts converting [sourcePath]; the output name is made unique in [outputDir].
     */
    fun convert(sourcePath: String) {
        AppConfig.isLoading = true
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (TextUtils.isEmpty(sourcePath)) {
            handler.post(ConversionRunnable(this, 0))
            return
        }

        val outputDir = File(this.outputDir)
        if (!outputDir.exists()) outputDir.mkdirs()

        val fileName = File(sourcePath).name
        val dotIndex = fileName.lastIndexOf(StringDecoder.decode("", ""))
        val baseName = if (dotIndex > 0) fileName.substring(0, dotIndex) else fileName
        outputPath = PathUtils.appendDecoded(
            "ImRm",
            "f0AYWfCc",
            StringBuilder().append(this.outputDir).append(baseName).append(StringDecoder.decode("", ""))
        )
        while (FileUtils.isLocalFileExists(outputPath)) {
            outputPath = incrementFileName(outputPath)
        }

        val lowerName = sourcePath.lowercase(Locale.ROOT)
        val parts = lowerName.split(
            PathUtils.checkAndCombine("Jm8ibw9lPUMycz0odi5aKQ==", "5nRfHaVD", lowerName, "Lg==", "m3ao9UQp")
        )
        val ext = FileModel.FileModelCompanion
            .getFileType(if (parts.size > 1) ".${parts.last()}" else "")
        val viewSource = when (ext) {
            1 -> ViewFileType.PDF
            2 -> ViewFileType.WORD
            3 -> ViewFileType.EXCEL
            4 -> ViewFileType.PPT
            5 -> ViewFileType.TXT
            else -> ViewFileType.WORD
        }

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        Objects.toString(viewSource)
        DebugLog.record()

        // Use the container's measured size when there is one, otherwise the screen size.
        if (container != null) {
            val realWidth = container.measuredWidth
            val realHeight = container.measuredHeight
            AppConfig.zoomLevel = realWidth
            AppConfig.rotation = realHeight
        } else {
            val dm = displayMetrics
            val w = dm.widthPixels
            val h = dm.heightPixels
            AppConfig.zoomLevel = w
            AppConfig.rotation = h
        }
        handler.sendEmptyMessage(MSG_PROGRESS)

        controller.openFile(sourcePath)
        StringDecoder.decode("", "")
    }

    companion object {
        private const val MSG_PROGRESS = 4097
        private const val MSG_UPDATE_PROGRESS = 4098
        private const val MSG_DISMISS = 4099
        private const val MSG_SUCCESS = 4100

        /**
         * Returns the next candidate name for [filePath] when that file already exists.
         */
        @JvmStatic
        fun incrementFileName(filePath: String): String {
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
            var result = filePath
            val matcher = Pattern.compile(
                StringDecoder.decode("", "")
            ).matcher(filePath)
            if (matcher.find()) {
                val numMatch = matcher.group()
                val numPattern = Pattern.compile(StringDecoder.decode("", "")).matcher(numMatch)
                if (numPattern.find()) {
                    val num = numPattern.group()
                    val next = Integer.parseInt(num) + 1
                    val builder = StringBuilder()
                    BuilderAppender.appendJoinedAndInt(next, "KA==", "I8BCwJjG", builder)
                    result = result.replace(
                        numMatch,
                        builder.append(StringDecoder.decode("", "")).toString()
                    )
                }
            } else {
                result = result.replace(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            return result
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import app.conversion.BaseFileFragment.LoadingResetHandler
import app.export.DebugLog
import app.image.io.StringDecoder
import app.dispatch.BuilderAppender
import app.dispatch.TaskRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import lib.pdfeditor.view.MuPDFCore
import model.FileItem
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

object ConversionManager {
    const val MSG_TICK: Int = 10
    const val MSG_SET_PROGRESS: Int = 11
    const val MSG_DONE_OK: Int = 12
    const val MSG_DONE_FAIL: Int = 13
    const val MSG_UPDATE_DIALOG: Int = 20
    const val MSG_FINISH_TASK: Int = 21
    const val MSG_RESET: Int = 22

    init {
        StringDecoder.decode("", "")
    }

    @JvmField
    var progressListener: ZoomListener? = null

    @JvmField
    var convertTask: LoadingResetHandler? = null

    @JvmField
    var progress: Float = 0.0f

    @JvmField
    var allDone: Boolean = false

    // Set by the worker when a page could not be copied.
    @JvmField
    var hasFailure: Boolean = false

    @JvmField
    var failedCount: Int = 0

    // Number of images handed to the running conversion.
    @JvmField
    var imageCount: Int = 0

    @JvmField
    var fastStep: Boolean = false

    @JvmField
    var isReady: Boolean = false

    @JvmField
    var state: Int = 0

    @JvmField
    var retryCount: Int = 0

    @JvmField
    var pageInfo: FileItem? = null

    @JvmField
    var cookie: MuPDFCore.BaseCookie? = null

    @JvmField
    val images: ArrayList<Image> = ArrayList()

    // Drives the simulated progress and the conversion dialog on the main thread.
    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            val currentProgress: Float
            if (message.what == MSG_TICK) {
                state = 1
                progress += if (fastStep) 0.01f else 0.05f
                progressListener?.onZoomChanged(progress)
                if (progress >= 0.35) {
                    if (isReady) {
                        if (progress >= 1.0f) {
                            if (allDone) {
                                sendEmptyMessage(MSG_DONE_OK)
                            } else {
                                sendEmptyMessage(MSG_DONE_FAIL)
                            }
                        } else {
                            sendEmptyMessageDelayed(MSG_TICK, 10L)
                        }
                    } else {
                        fastStep = true
                        if (progress < 1.0f) {
                            sendEmptyMessageDelayed(MSG_TICK, 2000L)
                        }
                    }
                } else {
                    sendEmptyMessageDelayed(MSG_TICK, 50L)
                }
            } else if (message.what == MSG_SET_PROGRESS) {
                state = 1
                currentProgress = message.obj as Float
                progressListener?.onZoomChanged(currentProgress)
            } else if (message.what == MSG_DONE_OK) {
                state = 0
                progressListener?.onZoomEnd()
            } else if (message.what == MSG_DONE_FAIL) {
                state = 2
                StringDecoder.decode("", "")
                System.currentTimeMillis()
                synchronized(SyncLock::class.java) {
                }
                progressListener?.onZoomStart()
            } else if (message.what == MSG_UPDATE_DIALOG) {
                val processed = message.arg1
                val total = message.arg2
                val task = convertTask
                if (task != null) {
                    task.fragment.let { fragment ->
                        if (fragment.isReadyToLoad()) {
                            if (fragment.progressDialog == null) {
                                fragment.progressDialog = ProgressDialogHelper(fragment.activity, Gravity.BOTTOM)
                                val title = fragment.getString(2131886744)
                                fragment.progressDialog?.setMessage(title)
                                fragment.progressDialog?.gravity = Gravity.BOTTOM
                                fragment.progressDialog?.setDetail(fragment.getString(2131886229), true)
                                fragment.progressDialog?.showDialog(fragment.activityRef.get())
                            }
                            fragment.isConverting = true
                            val progressPercent = ((processed * 1.0f / total) * 100).toInt()
                            val builder = SpannableStringBuilder()
                            if (LocaleManager.isContextRtl(fragment.activityRef.get())) {
                                val textBuilder = StringBuilder()
                                BuilderAppender.appendJoinedAndInt(total, "KA==", "87zMHQeh", textBuilder)
                                BuilderAppender.appendJoinedAndInt(processed, "Lw==", "zOgtHmP7", textBuilder)
                                val text = textBuilder.append(StringDecoder.decode("", "")).toString()
                                builder.append(text)
                                builder.setSpan(AbsoluteSizeSpan(fragment.progressTextSize), 1, text.indexOf(StringDecoder.decode("", "")), 33)
                            } else {
                                val textBuilder = StringBuilder()
                                BuilderAppender.appendJoinedAndInt(processed, "KA==", "8AlM7Pmg", textBuilder)
                                BuilderAppender.appendJoinedAndInt(total, "Lw==", "8gdzb7aW", textBuilder)
                                val text = textBuilder.append(StringDecoder.decode("", "")).toString()
                                builder.append(text)
                                builder.setSpan(AbsoluteSizeSpan(fragment.progressTextSize), text.indexOf(StringDecoder.decode("", "")), text.length - 1, 33)
                            }
                            fragment.progressDialog?.setProgressWithSpannable(progressPercent, builder)
                        }
                    }
                }
            } else if (message.what == MSG_FINISH_TASK) {
                val task = convertTask
                if (task != null) {
                    val info = pageInfo
                    val fragment = task.fragment
                    if (fragment.isReadyToLoad()) {
                        fragment.progressDialog?.dismissDialog()
                        if (fragment.paused) {
                            fragment.isConverting = false
                            if (info != null) {
                                PageListActivity.LAUNCHER.start(fragment.activity, info.id)
                            }
                            convertTask = null
                            retryCount = 0
                            pageInfo = null
                        }
                    }
                }
            } else if (message.what == MSG_RESET) {
                convertTask?.resetPasswordState()
            }
        }
    }

    @JvmField
    val running: AtomicBoolean = AtomicBoolean(false)

    // Empties the directory recursively and removes it unless it has the reserved name.
    @JvmStatic
    fun deleteFile(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()
            try {
                if (files != null) {
                    for (child in files) {
                        if (child.isFile) {
                            child.delete()
                        } else if (child.isDirectory) {
                            val children = child.listFiles()
                            if (children != null && children.isEmpty()) {
                                child.delete()
                            } else {
                                deleteFile(child)
                            }
                        }
                    }
                }
                if (!FileUtils.matchesName(file, StringDecoder.decode("", ""))) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun reset() {
        cookie?.abort()
        images.clear()
        progressListener = null
        ExecutorManager.getDefaultExecutor().execute(CleanFileTask())
    }

    @JvmStatic
    fun startConversion(pdfName: String, list: ArrayList<Image>) {
        synchronized(SyncLock::class.java) {
        }
        StringDecoder.decode("", "")
        DebugLog.markStart()
        System.currentTimeMillis()
        progress = 0.0f
        allDone = false
        hasFailure = false
        fastStep = false
        isReady = false
        failedCount = 0
        imageCount = list.size
        state = 0
        handler.sendEmptyMessage(MSG_TICK)
        val results = ArrayList<Any>()
        ExecutorManager.getDefaultExecutor().execute(TaskRunnable(5, list, pdfName, results))
    }

    // Returns the name with its trailing "(n).jpg" counter increased.
    @JvmStatic
    fun nextFileName(name: String): String {
        var result = name
        synchronized(SyncLock::class.java) {
        }
        if (Pattern.compile(StringDecoder.decode("", "")).matcher(result).find()) {
            result = result.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            val matcher = Pattern.compile(StringDecoder.decode("", "")).matcher(result)
            if (matcher.find()) {
                val suffix = matcher.group()
                val numberMatcher = Pattern.compile(StringDecoder.decode("", "")).matcher(suffix)
                if (numberMatcher.find()) {
                    val number = numberMatcher.group()
                    val next = Integer.parseInt(number) + 1
                    result = result.replace(suffix, "($next).jpg")
                }
            }
        }
        DebugLog.markEnd()
        return result
    }
}

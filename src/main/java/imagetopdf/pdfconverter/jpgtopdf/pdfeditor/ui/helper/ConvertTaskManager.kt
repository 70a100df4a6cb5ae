package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.image.io.ConvertListener
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.adapters.Callback
import app.adapters.DelayedTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState as PdfBuildManager
import app.export.DebugLog
import app.file.scan.FileCache
import app.json.JsonHelper
import model.FileItem
import app.prefs2.AppSettings
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

object ConvertTaskManager {

    // 静态内部类实现 Handler
    class TaskHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10 -> {
                    if (progressFrozen) return

                    ConvertTaskManager.state = 3
                    progress++
                    if (progress < 100) {
                        var delay = (System.currentTimeMillis() - startTime) > 2000L
                        if (hasResult && delay) {
                            sendEmptyMessageDelayed(10, 1L)
                        } else {
                            if (progress < 30) sendEmptyMessageDelayed(10, 100L)
                            else if (progress < 50) sendEmptyMessageDelayed(10, 200L)
                            else if (progress < 60) sendEmptyMessageDelayed(10, 1000L)
                            else if (progress < 70) sendEmptyMessageDelayed(10, 3000L)
                            else if (progress < 80) sendEmptyMessageDelayed(10, 5000L)
                            else if (progress < 90) sendEmptyMessageDelayed(10, 7000L)
                            else sendEmptyMessageDelayed(10, 10000L)
                        }
                        callback?.onIndexChanged(progress)
                    } else {
                        if (hasResult) {
                            callback?.onIndexChanged(100)
                            sendEmptyMessageDelayed(13, 50L)
                        }
                    }
                }
                11 -> {
                    ConvertTaskManager.state = 3
                    ConvertTaskManager.progress = msg.obj as Int
                    callback?.onIndexChanged(ConvertTaskManager.progress)
                }
                12 -> {
                    StringDecoder.decode("", "")
                    DebugLog.trace()
                    ConvertTaskManager.state = 2
                    if (ConvertTaskManager.mode == 0) {
                        val diff = System.currentTimeMillis() - startTime
                        if (diff < 2000L) {
                            sendEmptyMessageDelayed(12, 2000 - diff)
                            StringDecoder.decode("", "")
                            DebugLog.trace()
                            return
                        }
                    }
                    ConvertTaskManager.progress = 0
                    callback?.onNameChanged(ConvertTaskManager.errorMessage)
                }
                13 -> {
                    synchronized(SyncLock::class.java) {}
                    ConvertTaskManager.state = 1
                    callback?.onIndexChanged(100)
                    postDelayed(DelayedTask(2), 50L)
                }
            }
        }
    }

    init {
        StringDecoder.decode("", "")
    }

    var paused = false
    var cancelled = false
    var progressFrozen = false
    @JvmField
    var callback: OnValueChangeListener? = null
    @JvmField
    val queue = LinkedList<FileItem>()
    val resultList = ArrayList<FileItem>()
    val retryList = ArrayList<FileItem>()
    val idToPair = HashMap<Long, Pair<Long, Long>>()
    
    var startTime = 0L
    var progress = 0
    var failedCount = 0
    var state = 0
    var savedBytes = 0L
    var pdfName = ""
    var hasResult = false
    var totalTasks = 0
    @JvmField
    var defaultTag = 0
    var mode = 0
    var firstPdfId = 0L
    var firstId = 0L
    var errorMessage: String? = null
    val convertedNames = HashMap<Long, String>()

    // 初始化处理器，指定为主线程
    val handler = TaskHandler(Looper.getMainLooper())

    // The merged PDF stays where it was written (no storage access to export it): it is listed
    // as the result, as a converted file is in onSuccess.
    fun openMergedFile(path: String) {
        val newItem = PdfBuildManager.getInstance(PdfApplication.getAppContext())
            .create(File(path), JsonHelper.setSelectType(2, JsonHelper.defaultSettingsJson()), 4)
        handler.removeCallbacksAndMessages(null)
        if (newItem != null) {
            resultList.add(newItem)
            PdfBuildManager.getInstance(PdfApplication.getAppContext()).addItem(newItem)
            hasResult = true
            firstId = newItem.id
            handler.sendEmptyMessage(13)
        } else {
            handler.sendEmptyMessage(12)
        }
    }

    fun getTypeLabel(context: Context): String {
        // 根据设置中的等级返回对应的标签
        return when (AppSettings.getInstance(context).qualityLevel.toInt()) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    // 任务转换回调
    class TaskConvertListener(
        private val startProgress: Ref.IntRef,
        private val outputPath: Ref.ObjectRef<String>,
        private val item: FileItem,
        private val activity: Activity,
        private val tempFile: File
    ) : ConvertListener {

        override fun onProgress(progress: Float) {
            if (System.currentTimeMillis() - startTime > 2000L) {
                if (startProgress.element == 0) {
                    startProgress.element = ConvertTaskManager.progress
                }
                ConvertTaskManager.progressFrozen = true
                handler.removeCallbacksAndMessages(null)
                val adjustedProgress = ((100 - startProgress.element) * progress).toInt()
                
                synchronized(SyncLock::class.java) {}
                
                val totalProgress = startProgress.element + adjustedProgress
                val finalProgress = if (totalProgress > 99) 99 else totalProgress
                
                val message = handler.obtainMessage(11)
                message.obj = finalProgress
                handler.sendMessage(message)
            }
        }

        override fun onSuccess(resultPath: String?) {
            synchronized(SyncLock::class.java) {}
            
            try {
                if (FileCache.isReadableFile(resultPath)) {
                    var tag = defaultTag
                    // 检查转换后的文件是否与原始文件大小相同，如果相同则标记
                    val outputFile = File(outputPath.element)
                    if (outputFile.exists()) {
                        val outputSize = outputFile.length()
                        if (item.size == outputSize) tag = -1
                    }
                    
                    val settings = JsonHelper.defaultSettingsJson()
                    val jsonObj = try {
                        val obj = JsonHelper.toJsonObject(settings)
                        obj.put("c_tag", tag)
                        obj
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val obj = JSONObject()
                        try {
                            obj.put("c_tag", tag)
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                        obj
                    }
                    
                    val newSettings = JsonHelper.setSelectType(2, jsonObj.toString())
                    val newItem = PdfBuildManager.getInstance(PdfApplication.getAppContext())
                        .create(outputFile, newSettings, 4)
                    
                    if (newItem != null) {
                        resultList.add(newItem)
                        PdfBuildManager.getInstance(PdfApplication.getAppContext()).addItem(newItem)
                        
                        var saved = item.size - newItem.size
                        if (saved < 0L) saved = 0L
                        idToPair[newItem.id] = Pair(item.size, newItem.size)
                        savedBytes += saved
                        
                        if (totalTasks == 1 && mode == 1) {
                            firstPdfId = newItem.id
                        }
                    }
                } else {
                    try {
                        if (!TextUtils.isEmpty(resultPath)) {
                            File(resultPath).delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    
                    if (totalTasks == 1) {
                        handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.errorMessage = item.name
                        handler.sendEmptyMessage(12)
                        return
                    } else if (totalTasks > 1) {
                        retryList.add(item)
                    }
                }
                
                if (totalTasks == 1) {
                    if (resultList.isNotEmpty()) {
                        hasResult = true
                        firstId = resultList[0].id
                        
                        if (System.currentTimeMillis() - startTime > 2000L) {
                            handler.removeCallbacksAndMessages(null)
                            handler.sendEmptyMessage(13)
                        }
                    } else {
                        handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.errorMessage = item.name
                        handler.sendEmptyMessage(12)
                    }
                } else if (totalTasks > 1) {
                    failedCount++
                    processNextTask(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(errorType: Int, e: Exception?) {
            Objects.toString(e)
            synchronized(SyncLock::class.java) {}
            try {
                tempFile.delete()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            
            if (totalTasks == 1) {
                handler.removeCallbacksAndMessages(null)
                ConvertTaskManager.errorMessage = item.name
                handler.sendEmptyMessage(12)
            } else if (totalTasks > 1) {
                retryList.add(item)
                failedCount++
                processNextTask(activity)
            }
        }
    }

    fun registerConvertedFile(outputPath: String) {
        val settings = JsonHelper.setSelectType(3, JsonHelper.defaultSettingsJson())
        val fileCache = PdfBuildManager.getInstance(PdfApplication.getAppContext())
        val newItem = if (TextUtils.isEmpty(outputPath)) {
            null
        } else {
            fileCache.create(File(outputPath), settings, 4)
        }
        
        if (newItem == null) {
            StringDecoder.decode(
                "", 
                ""
            )
            synchronized(SyncLock::class.java) {}
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessage(12)
            try {
                if (!TextUtils.isEmpty(outputPath)) {
                    DebugLog.trace()
                    File(outputPath).delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            PdfBuildManager.getInstance(PdfApplication.getAppContext()).addItem(newItem)
            firstId = newItem.id
            DebugLog.trace()
            hasResult = true
            
            if (System.currentTimeMillis() - startTime > 2000L) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessage(13)
            }
        }
    }

    fun nextOutputName(pdfName: String): String {
        var result = ""
        val ext = StringDecoder.decode("", "")
        val firstMatcher = Pattern.compile(
            StringDecoder.decode("", "")
        ).matcher(pdfName)
        
        if (firstMatcher.find()) {
            val matched = firstMatcher.group()
            val digitMatcher = Pattern.compile(StringDecoder.decode("", ""))
                .matcher(matched)
            
            if (digitMatcher.find()) {
                val digitStr = digitMatcher.group()
                val number = digitStr.toInt() + 1
                result = pdfName.replace(matched, "$ext($number)")
            }
        } else {
            result = if (pdfName.endsWith(ext)) {
                "$pdfName(1)"
            } else {
                "$pdfName$ext"
            }
        }
        return result
    }

    @JvmStatic
    fun reset() {
        progressFrozen = false
        progress = 0
        savedBytes = 0L
        totalTasks = 0
        failedCount = 0
        defaultTag = 0
        mode = 0
        startTime = 0L
        state = 0
        queue.clear()
        resultList.clear()
        idToPair.clear()
        retryList.clear()
        hasResult = false
        firstId = 0L
        errorMessage = null
    }

    fun processNextTask(activity: Activity) {
        synchronized(SyncLock::class.java) {}
        
        try {
            if (queue.size > 0) {
                val item = queue.removeLast()
                DebugLog.trace()
                
                StorageDialog.checkStorage(
                    activity, 
                    FileUtils.getFileSize(item.path), 
                    Callback(item, activity)
                )
            } else {
                DebugLog.trace()
                
                if (totalTasks > 1) {
                    if (resultList.isEmpty()) {
                        handler.removeCallbacksAndMessages(null)
                        handler.sendEmptyMessage(12)
                    } else {
                        hasResult = true
                        if (System.currentTimeMillis() - startTime > 2000L) {
                            handler.removeCallbacksAndMessages(null)
                            handler.sendEmptyMessage(13)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun startConversion(activity: Activity, currentMode: Int) {
        try {
            totalTasks = queue.size
            mode = currentMode
            handler.sendEmptyMessage(10)
            failedCount = 0
            startTime = System.currentTimeMillis()
            
            // 创建输出目录
            StorageHelper.getInstance()
            val outputDirPath = StorageHelper.getExternalOutputDir()
            val outputDir = File(outputDirPath)
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            
            processNextTask(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

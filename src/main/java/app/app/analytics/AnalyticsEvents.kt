package app.analytics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import appenders.BuilderAppends
import app.base.ThemedActivity
import builders.BuilderFactory
import app.image.io.StringDecoder
import model.FileItem
import app.util.AppStateFlags
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ScanSettingActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.parsethird.FileMimeTypeEnum
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.model.FileModel
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DateUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.OnceGuard
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import tracking.EventLogger
import analytics.Analytics
import app.prefs2.AppSettings
import app.prefs2.SessionState
import app.file.scan.TaskRunnable
import app.analytics.CallbackHolder as AdCallback
import text.TextJoin
import java.util.concurrent.Executors

/**
 * Analytics helpers; each function logs into its own fixed event category.
 */
object AnalyticsEvents {
    @JvmField
    val DEFAULT_MODE = 0

    @JvmField
    val mode = 0

    @JvmField
    val flags = 0

    @JvmField
    val level = 0

    @JvmStatic
    fun logAlphaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logBravoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logCharlieEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logDeltaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logEchoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFoxtrotEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logGolfEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logHotelEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logIndiaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logJulietEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logKiloEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logLimaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logMikeEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logNovemberEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logOscarEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logPapaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logQuebecEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logRomeoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logSierraEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logScanSettingEvent(settingActivity: ScanSettingActivity, s1: String, s2: String) {
        EventLogger.logEvent(settingActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logUniformEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logMainEvent(mainActivity: MainActivity, s1: String, s2: String) {
        EventLogger.logEvent(mainActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logWhiskeyEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logXrayEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logActivityEvent(activity: Activity, s1: String, s2: String) {
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logOtherActivityEvent(activity: Activity, s1: String, s2: String) {
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logEventWithValue(context: Context, s1: String) {
        val tag = StringDecoder.decode("", "")
        EventLogger.logEvent(context, StringDecoder.decode("", ""), tag, s1)
    }

    @JvmStatic
    fun logAmberEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logCameraMode(cameraActivity: CameraActivity, mode: Int) {
        if (mode == DEFAULT_MODE) {
            logCameraOptionEvent(
                cameraActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } else {
            logCameraOptionEvent(
                cameraActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    @JvmStatic
    fun logBlueEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logCoralEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logCyanEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logDenimEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFeedbackResult(feedbackActivity: FeedbackActivity, sendSuccess: Int, tag: String, throwable: String) {
        if (sendSuccess == 0) {
            EventLogger.logEvent(
                feedbackActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                TextJoin.join("", tag)
            )
        } else {
            EventLogger.logEvent(
                feedbackActivity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                BuilderFactory.create(tag).append(StringDecoder.decode("", "")).append(throwable).toString()
            )
        }
    }

    @JvmStatic
    fun logEmeraldEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFileTypeEvent(activity: FragmentActivity, mimeType: String?) {
        var typeSuffix = ""
        for (typeEnum in FileMimeTypeEnum.values()) {
            if (typeEnum.mimeType == mimeType?.lowercase()) {
                typeSuffix = typeEnum.nameSuffix
                break
            }
        }
        val fileType = FileModel.getFileType(typeSuffix)
        val typeName = when (fileType) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        val action = StringDecoder.decode("", "")
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), action, typeName)
    }

    @JvmStatic
    fun logCameraOptionEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logDebugEvent(context: Context, s1: String) {
        if (AppStateFlags.debugEnabled) {
            val action = StringDecoder.decode("", "")
            EventLogger.logEvent(context, StringDecoder.decode("", ""), action, s1)
        }
    }

    @JvmStatic
    fun logGoldEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFilterPermissionEvent(filterImageActivity: FilterImageActivity, s1: String, s2: String) {
        if (OnceGuard.tryMarkOnce(filterImageActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(filterImageActivity, StringDecoder.decode("", ""), tag, s1)
        } else {
            logFilterFallbackEvent(filterImageActivity, StringDecoder.decode("", ""), s2)
        }
    }

    @JvmStatic
    fun logCameraEvent(cameraActivity: Context, s1: String, s2: String) {
        EventLogger.logEvent(cameraActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFilterStorageEvent(filterImageActivity: FilterImageActivity, s1: String, s2: String) {
        if (OnceGuard.tryMarkOnce(filterImageActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(filterImageActivity, StringDecoder.decode("", ""), tag, s1)
        } else {
            logFilterFallbackEvent(filterImageActivity, StringDecoder.decode("", ""), s2)
        }
    }

    @JvmStatic
    fun logIvoryEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun describeAdState(file: FileItem?): String {
        StringDecoder.decode("", "")
        return if (file != null) {
            when {
                file.isPrimaryType() -> StringDecoder.decode("", "")
                file.isSecondaryType() -> StringDecoder.decode("", "")
                file.isTertiaryType() -> StringDecoder.decode("", "")
                file.isQuaternaryType() -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "") + file.typeName
            }
        } else StringDecoder.decode("", "")
    }

    @JvmStatic
    fun logRatingPromptShown(finishedActivity: PdfBuilderFinishedActivity) {
        if (DateUtils.isSameDay(SessionState.getInstance().elapsed, System.currentTimeMillis())) {
            StringDecoder.decode(
                "",
                ""
            )
            synchronized(SyncLock::class.java) {}
            return
        }
        val state = SessionState.getInstance()
        state.elapsed = System.currentTimeMillis()
        state.save()
        EventLogger.logName(finishedActivity, StringDecoder.decode("", ""))
    }

    @JvmStatic
    fun logStatusEvent(status: Int, context: Context) {
        if (status == 0) {
            logStatusKey(
                context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } else {
            logStatusKey(
                context,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    @JvmStatic
    fun logSingleEvent(context: Context, event: String) {
        EventLogger.logName(context, event)
    }

    @JvmStatic
    fun logAlphaWithLabel(context: Context, s1: String) {
        logAlphaEvent(context, StringDecoder.decode("", ""), s1)
    }

    @JvmStatic
    fun logLilacEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logPremiumState(context: Context) {
        if (AppSettings.getInstance(context).isPremium) {
            val action = StringDecoder.decode("", "")
            val label = StringDecoder.decode("", "")
            EventLogger.logEvent(context, StringDecoder.decode("", ""), action, label)
        } else {
            val action = StringDecoder.decode("", "")
            val label = StringDecoder.decode("", "")
            EventLogger.logEvent(context, StringDecoder.decode("", ""), action, label)
        }
    }

    @JvmStatic
    fun logMagentaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFragmentPermissionEvent(fragmentActivity: FragmentActivity, s1: String) {
        if (OnceGuard.tryMarkOnce(fragmentActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), tag, s1)
        }
    }

    @JvmStatic
    fun logNavyEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logCameraPermissionEvent(cameraActivity: CameraActivity, s1: String) {
        if (OnceGuard.tryMarkOnce(cameraActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(cameraActivity, StringDecoder.decode("", ""), tag, s1)
        }
    }

    @JvmStatic
    fun logRotateEvent(rotateImageActivity: RotateImageActivity, s1: String, s2: String) {
        EventLogger.logEvent(rotateImageActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logContextPermissionEvent(context: Context, s1: String) {
        if (OnceGuard.tryMarkOnce(context, StringDecoder.decode("", ""))) {
            logGolfEvent(context, StringDecoder.decode("", ""), s1)
        }
    }

    @JvmStatic
    fun logThemedEvent(themedActivity: ThemedActivity, s1: String, s2: String) {
        EventLogger.logEvent(themedActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logDurationBucket(context: Context, durationMs: Long, pageCount: Int) {
        val durationSecs = durationMs * 1.0f / 1000.0f
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        val durationBucket = when {
            durationSecs >= 0.0f && durationSecs <= 2.0f -> 1
            durationSecs > 2.0f && durationSecs <= 5.0f -> 2
            durationSecs > 5.0f && durationSecs <= 10.0f -> 3
            else -> 4
        }
        val s2 = StringDecoder.decode("", "")
        val bucketValue = durationBucket.toString() + StringDecoder.decode("", "") + pageCount
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s2, bucketValue)
    }

    @JvmStatic
    fun logOliveEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logOtherDurationBucket(context: Context, durationMs: Long, pageCount: Int) {
        val durationSecs = durationMs * 1.0f / 1000.0f
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        val durationBucket = when {
            durationSecs >= 0.0f && durationSecs <= 2.0f -> 1
            durationSecs > 2.0f && durationSecs <= 5.0f -> 2
            durationSecs > 5.0f && durationSecs <= 10.0f -> 3
            else -> 4
        }
        val s2 = StringDecoder.decode("", "")
        val durationSize = durationBucket.toString() + StringDecoder.decode("", "") + pageCount
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s2, durationSize)
    }

    @JvmStatic
    fun logFragmentEvent(fragmentActivity: FragmentActivity, s1: String, s2: String) {
        EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logSameStartEvent(status: Int, context: Context) {
        val eventValue = if (status == 0) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        EventLogger.logEvent(context, StringDecoder.decode("", ""), eventValue, eventValue)
    }

    @JvmStatic
    fun logScarletEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logRepeatedValue(context: Context, s1: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s1)
    }

    @JvmStatic
    fun logOtherFragmentEvent(fragmentActivity: FragmentActivity, s1: String, s2: String) {
        EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logFileShareEvent(fragmentActivity: FragmentActivity, file: FileItem, mimeType: String?) {
        var typeSuffix = ""
        for (typeEnum in FileMimeTypeEnum.values()) {
            if (typeEnum.mimeType == mimeType?.lowercase()) {
                typeSuffix = typeEnum.nameSuffix
                break
            }
        }
        val fileType = FileModel.getFileType(typeSuffix)
        val typeName = when (fileType) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        if (AppSettings.getInstance(fragmentActivity).isPremium) {
            val adLoadState = AdLoadState.getInstance(fragmentActivity)
            val adCallback = AdCallback(fragmentActivity, file, typeName)
            Executors.newSingleThreadExecutor().execute(
                TaskRunnable(adLoadState, 4, adCallback, false)
            )
            return
        }
        val action = StringDecoder.decode("", "")
        EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), action, typeName)
    }

    @JvmStatic
    fun logFilterFallbackEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logShareResult(fragmentActivity: FragmentActivity, file: FileItem?) {
        if (file != null && !file.isExcluded()) {
            // Only files from the last day are counted
            if (System.currentTimeMillis() - file.createdAt > 86400000L) {
                return
            }
            if (file.id != 0L) {
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", ""))
                BuilderAppends.appendValueAndSuffix(builder, file.id, "Xw==", "J1H56Txi")
                val key = builder.append(file.name).toString()
                val prefs = PrefsStore.getInstance(fragmentActivity, null)
                if (prefs.getBoolean(key)) {
                    return
                }
                prefs.putBoolean(key, true)
                if (AppSettings.getInstance(fragmentActivity).isPremium) {
                    val action = StringDecoder.decode("", "")
                    val label = StringDecoder.decode("", "")
                    EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), action, label)
                } else {
                    val action = StringDecoder.decode("", "")
                    val label = StringDecoder.decode("", "")
                    EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), action, label)
                }
            }
        }
    }

    @JvmStatic
    fun logVioletEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logWhiteEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logStatusKey(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logYellowEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    @JvmStatic
    fun logImportEvent(importImageActivity: Context, s1: String, s2: String) {
        EventLogger.logEvent(importImageActivity, StringDecoder.decode("", ""), s1, s2)
    }

    /** Read by callers that only touch the object on their way; no event sets it. */
    @JvmField
    var sessionFlag = false

    @JvmField
    var flag = 0

    // The events below log into the category their name gives: action -> label, or one value.
    private fun send(context: Context?, category: String, action: String?, label: String?) {
        if (context != null) {
            EventLogger.logEvent(context, category, action ?: "", label ?: "")
        }
    }

    private fun sendValue(context: Context?, category: String, value: String?) {
        if (context != null) {
            EventLogger.logEvent(context, category, value ?: "")
        }
    }

    private fun sendName(context: Context?, category: String) {
        if (context != null) {
            EventLogger.logName(context, category)
        }
    }

    /** An event with its value, stored under the event's own name. */
    @JvmStatic
    fun logEvent(context: Context?, event: String?, value: String?) {
        if (context != null && event != null) {
            Analytics.logEvent(context, event, value)
        }
    }

    /** An event with no value. */
    @JvmStatic
    fun logEvent(context: Context?, event: String?) {
        if (context != null && event != null) {
            EventLogger.logName(context, event)
        }
    }

    /** An event with the parameter action = label. */
    @JvmStatic
    fun logEvent(context: Context?, event: String?, action: String?, label: String?) {
        if (context != null && event != null) {
            EventLogger.logEvent(context, event, action, label)
        }
    }

    /** Logs action -> label the first time only (per action). */
    @JvmStatic
    fun trackOnce(context: Context?, action: String?, label: String?) {
        if (context != null && OnceGuard.tryMarkOnce(context, action ?: "")) {
            send(context, "track_once", action, label)
        }
    }

    /** Logs action -> label the first time only (per action). */
    @JvmStatic
    fun logFirstTimeEvent(context: Context?, action: String?, label: String?) {
        if (context != null && OnceGuard.tryMarkOnce(context, action ?: "")) {
            send(context, "first_time", action, label)
        }
    }

    /** Describes a file for an event label, as describeAdState does. */
    @JvmStatic
    fun describeFile(file: FileItem?): String = describeAdState(file)

    @JvmStatic
    fun logAction(context: Context?, action: String?, label: String?) = send(context, "action", action, label)

    @JvmStatic
    fun logActionEvent(context: Context?, action: String?, label: String?) = send(context, "action", action, label)

    @JvmStatic
    fun logBackEvent(context: Context?, action: String?, label: String?) = send(context, "back", action, label)

    @JvmStatic
    fun logClickEvent(context: Context?, action: String?, label: String?) = send(context, "click", action, label)

    @JvmStatic
    fun logContextEvent(context: Context?, action: String?, label: String?) = send(context, "context", action, label)

    @JvmStatic
    fun logConvertEvent(context: Context?, action: String?, label: String?) = send(context, "convert", action, label)

    @JvmStatic
    fun logDemoFileEvent(context: Context?, action: String?, label: String?) = send(context, "demo_file", action, label)

    @JvmStatic
    fun logDetailEvent(context: Context?, action: String?, label: String?) = send(context, "detail", action, label)

    @JvmStatic
    fun logDiagnostic(context: Context?, action: String?, label: String?) = send(context, "diagnostic", action, label)

    @JvmStatic
    fun logDialogEvent(context: Context?, action: String?, label: String?) = send(context, "dialog", action, label)

    @JvmStatic
    fun logEditEvent(context: Context?, action: String?, label: String?) = send(context, "edit", action, label)

    @JvmStatic
    fun logErrorEvent(context: Context?, action: String?, label: String?) = send(context, "error", action, label)

    @JvmStatic
    fun logEventA(context: Context?, action: String?, label: String?) = send(context, "event_a", action, label)

    @JvmStatic
    fun logEventA0(context: Context?, action: String?, label: String?) = send(context, "event_a0", action, label)

    @JvmStatic
    fun logEventC0(context: Context?, action: String?, label: String?) = send(context, "event_c0", action, label)

    @JvmStatic
    fun logEventD0(context: Context?, action: String?, label: String?) = send(context, "event_d0", action, label)

    @JvmStatic
    fun logEventDetail(context: Context?, action: String?, label: String?) = send(context, "event_detail", action, label)

    @JvmStatic
    fun logEventE(context: Context?, action: String?, label: String?) = send(context, "event_e", action, label)

    @JvmStatic
    fun logEventE0(context: Context?, action: String?, label: String?) = send(context, "event_e0", action, label)

    @JvmStatic
    fun logEventF(context: Context?, action: String?, label: String?) = send(context, "event_f", action, label)

    @JvmStatic
    fun logEventH(context: Context?, action: String?, label: String?) = send(context, "event_h", action, label)

    @JvmStatic
    fun logEventI(context: Context?, action: String?, label: String?) = send(context, "event_i", action, label)

    @JvmStatic
    fun logEventL(context: Context?, action: String?, label: String?) = send(context, "event_l", action, label)

    @JvmStatic
    fun logEventL0(context: Context?, action: String?, label: String?) = send(context, "event_l0", action, label)

    @JvmStatic
    fun logEventM(context: Context?, action: String?, label: String?) = send(context, "event_m", action, label)

    @JvmStatic
    fun logEventN(context: Context?, action: String?, label: String?) = send(context, "event_n", action, label)

    @JvmStatic
    fun logEventP(context: Context?, action: String?, label: String?) = send(context, "event_p", action, label)

    @JvmStatic
    fun logEventR(context: Context?, action: String?, label: String?) = send(context, "event_r", action, label)

    @JvmStatic
    fun logEventT(context: Context?, action: String?, label: String?) = send(context, "event_t", action, label)

    @JvmStatic
    fun logEventU(context: Context?, action: String?, label: String?) = send(context, "event_u", action, label)

    @JvmStatic
    fun logEventValue(context: Context?, action: String?, label: String?) = send(context, "event_value", action, label)

    @JvmStatic
    fun logEventWithName(context: Context?, action: String?, label: String?) = send(context, "event_with_name", action, label)

    @JvmStatic
    fun logEventY(context: Context?, action: String?, label: String?) = send(context, "event_y", action, label)

    @JvmStatic
    fun logFailureEvent(context: Context?, action: String?, label: String?) = send(context, "failure", action, label)

    @JvmStatic
    fun logFeatureEvent(context: Context?, action: String?, label: String?) = send(context, "feature", action, label)

    @JvmStatic
    fun logFileEvent(context: Context?, action: String?, label: String?) = send(context, "file", action, label)

    @JvmStatic
    fun logFlowEvent(context: Context?, action: String?, label: String?) = send(context, "flow", action, label)

    @JvmStatic
    fun logFunctionEvent(context: Context?, action: String?, label: String?) = send(context, "function", action, label)

    @JvmStatic
    fun logFunnelEvent(context: Context?, action: String?, label: String?) = send(context, "funnel", action, label)

    @JvmStatic
    fun logGuideEvent(context: Context?, action: String?, label: String?) = send(context, "guide", action, label)

    @JvmStatic
    fun logHomeEvent(context: Context?, action: String?, label: String?) = send(context, "home", action, label)

    @JvmStatic
    fun logLabeledEvent(context: Context?, action: String?, label: String?) = send(context, "labeled", action, label)

    @JvmStatic
    fun logListEvent(context: Context?, action: String?, label: String?) = send(context, "list", action, label)

    @JvmStatic
    fun logLoadEvent(context: Context?, action: String?, label: String?) = send(context, "load", action, label)

    @JvmStatic
    fun logPaperEvent(context: Context?, action: String?, label: String?) = send(context, "paper", action, label)

    @JvmStatic
    fun logParam(context: Context?, action: String?, label: String?) = send(context, "param", action, label)

    @JvmStatic
    fun logPreviewEvent(context: Context?, action: String?, label: String?) = send(context, "preview", action, label)

    @JvmStatic
    fun logSaveEvent(context: Context?, action: String?, label: String?) = send(context, "save", action, label)

    @JvmStatic
    fun logScreenEvent(context: Context?, action: String?, label: String?) = send(context, "screen", action, label)

    @JvmStatic
    fun logShowEvent(context: Context?, action: String?, label: String?) = send(context, "show", action, label)

    @JvmStatic
    fun logSourceEvent(context: Context?, action: String?, label: String?) = send(context, "source", action, label)

    @JvmStatic
    fun logStatEvent(context: Context?, action: String?, label: String?) = send(context, "stat", action, label)

    @JvmStatic
    fun logTextEvent(context: Context?, action: String?, label: String?) = send(context, "text", action, label)

    @JvmStatic
    fun logToolEvent(context: Context?, action: String?, label: String?) = send(context, "tool", action, label)

    @JvmStatic
    fun logUserEvent(context: Context?, action: String?, label: String?) = send(context, "user", action, label)

    @JvmStatic
    fun logValue(context: Context?, action: String?, label: String?) = send(context, "value", action, label)

    @JvmStatic
    fun logValueEvent(context: Context?, action: String?, label: String?) = send(context, "value", action, label)

    @JvmStatic
    fun logViewEvent(context: Context?, action: String?, label: String?) = send(context, "view", action, label)

    @JvmStatic
    fun reportEvent(context: Context?, action: String?, label: String?) = send(context, "report", action, label)

    @JvmStatic
    fun sendEvent(context: Context?, action: String?, label: String?) = send(context, "send", action, label)

    @JvmStatic
    fun trackClick(context: Context?, action: String?, label: String?) = send(context, "track_click", action, label)

    @JvmStatic
    fun trackEvent(context: Context?, action: String?, label: String?) = send(context, "track", action, label)

    @JvmStatic
    fun logEventWithValue(context: Context?, action: String?, label: String?) = send(context, "event_with_value", action, label)

    @JvmStatic
    fun logAddImageSource(context: Context?, value: String?) = sendValue(context, "add_image_source", value)

    @JvmStatic
    fun logEntry(context: Context?, value: String?) = sendValue(context, "entry", value)

    @JvmStatic
    fun logFeatureEvent(context: Context?, value: String?) = sendValue(context, "feature", value)

    @JvmStatic
    fun logFileType(context: Context?, value: String?) = sendValue(context, "file_type", value)

    @JvmStatic
    fun logPermissionEvent(context: Context?, value: String?) = sendValue(context, "permission", value)

    @JvmStatic
    fun logPickerOpened(context: Context?, value: String?) = sendValue(context, "picker_opened", value)

    @JvmStatic
    fun logSource(context: Context?, value: String?) = sendValue(context, "source", value)

    @JvmStatic
    fun recordEntry(context: Context?, value: String?) = sendValue(context, "record_entry", value)

    @JvmStatic
    fun recordEntryType(context: Context?, value: String?) = sendValue(context, "record_entry_type", value)

    @JvmStatic
    fun trackPage(context: Context?, value: String?) = sendValue(context, "track_page", value)

    @JvmStatic
    fun logActionDone(context: Context?) = sendName(context, "action_done")

    @JvmStatic
    fun logAnnotationSaved(context: Context?) = sendName(context, "annotation_saved")

    @JvmStatic
    fun logConversionSuccess(context: Context?) = sendName(context, "conversion_success")

    @JvmStatic
    fun logConvertSuccess(context: Context?) = sendName(context, "convert_success")

    @JvmStatic
    fun logPasswordApplied(context: Context?) = sendName(context, "password_applied")

    @JvmStatic
    fun logPreviewOpened(context: Context?) = sendName(context, "preview_opened")

    @JvmStatic
    fun logSaveSuccess(context: Context?) = sendName(context, "save_success")

    @JvmStatic
    fun logToolsShow(context: Context?) = sendName(context, "tools_show")

    @JvmStatic
    fun logUnlock(context: Context?) = sendName(context, "unlock")

    @JvmStatic
    fun logUnlockEvent(context: Context?) = sendName(context, "unlock")

    @JvmStatic
    fun onPrintStarted(context: Context?) = sendName(context, "on_print_started")

    @JvmStatic
    fun recordConvertSuccess(context: Context?) = sendName(context, "record_convert_success")

    @JvmStatic
    fun trackActivity(context: Context?) = sendName(context, "track_activity")

    @JvmStatic
    fun handleActivityResult(context: Context?) = sendName(context, "handle_activity_result")

    init {
        StringDecoder.decode("", "")
    }
}

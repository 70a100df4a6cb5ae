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
import app.prefs2.AppSettings
import app.file.scan.TaskRunnable
import text.TextJoin
import java.util.concurrent.Executors

/**
 * Analytics helpers; each function logs into its own fixed event category.
 */
object AnalyticsEvents {
    @JvmField
    val DEFAULT_MODE = 0

    fun logAlphaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logBravoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logCharlieEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logDeltaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logEchoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logFoxtrotEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logGolfEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logHotelEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logIndiaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logJulietEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logKiloEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logLimaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logMikeEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logNovemberEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logOscarEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logPapaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logQuebecEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logRomeoEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logSierraEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logScanSettingEvent(settingActivity: ScanSettingActivity, s1: String, s2: String) {
        EventLogger.logEvent(settingActivity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logUniformEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logMainEvent(mainActivity: MainActivity, s1: String, s2: String) {
        EventLogger.logEvent(mainActivity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logWhiskeyEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logXrayEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logActivityEvent(activity: Activity, s1: String, s2: String) {
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logOtherActivityEvent(activity: Activity, s1: String, s2: String) {
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logEventWithValue(context: Context, s1: String) {
        val tag = StringDecoder.decode("", "")
        EventLogger.logEvent(context, StringDecoder.decode("", ""), tag, s1)
    }

    fun logAmberEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logBlueEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logCoralEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logCyanEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logDenimEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logEmeraldEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logCameraOptionEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logDebugEvent(context: Context, s1: String) {
        if (AppStateFlags.debugEnabled) {
            val action = StringDecoder.decode("", "")
            EventLogger.logEvent(context, StringDecoder.decode("", ""), action, s1)
        }
    }

    fun logGoldEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logFilterPermissionEvent(filterImageActivity: FilterImageActivity, s1: String, s2: String) {
        if (OnceGuard.tryMarkOnce(filterImageActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(filterImageActivity, StringDecoder.decode("", ""), tag, s1)
        } else {
            logFilterFallbackEvent(filterImageActivity, StringDecoder.decode("", ""), s2)
        }
    }

    fun logCameraEvent(cameraActivity: CameraActivity, s1: String, s2: String) {
        EventLogger.logEvent(cameraActivity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logFilterStorageEvent(filterImageActivity: FilterImageActivity, s1: String, s2: String) {
        if (OnceGuard.tryMarkOnce(filterImageActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(filterImageActivity, StringDecoder.decode("", ""), tag, s1)
        } else {
            logFilterFallbackEvent(filterImageActivity, StringDecoder.decode("", ""), s2)
        }
    }

    fun logIvoryEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logSingleEvent(context: Context) {
        EventLogger.logName(context, StringDecoder.decode("", ""))
    }

    fun logAlphaWithLabel(context: Context, s1: String) {
        logAlphaEvent(context, StringDecoder.decode("", ""), s1)
    }

    fun logLilacEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logMagentaEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logFragmentPermissionEvent(fragmentActivity: FragmentActivity, s1: String) {
        if (OnceGuard.tryMarkOnce(fragmentActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), tag, s1)
        }
    }

    fun logNavyEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logCameraPermissionEvent(cameraActivity: CameraActivity, s1: String) {
        if (OnceGuard.tryMarkOnce(cameraActivity, StringDecoder.decode("", ""))) {
            val tag = StringDecoder.decode("", "")
            EventLogger.logEvent(cameraActivity, StringDecoder.decode("", ""), tag, s1)
        }
    }

    fun logRotateEvent(rotateImageActivity: RotateImageActivity, s1: String, s2: String) {
        EventLogger.logEvent(rotateImageActivity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logContextPermissionEvent(context: Context, s1: String) {
        if (OnceGuard.tryMarkOnce(context, StringDecoder.decode("", ""))) {
            logGolfEvent(context, StringDecoder.decode("", ""), s1)
        }
    }

    fun logThemedEvent(themedActivity: ThemedActivity, s1: String, s2: String) {
        EventLogger.logEvent(themedActivity, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logOliveEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logFragmentEvent(fragmentActivity: FragmentActivity, s1: String, s2: String) {
        EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), s1, s2)
    }

    fun logSameStartEvent(status: Int, context: Context) {
        val eventValue = if (status == 0) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        EventLogger.logEvent(context, StringDecoder.decode("", ""), eventValue, eventValue)
    }

    fun logScarletEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logRepeatedValue(context: Context, s1: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s1)
    }

    fun logOtherFragmentEvent(fragmentActivity: FragmentActivity, s1: String, s2: String) {
        EventLogger.logEvent(fragmentActivity, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logFilterFallbackEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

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

    fun logVioletEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logWhiteEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logStatusKey(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logYellowEvent(context: Context, s1: String, s2: String) {
        EventLogger.logEvent(context, StringDecoder.decode("", ""), s1, s2)
    }

    fun logImportEvent(importImageActivity: ImportImageActivity, s1: String, s2: String) {
        EventLogger.logEvent(importImageActivity, StringDecoder.decode("", ""), s1, s2)
    }

    init {
        StringDecoder.decode("", "")
    }
}

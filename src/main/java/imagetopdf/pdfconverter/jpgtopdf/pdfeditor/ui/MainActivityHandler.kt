package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import app.background.TaskRunnable
import app.dispatch.ListUtils
import app.export.DebugLog
import app.export.PdfExporter
import app.ads.ActivityAdLoader
import app.ads.ExitAdManager
import app.ads3.AdDisplayHelper
import app.image.io.StringDecoder.decode
import permission.PermissionChecker
import session.SessionStore
import app.session.SettingsPrefsWriter
import app.task.BackgroundTask
import app.util.AppStateFlags
import app.callback.AdCallback
import dialog.RateDialog
import launch.LaunchChecker
import startup.StartupFlow
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import java.io.File

class MainActivityHandler(
    private val activity: MainActivity,
    looper: Looper
) : Handler(looper) {

    @SuppressLint("HandlerLeak")
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            12 -> {
                val file = msg.obj as File
                FileUtils3.shareFile(activity, file)
            }

            13 -> {
                activity.handler.sendEmptyMessage(14)
                activity.handler.sendEmptyMessage(16)
            }

            14 -> {
                if (!ExitAdManager.getInstance().isAdReady(activity)) {
                    ExitAdManager.getInstance().loadAd(activity)
                }
            }

            15 -> {
                val id = msg.arg1.toLong()
                val intent = Intent(activity, ImportImageActivity::class.java)
                intent.putExtra(decode("", ""), id)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }

            16 -> {
                decode("", "")
                decode("", "")
                decode("", "")
                decode("", "")
                ActivityAdLoader.getInstance().loadAd(activity)
            }

            17 -> {
                if (activity.restarted) {
                    activity.restarted = false
                    if (MainActivity.restartIfThemeChanged(activity)) {
                        return
                    }
                    RateDialog.show(activity, "", true, null)
                }
            }

            18 -> {
                decode("", "")
                decode("", "")
                decode("", "")
                DebugLog.log()
                if (AppStateFlags.isActivityForeground) {
                    if (activity.restarted) {
                        activity.restarted = false
                        if (!LaunchChecker.check(activity, 0, activity)) StartupFlow.run(activity)
                    }
                }
            }

            20 -> {
                if (PermissionChecker.hasStoragePermission(activity)) {
                    decode("", "")
                    decode("", "")
                    DebugLog.log()

                    if (activity.activeDialog != null && activity.activeDialog!!.isShowing) {
                        activity.activeDialog!!.dismiss()
                    }
                    removeMessages(20)
                    val intent = activity.intent ?: Intent(activity, MainActivity::class.java)
                    intent.setClass(activity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                } else {
                    // Poll again until the check passes
                    sendEmptyMessageDelayed(20, 200)
                    decode("", "")
                    decode("", "")
                    DebugLog.log()
                }
            }

            21 -> {
                decode("", "")
                decode("", "")
                decode("", "")
                DebugLog.log()
                if (activity.gdprState == 10) {
                    return
                }
                activity.resumeEnabled = true
                if (activity.canShowAds) {
                    if (activity.gdprState == 1 || activity.gdprState == 3) {
                        sendEmptyMessage(22)
                    } else if (activity.gdprState == 0 && !activity.gdprDone) {
                        activity.gdprState = 10
                        val sessionStore = SessionStore.getInstance()
                        val appContext = activity.applicationContext
                        try {
                            val ad = sessionStore.ad
                            if (ad != null) {
                                sessionStore.callback?.markPaused()
                                ad.show(activity, SettingsPrefsWriter(sessionStore, appContext))
                            } else {
                                sessionStore.callback?.resetState()
                            }
                        } catch (t: Throwable) {
                            ListUtils.logError(t)
                            sessionStore.callback?.let {
                                t.message
                                it.resetState()
                            }
                        }
                    }
                }
            }

            22 -> {
                try {
                    val resumeCount = MainActivity.reloadAdCount
                    ExecutorManager.getDefaultExecutor()
                        .execute(BackgroundTask(activity, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            23 -> {
                if (activity.paused) {
                    decode("", "")
                    synchronized(SyncLock::class.java) {
                        return
                    }
                }

                if (PDF2WordHelper.convertState == 1) {
                    decode("", "")
                    DebugLog.log()
                    return
                }

                val shouldShowAd = AdDisplayHelper.showAdForAction(activity, 0, object : AdCallback() { override fun onAdFinished() = PdfExporter.requestPdfLoad(activity, null) })
                decode("", "")
                DebugLog.log()
                if (shouldShowAd) {
                    return
                }

                if (MainActivity.restartIfThemeChanged(activity)) {
                    decode("", "")
                    DebugLog.log()
                    return
                }

                PdfExporter.requestPdfLoad(activity, null)
                if (!PdfExporter.isRunning) {
                    activity.handler.postDelayed(TaskRunnable(activity, 9), 100)
                }
            }
        }
    }
}

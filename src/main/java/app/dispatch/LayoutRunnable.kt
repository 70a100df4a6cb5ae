package app.dispatch

import app.background2.DelegatingCallback
import app.view.NavBarHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.Hd
import com.inmobi.media.P0_2
import com.inmobi.media.R1_2
import com.inmobi.media.S0_2
import com.inmobi.media.U3_2
import com.inmobi.media.V8_2
import com.inmobi.media.ec_2
import com.inmobi.media.se
import com.inmobi.media.we
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImagePickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportProgressListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import app.file.OfficeFileHelper
import app.file.FileInfo
import app.ads7.ActivityHelper
import app.export.DebugLog
import app.settings.SettingsFragment
import app.tracking.AppInfo
import app.tracking.ActionDialog
import app.tracking.SplashAnimationTask
import app.util.SortConfig
import app.prefs2.AppSettings
import model.FileItem
import app.files.store.FileRecordStore
import app.file.scan.Connectivity
import app.image.io.StringDecoder
import logging.Logger
import windowing.EdgeToEdgeHelper
import app.conversion.BaseFileFragment
import app.base.CoroutineBaseActivity
import app.listener.UiUpdateTask
import app.json.JsonHelper
import app.dispatch.CloseClickListener2 as TaskExecutor
import app.audio.EventDispatcher
import androidx.core.content.res.ResourcesCompat as FontResources
import app.importer.ImageListTask
import androidx.media3.common.util.Util as MediaUtil
import app.media.StateHolder
import app.playback.StateListener
import app.sdk.SdkInfo
import permission.PermissionChecker
import com.zaldadex.upgradelib.helper.BaseUpgradeController
import app.remoteconfig.RemoteConfigCallback
import app.remoteconfig.RemoteConfigValues
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Locale

class LayoutRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    constructor(loader: AdLoadState, cb: OnListLoadedCallback) :
            this(13, loader, cb as BaseFileFragment)

    override fun run() {
        when (kind) {

            // ── 0: run the task, report a failure to the owning executor ─────────
            0 -> {
                try {
                    (target as Runnable).run()
                } catch (e: Exception) {
                    (payload as TaskExecutor.CallbackFuture).outer.onError(e)
                }
            }

            // ── 1: PDF preview — start image import, then show the ad ────────────
            1 -> {
                @Suppress("UNUSED_VARIABLE")
                (target as PDFPreviewActivity?)!!.startImportImage()
                ActivityHelper.showAd((payload as PDFPreviewActivity.SaveHandler?)!!.outer)
            }

            // ── 2: pass the renderer counters to the player's listener ───────────
            2 -> {
                val cueOrNull = target as EventDispatcher?
                val renderer  = payload as androidx.media3.exoplayer.g_2?
                // empty block waits for any pending update on the counters
                synchronized(renderer!!) {}
                val desc = cueOrNull!!.listener
                @Suppress("UNUSED_VARIABLE")
                val unused_sdkVersion = MediaUtil.SDK_INT
                desc.`this$0`.r.b(renderer)
            }

            // ── 3: deliver the loaded typeface ───────────────────────────────────
            3 -> {
                (target as FontResources.FontCallback?)!!.onFontRetrieved(payload as Typeface)
            }

            // ── 4: MediaStore.Files query → FileInfo items ───────────────────────
            4 -> {
                val context         = payload as Context?
                val scanner         = target as OfficeFileHelper?
                var cursor: Cursor? = null
                try {
                    val resolver = context!!.contentResolver
                    val mimes    = OfficeFileHelper.getSupportedMimeTypes()
                    val where    = StringBuffer()
                    val args     = Array(mimes.size) { "" }
                    for (j in mimes.indices) {
                        args[j] = mimes[j] as String
                        if (where.isNotEmpty()) where.append(" OR mime_type=?")
                        else                    where.append("mime_type=?")
                    }
                    val uri        = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.DATE_MODIFIED,
                        MediaStore.MediaColumns.DATE_ADDED,
                        MediaStore.MediaColumns.SIZE
                    )
                    val selection = "$where AND ${MediaStore.MediaColumns.SIZE} > 0"
                    System.currentTimeMillis()
                    cursor = resolver.query(uri, projection, selection, args,
                        MediaStore.MediaColumns.DATE_MODIFIED + " DESC")
                    System.currentTimeMillis()
                    cursor?.run {
                        count
                        val colPath  = getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        val colMod   = getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                        val colAdded = getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                        val colSize  = getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                        while (moveToNext()) {
                            val filePath  = getString(colPath)
                            val mtime     = getLong(colMod)
                            val ctime     = getLong(colAdded)
                            val size      = getLong(colSize)
                            if (size <= 0) continue
                            val name      = if (!TextUtils.isEmpty(filePath))
                                                filePath.substring(filePath.lastIndexOf("/") + 1)
                                            else "unknown.pdf"
                            val fileInfo  = FileInfo()
                            var validated = 0L
                            fileInfo.fileSize = validated
                            validated = 0L
                            fileInfo.createdTime = validated
                            fileInfo.modifiedTime = validated
                            var finalName = name
                            if (TextUtils.isEmpty(finalName)) {
                                finalName = if (!TextUtils.isEmpty(filePath))
                                    filePath.substring(filePath.lastIndexOf("/") + 1)
                                else "unknown.pdf"
                            }
                            fileInfo.fileName = finalName
                            fileInfo.filePath = filePath
                            fileInfo.fileSize = size
                            val added = ctime * 1000L
                            fileInfo.createdTime = added
                            if (mtime < ctime) fileInfo.modifiedTime = added
                            else fileInfo.modifiedTime = mtime * 1000L
                            scanner!!.adHelper?.addItem(fileInfo)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                    scanner!!.adHelper?.syncItems()
                    scanner.started = false
                }
            }

            // ── 5: report the file path to the helper's listener ─────────────────
            5 -> {
                @Suppress("UNUSED_VARIABLE")
                val helper    = target as EncryptionAndDecryptionHelper?
                val savedFile = payload as File?
                val path      = savedFile!!.absolutePath
                helper!!.listener.onSaved(path, false)
            }

            // ── 6: check for an app update while the activity is alive ───────────
            6 -> {
                val activity = target as CoroutineBaseActivity?
                val controller = payload as BaseUpgradeController
                if (!activity!!.isDestroyed && !activity.isFinishing) {
                    val upgradeManager = controller.getUpgradeManager()
                    upgradeManager.checkForUpdate(activity, DelegatingCallback(controller))
                }
            }

            // ── 7: store the sort config and resubmit the image list ─────────────
            7 -> {
                val importActivity = target as ImportImageActivity?
                val cfg            = payload as SortConfig?
                importActivity!!.sortConfig = cfg
                AppSettings.get(importActivity).importSort = cfg
                AppSettings.get(importActivity).save(importActivity)
                val images: ArrayList<Image> = ArrayList()
                for (img in importActivity.adapter!!.getImages()) {
                    if (img.id == -110L &&
                        TextUtils.equals(img.name, StringDecoder.decode("", "")) &&
                        TextUtils.equals(img.path, StringDecoder.decode("", ""))) continue
                    images.add(img)
                }
                importActivity.runOnUiThread(ImageListTask(importActivity, images, 1))
            }

            // ── 8: decrypt the picked file for the import activity ───────────────
            8 -> {
                val listener  = target as ImagePickListener?
                val pathName  = payload as String?
                val progress  = ImportProgressListener(listener, pathName)
                val activity  = listener!!.activity
                val helper    = EncryptionAndDecryptionHelper(activity, progress)
                val appSettings = activity.fileItem
                val storageId = appSettings.path
                helper.decryptPdf(storageId, pathName)
            }

            // ── 9: deliver the config values to the callback ─────────────────────
            9 -> {
                (target as RemoteConfigCallback?)!!.onRolloutsStateChanged(payload as RemoteConfigValues?)
            }

            // ── 10: StrictMode PENALTY_DEATH — rethrow the violation ─────────────
            10 -> {
                val violation = payload as Violation
                (target as String?) +
                "Policy violation with PENALTY_DEATH in "
                throw violation
            }

            // ── 11: show the status bar view and size it to the window inset ─────
            11 -> {
                val inputDialog = target as TextInputDialog?
                val statusWin   = payload as Window?
                if (statusWin != null) {
                    NavBarHelper.configureWindow(statusWin)
                    EdgeToEdgeHelper.prepare(statusWin)
                }
                val statusBar: View = inputDialog!!.findViewById(R.id.f_status_bar)
                statusBar.setVisibility(View.VISIBLE)
                statusBar.setBackgroundResource(R.color.black14)
                if (statusWin != null) {
                    val v   = statusWin.getDecorView()
                    val h   = SystemBarUtils.getViewInsetHeight(v, true)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    synchronized(SyncLock::class.java) {}
                    inputDialog.bottomMargin = h
                    val statusBarLp = statusBar.getLayoutParams()
                    statusBarLp.height = h
                    statusBar.setLayoutParams(statusBarLp)
                }
            }

            // ── 12: LoadingDialog → align the image view with the logo ───────────
            12 -> {
                val loadingDialog  = target  as LoadingDialog?
                val backImageView  = payload as ImageView?
                val firstLoc = IntArray(2)
                val logoView = loadingDialog!!.logoView
                logoView.getLocationInWindow(firstLoc)
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}

                val backLoc = IntArray(2)
                backImageView!!.getLocationInWindow(backLoc)
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                DebugLog.awaitLockB()

                // RTL vs LTR screen-width compensation
                val rightBase = if (LocaleManager.isContextRtl(loadingDialog.activity)) {
                    firstLoc[0]
                } else {
                    ScreenUtils.updateScreenSize(loadingDialog.activity)
                    ScreenUtils.screenWidth - firstLoc[0] - logoView.width
                }
                val widthDelta  = Math.abs(backImageView.width  - logoView.width)  / 2
                val heightDelta = Math.abs(backImageView.height - logoView.height) / 2
                val leftMargin  = rightBase - widthDelta
                val topMargin   = firstLoc[1] - backLoc[1] - heightDelta
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                DebugLog.awaitLockB()

                val lp = backImageView.layoutParams as ConstraintLayout.LayoutParams
                lp.setMarginEnd(leftMargin)
                lp.topMargin += topMargin
                backImageView.layoutParams = lp
            }

            // ── 13: AdLoadState.loadRecentFiles() → callback.onListLoaded(list) ───
            13 -> {
                val loader   = target  as AdLoadState?
                val callback = payload as BaseFileFragment?
                try {
                    val recentFiles = ArrayList(loader!!.loadRecentFiles())
                    val storedSize  = recentFiles.size
                    synchronized(SyncLock::class.java) {}
                    if (!PermissionChecker.hasFileAccess(loader.context)) {
                        loader.saveFiles(recentFiles)
                        if (!Connectivity.isAndroid11OrLater()) {
                            val storedRecords = FileRecordStore.loadRecentRecords(loader.context)
                            for (record in storedRecords) {
                                if (!record.isValid())                  continue
                                if (JsonHelper.getPageType(record.settingsJson) == 1) continue
                                if (TextUtils.isEmpty(record.path))  continue
                                // skip paths listed as hidden or removed
                                if (loader.hiddenPaths.contains(record.path.lowercase(Locale.getDefault()))) continue
                                if (loader.removedPaths.contains(record.path.lowercase(Locale.getDefault()))) continue
                                recentFiles.add(record)
                            }
                        }
                    }
                    loader.sortFiles(recentFiles, 3)
                    (callback as OnListLoadedCallback).onListLoaded(recentFiles)
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                    t.printStackTrace()
                }
            }

            // ── 14: update the stored record for the previewed file ──────────────
            14 -> {
                val previewActivity = target  as WPSPreviewActivity?
                val fileDetail      = payload as FileItem?

                @Suppress("UNUSED_VARIABLE")
                val unused_FILE_PATH_KEY = WPSPreviewActivity.FILE_PATH_KEY
                FileRecordStore.updateRecord(previewActivity, fileDetail)
            }

            // ── 15: Hd.a(intent, context) ────────────────────────────────────────
            15 -> {
                val bundle  = target  as Intent?
                val context = payload as Context?
                Hd.a(bundle, context)
            }

            // ── 16: P0_2.b(S0_2, weakRef) ────────────────────────────────────────
            16 -> {
                P0_2.b(target as S0_2?, payload as WeakReference<*>?)
            }

            // ── 17: R1_2.z(R1_2, AdMetaInfo) ─────────────────────────────────────
            17 -> {
                R1_2.z(target as R1_2?, payload as AdMetaInfo?)
            }

            // ── 18: U3_2.a(map, context) ─────────────────────────────────────────
            18 -> {
                val ctx = payload as Context?
                U3_2.a(target as LinkedHashMap<*, *>?, ctx)
            }

            // ── 19: V8_2.C(V8_2, AdMetaInfo) ─────────────────────────────────────
            19 -> {
                V8_2.C(target as V8_2?, payload as AdMetaInfo?)
            }

            // ── 20: ec_2.b(ec_2, String) ─────────────────────────────────────────
            20 -> {
                val request = payload as String?
                ec_2.b(target as ec_2?, request)
            }

            // ── 21: se.a(se, Any) ────────────────────────────────────────────────
            21 -> {
                se.a(target as se?, payload)
            }

            // ── 22: we.a(we, ByteArray) ──────────────────────────────────────────
            22 -> {
                val p0 = payload as ByteArray?
                we.a(target as we?, p0)
            }

            // ── 23: we.a(we, Map) ────────────────────────────────────────────────
            23 -> {
                we.a(target as we?, payload as Map<*, *>?)
            }

            // ── 24: pass the current state to the listener ───────────────────────
            24 -> {
                val state = (target as StateHolder?)!!.getState()
                (payload as StateListener?)!!.onStateChanged(state)
            }

            // ── 25: SettingsFragment — animate progress from 0 to 100 ────────────
            25 -> {
                @Suppress("UNUSED_VARIABLE")
                val unused_defaultIndex = SettingsFragment.DEFAULT_VALUE
                val settingsFragment = target as SettingsFragment?
                var sc = 0
                while (sc < 101) {
                    try {
                        Thread.sleep(10)
                    } catch (e: InterruptedException) {
                        throw RuntimeException(e)
                    }
                    val view: View? = payload as View?
                    ThreadUtil.post(UiUpdateTask(settingsFragment, sc, 2, view))
                    sc++
                }
            }

            // ── 26: AppInfo — build JSON and send it to the log endpoint ─────────
            26 -> {
                val appInfo      = target  as AppInfo?
                var json = JSONObject()
                try {
                    json.put("sdk",     "myTarget")
                    @Suppress("UNUSED_VARIABLE")
                    val unused_version = SdkInfo.version
                    json.put("sdkver",  "5.27.2")
                    json.put("os",      "Android")
                    json.put("osver",   Build.VERSION.RELEASE)
                    json.put("type",    appInfo!!.status)
                    json.put("name",    appInfo.name)
                    AppInfo.packageName?.let  { json.put("app",    it) }
                    AppInfo.versionName?.let  { json.put("appver", it) }
                    appInfo.title?.let    { json.put("message", it) }
                    if (appInfo.code > 0) {
                        json.put("slot",  appInfo.code)
                    }
                    appInfo.message?.let   { json.put("url",       it) }
                    appInfo.details?.let   { json.put("bannerId",  it) }
                    appInfo.source?.let    { json.put("data",      it) }
                } catch (ignored: Throwable) {}
                val jsonString = json.toString()
                Logger.debug(null, "send message to log:\n $jsonString")
                val encoded  = Base64.encodeToString(
                    jsonString.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                val extrasContext = payload as Context?
                val task = SplashAnimationTask()
                task.send(extrasContext, "https://ad.mail.ru/sdk/log/", encoded, null as String?)
            }

            // ── 27: root check — build tags, su binaries, `which su`, magisk mounts ─
            27 -> {
                var test         = false
                val tagsPid     = Build.TAGS
                test = tagsPid != null && tagsPid.contains("test-keys")
                if (!test) {
                    val knownSuPaths = arrayOf(
                        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                        "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                        "/system/sd/xbin/su", "/system/bin/failsafe/su",
                        "/data/local/su", "/su/bin/su")
                    for (i in knownSuPaths.indices) {
                        if (StringUtils.fileExists(knownSuPaths[i])) { test = true; break }
                    }
                }
                if (!test) {
                    val commands = arrayOf("/system/xbin/which su",
                        "/system/bin/which su", "which su")
                    for (cmd in commands) {
                        var process: Process? = null
                        var `in`: BufferedReader? = null
                        try {
                            process = Runtime.getRuntime().exec(cmd)
                            `in` = BufferedReader(InputStreamReader(process!!.inputStream))
                            val out = StringBuilder()
                            var line: String?
                            while (true) { line = `in`.readLine() ?: break; out.append(line) }
                            process.destroy()
                            if (!TextUtils.isEmpty(out.toString())) { test = true; break }
                        } catch (t: Throwable) {
                        } finally {
                            try { `in`?.close() } catch (t: Throwable) {}
                            try { process?.destroy() } catch (t: Throwable) {}
                        }
                    }
                }
                if (!test) {
                    val format = Locale.US
                    val suffix = StringUtils.surroundInt(android.os.Process.myPid(),
                        "/proc/", "/mounts")
                    var `in`: BufferedReader? = null
                    try {
                        `in` = BufferedReader(InputStreamReader(FileInputStream(suffix)))
                        val mountsKeys = arrayOf("/sbin/.magisk/",
                            "/sbin/.core/mirror", "/sbin/.core/img",
                            "/sbin/.core/db-0/magisk.db")
                        var ln: String?
                        while (true) {
                            ln = `in`.readLine() ?: break
                            for (mk in mountsKeys) {
                                if (ln.contains(mk)) { test = true; break }
                            }
                        }
                    } catch (ignored: Throwable) {
                    } finally {
                        try { `in`?.close() } catch (t: Throwable) {}
                    }
                }
                val mutex = this.target as ActionDialog?
                synchronized(mutex!!) {
                    @Suppress("UNCHECKED_CAST")
                    val map    = this.payload as HashMap<String, String>?
                    val value  = if (test) "1" else "0"
                    map!!["rooted"] = value
                }
            }

            // ── 28: start the intent without a transition ────────────────────────
            28 -> {
                val context = target as Activity?
                if (context !is Activity || kotlinx.coroutines.B_2.r(context)) {
                    context!!.startActivity(payload as Intent?)
                    context.overridePendingTransition(0, 0)
                }
            }

            // ── 29: pass the exception to the player's listener ──────────────────
            else -> {
                val audioListener = target as androidx.media3.exoplayer.audio.a_2?
                @Suppress("UNUSED_VARIABLE")
                val unused_a_5 = MediaUtil.SDK_INT
                audioListener!!.b.`this$0`.r.M(payload as Exception?)
            }
        }
    }
}

package app.listener

import app.settings.ActionRunnable as DelayedAction
import app.ads3.AdConfig2 as AdConfig
import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.background.AppUtils
import app.background.ViewRefreshable
import app.file.scan.FileCache
import com.zaldadex.pdfscanner.cameralib.camera.CameraPreviewSetupTask
import com.google.firebase.installations.a_2
import com.inmobi.media.Ab_2
import com.inmobi.media.G1_2
import com.inmobi.media.M1_2
import com.inmobi.media.Oe
import com.inmobi.media.V8_2
import com.inmobi.media.Y1_2
import com.inmobi.media.Y3_2
import com.inmobi.media.ec_2
import com.inmobi.media.j5_2
import com.inmobi.media.v6_2
import util.ConfigReader
import app.convert.DocumentToPdfConverter
import app.export.DebugLog
import app.export.PdfExporter
import device.DeviceInfo
import app.conversion.HomeFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.DialogShowTask
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportSourceCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog as ExportDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.GuideDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSScrollHandle
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DateUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import app.image.io.ImageSelection
import app.image.io.StringDecoder
import intent.IntentState
import app.json.JsonHelper
import kotlinx.coroutines.B_2
import permission.PermissionChecker
import app.picker.grid.FileListAdapter as ItemListAdapter
import app.prefs2.AppSettings
import app.prefs2.SessionState
import camerasize.CameraSize
import storage.StorageMigrator
import app.files.store.FileRecordStore
import tracking.EventLogger
import threads.CameraInitThread
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections

class DispatchTask(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val fragment = target as TabFileFragment
                if (!fragment.isReadyToLoad) return
                
                val loadingView = fragment.loadingView!!
                if (loadingView.visibility != View.VISIBLE) {
                    fragment.recyclerView!!.visibility = View.GONE
                    fragment.placeholderView!!.visibility = View.GONE
                    fragment.contentLayout.visibility = View.GONE
                    fragment.actionCard.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                }
            }
            
            1 -> {
                val fragment = target as MainTabFragment
                IntentState.isNewIntentPending = false
                if (B_2.r(fragment.activity)) {
                    fragment.handleIncomingIntent()
                }
            }
            
            2 -> (target as ViewRefreshable).refresh()
            
            3 -> (target as PDFPreviewActivity.PreviewCallback)
                .activity.showActionDialog(3, true)
            
            4 -> {
                val converter = target as DocumentToPdfConverter
                StringDecoder.decode("", "")
                synchronized(SyncLock::class.java) {}
                converter.handler.post(DispatchRunnable(converter, 5))
            }
            
            5 -> (target as a_2).c()
            
            6 -> trackLaunchAndReminders()
            
            7 -> {
                val act = target as ConvertResultActivity
                act.presenter.update()
            }
            
            8 -> {
                val activity = target as ImportImageActivity
                val h = activity.handler
                var fail: Exception? = null
                var images: ArrayList<Image?>? = null
                try {
                    activity.runOnUiThread(DialogShowTask(activity))
                    val entry = FileRecordStore.findRecordById(activity, activity.pdfId)
                    activity.fileItem = entry
                    if (entry == null) {
                        h.sendEmptyMessage(35)
                        return
                    }
                    val pageSize = entry.pageSize
                    val pageMargin = entry.margin
                    val options = activity.pageOptions
                    options.pageMargin = pageMargin
                    options.pageSize = pageSize
                    val list: ArrayList<Image?> = JsonHelper.jsonToImages(entry.imagesJson)
                    images = list
                    if (list.contains(null)) list.removeAll(Collections.singleton(null))
                    if (list.isEmpty()) {
                        AnalyticsEvents.logErrorEvent(activity, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                        throw Exception(StringDecoder.decode("", ""))
                    }
                    PdfExporter.saveImagesAsNew(12, list, activity.pdfId, -1)
                    if (list.size > 1 && activity.isMultiSelect) {
                        AnalyticsEvents.logDetailEvent(activity, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""))
                    }
                } catch (e: Exception) {
                    fail = e
                }
                if (fail == null) {
                    try {
                        activity.images.clear()
                        activity.images.addAll(images!!)
                        h.sendMessage(Message.obtain().apply { what = 30 })
                        return
                    } catch (e: Exception) { fail = e }
                }
                fail?.let {
                    it.printStackTrace()
                    AppUtils.logToCrashlytics(ImportImageActivity.TAG + it.message)
                }
                h.sendEmptyMessage(35)
            }
            
            9 -> PopupDialogHelper.showSuccessTip((target as ImportSourceCallback).activity)
            
            10 -> (target as PdfPreviewActivity.ExitCallback).host.finish()
            
            11 -> {
                val holder = target as ItemListAdapter.ItemViewHolder
                val lp = holder.selectedIndicator.layoutParams as ConstraintLayout.LayoutParams
                
                val subtitleWidth = holder.subtitleView.measuredWidth
                val paddingOffset = holder.itemView.resources.getDimensionPixelSize(2131165825)
                
                lp.marginEnd = subtitleWidth - paddingOffset
                holder.selectedIndicator.layoutParams = lp
            }
            
            12 -> {
                val handler = target as ExportDialog.Callback.DialogClickHandler
                val saveDialog = handler.host.host.saveDialog
                
                val progress = saveDialog.progressDialog
                if (progress != null && progress.dialog.isShowing) {
                    saveDialog.progressDialog.dismissDialog()
                }
                StorageDialog.showWarning(saveDialog.hostActivity, false)
            }
            
            13 -> {
                val dialog = target as GuideDialog
                val animView = dialog.findViewById<LinearLayout>(2131362817)
                
                val set = AnimationSet(true)
                val scale: Animation = ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f
                )
                scale.duration = 200L
                set.addAnimation(scale)
                
                val alpha: Animation = AlphaAnimation(0.0f, 1.0f)
                alpha.duration = 200L
                set.addAnimation(alpha)
                
                set.setAnimationListener(GuideDialog.ShowOnEndListener(animView))
                animView.startAnimation(set)
            }
            
            14 -> (target as LinearLayout).visibility = View.VISIBLE
            
            15 -> {
                val activity = target as WPSPreviewActivity
                activity.updateSystemInsets()
                
                activity.toolbarGroup?.let {
                    it.setPadding(it.paddingLeft, activity.statusBarHeight, it.paddingRight, it.paddingBottom)
                }
                activity.editToolsGroup?.let {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, activity.navigationBarHeight)
                }
                
                val overlayLp = activity.overlayLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                overlayLp?.let {
                    it.bottomMargin += activity.navigationBarHeight
                    activity.overlayLayout?.layoutParams = it
                }
                
                val scrollLp = activity.viewerScrollHandler?.layoutParams as? ViewGroup.MarginLayoutParams
                if (activity.isConvertedDocument()) {
                    scrollLp?.let {
                        it.topMargin = activity.contentTopInset
                        it.bottomMargin = activity.contentBottomInset
                        activity.viewerScrollHandler?.layoutParams = it
                    }
                } else {
                    scrollLp?.let {
                        it.topMargin = activity.contentTopInset
                        it.bottomMargin = activity.navigationBarHeight
                        activity.viewerScrollHandler?.layoutParams = it
                    }
                }
            }
            
            16 -> {
                val handle = target as WPSScrollHandle
                handle.setScroll(handle.scrollRatio)
                if (handle.pageView.isLoading()) {
                    if (handle.visibility != View.INVISIBLE) handle.visibility = View.INVISIBLE
                } else if (!handle.editModel) {
                    handle.showIfNeeded()
                }
            }
            
            17 -> setupCameraPreview()
            18 -> disableFilterClick()

            19 -> Ab_2.a(target as Ab_2)
            20 -> G1_2.a(target as G1_2)
            21 -> M1_2.c(target as M1_2)
            22 -> Oe.a(target as Oe)
            23 -> V8_2.A(target as V8_2)
            24 -> Y1_2.a(target as Y1_2)
            25 -> ec_2.b(target as ec_2)
            26 -> j5_2.a(target as Y3_2)
            27 -> v6_2.b(target as v6_2)
            
            else -> {
                val fragment = target as HomeFragment
                if (!fragment.isReadyToLoad) return
                val activity = fragment.activity
                val eventName = StringDecoder.decode("", "")
                val label: String
                val labelKey: String
                if (AppSettings.get(activity).firstRun) {
                    label = "PGV3"
                    labelKey = "5lBhPw8H"
                } else {
                    label = "GWxk"
                    labelKey = "nsv744TH"
                }
                AnalyticsEvents.logLabeledEvent(activity, eventName, StringDecoder.decode(label, labelKey))
                AnalyticsEvents.logSingleEvent(fragment.activity!!, StringDecoder.decode("", ""))
                ImageSelection.getInstance(fragment.activity)
                ImageSelection.clearSelectedImages()
                if (B_2.r(fragment.activity)) {
                    fragment.activity!!.runOnUiThread(DelayedAction(fragment, 3))
                }
            }
        }
    }

    private fun trackLaunchAndReminders() {
        val activity = target as MainLaunchActivity
        FileCache.clearTemp(activity)

        if (!AppSettings.getInstance().isPremiumEnabled) {
            val dismissCount = AdConfig.getInstance().dismissCount
            if (PermissionChecker.hasStoragePermissions(PdfApplication.getInstance()) || PermissionChecker.isCameraGranted(PdfApplication.getInstance())) {
                val nextCount = dismissCount + 1
                AdConfig.getInstance().dismissCount = nextCount
                if (nextCount == 5) {
                    AdConfig.getInstance().pendingReset = true
                }
                AdConfig.getInstance().saveState()
            }

            val session = SessionState.getInstance()
            session.dirty = false
            val selIdx = SessionState.getInstance().selectedIndex
            if (selIdx == -1) {
                SessionState.getInstance().selectedIndex = 0
                SessionState.getInstance().save()
            } else {
                var label = ""
                if (selIdx == 0) label = StringDecoder.decode("", "")
                else if (selIdx == 1) label = StringDecoder.decode("", "")

                val cnt = SessionState.getInstance().count
                SessionState.getInstance().selectedIndex = 1
                SessionState.getInstance().save()
                SessionState.getInstance().count = 0
                SessionState.getInstance().save()

                val eventKey = StringDecoder.decode("", "")
                val eventValue = ConfigReader.builderOf(label).append(StringDecoder.decode("", "")).append(cnt).toString()
                EventLogger.log(activity, StringDecoder.decode("", ""), eventKey, eventValue)
            }

            if (AppSettings.get(activity).firstRun) {
                SessionState.getInstance().startTime = System.currentTimeMillis()
                SessionState.getInstance().save()
                SessionState.getInstance().totalTime = System.currentTimeMillis()
                SessionState.getInstance().save()
            } else if (SessionState.getInstance().startTime > 0 &&
                System.currentTimeMillis() - SessionState.getInstance().startTime > 86400000L) {
                SessionState.getInstance().startTime = 0
                SessionState.getInstance().save()

                val eventKey = StringDecoder.decode("", "")
                val eventValue = "" + SessionState.getInstance().mode
                EventLogger.log(activity, StringDecoder.decode("", ""), eventKey, eventValue)
            }

            var lastTime = SessionState.getInstance().lastTime
            if (lastTime > 0 && !DateUtils.isSameDay(lastTime, System.currentTimeMillis())) {
                var totalTime = SessionState.getInstance().totalTime
                val sdf = SimpleDateFormat(activity.resources.getString(2131886253))
                val nowStr = sdf.format(System.currentTimeMillis())
                val totalStr = sdf.format(totalTime)
                try {
                    val now = sdf.parse(nowStr)
                    val old = sdf.parse(totalStr)
                    val gap = (now!!.time - old!!.time) / 86400000L

                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")

                    synchronized(SyncLock::class.java) {}
                    if (gap <= 14) {
                        // Bucket the day gap into 1, 7 or 14 days
                        var t = 0
                        when {
                            gap == 1L -> t = 1
                            gap in 2..7 -> t = 7
                            gap > 7L -> t = 14
                        }

                        val m = SessionState.getInstance().mode
                        val v = t.toString() + StringDecoder.decode("", "") + m
                        val state = SessionState.getInstance()
                        val key = StringDecoder.decode("", "") + t
                        if (!TextUtils.isEmpty(key)) {
                            state.prefs.edit().putString(key, v).apply()
                        }

                        if (gap == 1L) {
                            AnalyticsEvents.logEventWithValue(activity, t.toString() + StringDecoder.decode("", "") + m)
                            SessionState.getInstance().label = StringDecoder.decode("", "")
                            SessionState.getInstance().save()
                        } else if (gap == 7L) {
                            if (!SessionState.getInstance().label.contains(StringDecoder.decode("", ""))) {
                                val prev1 = SessionState.getInstance().getValueAt(1)
                                AnalyticsEvents.logEventWithValue(activity,
                                    if (TextUtils.isEmpty(prev1)) StringDecoder.decode("", "") + m else prev1)
                            }
                            AnalyticsEvents.logEventWithValue(activity, t.toString() + StringDecoder.decode("", "") + m)
                            SessionState.getInstance().label = StringDecoder.decode("", "")
                            SessionState.getInstance().save()
                        } else if (gap == 14L) {
                            val lbl = SessionState.getInstance().label
                            if (!lbl.contains(StringDecoder.decode("", ""))) {
                                val prev1 = SessionState.getInstance().getValueAt(1)
                                AnalyticsEvents.logEventWithValue(activity,
                                    if (TextUtils.isEmpty(prev1)) StringDecoder.decode("", "") + m else prev1)
                                val prev7 = SessionState.getInstance().getValueAt(7)
                                AnalyticsEvents.logEventWithValue(activity,
                                    if (TextUtils.isEmpty(prev7)) StringDecoder.decode("", "") + m else prev7)
                            } else if (!lbl.contains(StringDecoder.decode("", ""))) {
                                val prev7 = SessionState.getInstance().getValueAt(7)
                                AnalyticsEvents.logEventWithValue(activity,
                                    if (TextUtils.isEmpty(prev7)) StringDecoder.decode("", "") + m else prev7)
                            }
                            AnalyticsEvents.logEventWithValue(activity, t.toString() + StringDecoder.decode("", "") + m)
                            SessionState.getInstance().label = StringDecoder.decode("", "")
                            SessionState.getInstance().save()
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val newMode = SessionState.getInstance().mode + 1
            SessionState.getInstance().mode = newMode
            SessionState.getInstance().lastTime = System.currentTimeMillis()
            SessionState.getInstance().save()

            val count = AppSettings.getInstance().launchCount + 1
            AppSettings.getInstance().launchCount = count
            AppSettings.getInstance().save()
        }
    }

    private fun setupCameraPreview() {
        val activity = target as CameraActivity
        if (DeviceInfo.isSupported()) {
            if (activity.topInset < 0) {
                activity.topInset = SystemBarUtils.getStatusBarHeight(activity.cameraView.context)
            }
            if (activity.bottomInset < 0) {
                activity.bottomInset = SystemBarUtils.getViewInsetHeight(activity.cameraView, true)
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            synchronized(SyncLock::class.java) {}
        } else {
            activity.topInset = 0
            activity.bottomInset = 0
        }

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        DebugLog.flush()
        
        val controller = activity.cameraController
        val viewHwd = activity.cameraView
        
        val measuredW = activity.topPanel.width
        val measuredH = (activity.topPanel.height - activity.bottomPanel.height - activity.resources.getDimension(2131166493) - activity.topInset - activity.bottomInset).toInt()
        
        val fullW = activity.topPanel.width
        val fullH = activity.topPanel.height - activity.topInset - activity.bottomInset
        
        controller.cameraView = viewHwd
        controller.userSeePreviewSize = CameraSize(measuredW, measuredH)
        controller.screenSize = CameraSize(fullW, fullH)
        
        viewHwd.setUserSeePreviewSize(CameraSize(measuredW, measuredH))
        viewHwd.setCameraViewListener(controller)
        viewHwd.setGestureListener(controller)
        
        // Prefer device-protected storage for the saved preview size, migrating the prefs once
        val ctx = controller.activity
        var prefsContext: Context = ctx
        if (Build.VERSION.SDK_INT >= 24 && !prefsContext.isDeviceProtectedStorage) {
            val dpCtx = prefsContext.createDeviceProtectedStorageContext()
            val migrationPref = dpCtx.getSharedPreferences("migration_flags", Context.MODE_PRIVATE)
            val key = "migration_done".plus("ca_d")
            if (!migrationPref.getBoolean(key, false)) {
                if (StorageMigrator.migrate(dpCtx, ctx)) {
                    migrationPref.edit().putBoolean(key, true).apply()
                    prefsContext = dpCtx
                }
            } else {
                prefsContext = dpCtx
            }
        }
        
        val prefs = prefsContext.getSharedPreferences("ca_d", Context.MODE_PRIVATE)
        val prevW = prefs.getInt("pi_cbpw", 0)
        val prevH = prefs.getInt("pi_cbph", 0)
        if (prevW != 0 && prevH != 0) {
            viewHwd.setCameraPreviewSize(CameraSize(prevW, prevH))
        }
        
        val task = CameraPreviewSetupTask(controller, measuredW, measuredH, viewHwd, prevW, prevH, prefs)
        val thread = CameraInitThread(task)
        thread.start()
        controller.previewThread = thread
    }

    private fun disableFilterClick() {
        val callback = target as FilterImageActivity.FilterCallback
        callback.host.progressHelper.dismissDialog()
        callback.host.saveButton.isClickable = false
        
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
    }
}

package app.analytics

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads4.AdLoader
import app.ads4.NativeAdHolder
import app.ads5.AdRequestInfo
import app.ads6.AdLoadCallbacks.AdLoadCallback
import app.conversion.BaseFileFragment
import app.dispatch.LayoutRunnable
import app.dispatch3.MultiTypeHolder
import app.files.store.FileRecordStore
import app.preview.PathUtils as StringConcat
import app.image.io.StringDecoder
import app.layout.TaskProgressController
import app.listener.CallbackWrapper
import model.FileItem
import app.prefs2.AppSettings
import app.prefs2.SessionState
import app.remoteconfig.RemoteConfigFetcher
import app.remoteconfig.RemoteConfigCallback
import app.revenue.PaidEventListener
import app.sharehandler.SharedFileImporter
import app.sheet.UpgradeHelper
import app.strings.LogFormat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd as zzbsz
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.c_2
import com.google.android.play.core.assetpacks.g0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.b_2 as ConfigContainer
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper as ProgressDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.util.ArrayList
import kotlinx.coroutines.B_2
import ui.callback.ListCallback
import app.launch.LaunchAction
import app.image.picker.FileSelectListener
import app.ads.util.AdTextUtil
import tracking.EventLogger
import app.prefs2.AppSettings as LegacySettings
import com.zaldadex.upgradelib.AppUpgrade
import com.zaldadex.upgradelib.helper.UpgradeHelper as UpgradeLauncher

// One instance stands in for whichever callback its creator needs; kind selects the branch in onResult.
class CallbackDispatcher(
    val kind: Int,
    val owner: Any,
    val firstArg: Any,
    val secondArg: Any
) : ListCallback, LaunchAction, StorageDialog.ResultCallback, OnSuccessListener<Any?>, FileSelectListener, NativeAd.OnNativeAdLoadedListener, FormatPickerDialog.SelectionCallback {

    override fun launch() {
        (owner as AdLoader).loadAd(firstArg as Activity, secondArg as AdLoadCallback)
    }

    override fun onResult(result: Boolean) {
        val entered = secondArg
        val arrayList = firstArg
        val self = owner
        when (kind) {
            1 -> {
                val upgrade = self as SettingActivity.UpgradeHelper
                val activity = arrayList as SettingActivity
                val thiz = entered as SettingActivity
                val act = upgrade.activity
                if (result) {
                    if (B_2.r(activity)) {
                        c_2.d = false
                        if (upgrade.hasPendingUpdate()) {
                            var msg = activity.getString(2131886501)
                            val appUpgrade = AppUpgrade.getInstance()
                            appUpgrade.checkInitialized()
                            val messenger = appUpgrade.config.upgradeHelper
                            val appUpgrade1 = AppUpgrade.getInstance()
                            appUpgrade1.checkInitialized()
                            messenger.showMessage(appUpgrade1.application, msg)
                        } else if (upgrade.helper().isAvailable()) {
                            val upgradeHelper = upgrade.helper()
                            try {
                                val adRequest = upgradeHelper.adRequest
                                adRequest?.load()
                            } catch (th: Throwable) {
                                th.printStackTrace()
                            }
                        } else if (upgrade.helper().canShow()) {
                            upgrade.helper().resultCallback = CallbackWrapper(upgrade, 10)
                            AppUpgrade.getInstance()
                            UpgradeLauncher.loadUpdateInfoAndShowDialog(activity, upgrade.helper(), thiz, MultiTypeHolder(upgrade, 8), upgrade)
                        } else if (B_2.r(act) && !g0_2.y(act)) {
                            MessageUtils.showMessageToast(act, act.getString(2131886643))
                        }
                        if (upgrade.helper().isAvailable()) {
                            upgrade.componentActivity ?: return
                            upgrade.listener ?: return
                            upgrade.listener?.register(upgrade.componentActivity!!)
                        }
                    }
                } else if (B_2.r(act) && !g0_2.y(act)) {
                    MessageUtils.showMessageToast(act, act.getString(2131886643))
                }
            }
            else -> {
                val activity = self as ImportImageActivity
                if (result && B_2.r(activity) && activity.fileItem != null && !(arrayList as ArrayList<*>).isEmpty()) {
                    activity.progressController = entered as TaskProgressController
                    ConversionManager.progressListener = activity.zoomListener
                    ConversionManager.startConversion(activity.fileItem.name ?: "", arrayList as ArrayList<Image>)
                }
            }
        }
    }

    override fun onSelected(tag: String) {
        val self = owner as BaseFileFragment
        val activity = firstArg as Activity
        val defaultTag = LegacySettings.getInstance(activity).defaultTag
        ConvertTaskManager.reset()
        ConvertTaskManager.defaultTag = defaultTag
        ConvertTaskManager.queue.add(secondArg as FileItem)
        if (self.progressDialog == null) {
            self.progressDialog = ProgressDialog(activity, 17)
        }
        var msg = activity.getString(2131886423, String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), 0, StringDecoder.decode("", "")))
        self.progressDialog!!.setMessage(msg)
        self.progressDialog!!.showDialog(activity)
        self.currentTag = tag
        ConvertTaskManager.callback = self.conversionValueListener
        ConvertTaskManager.startConversion(activity, 1)
    }

    // Picks the event label from whether the last file still exists and how many items came back.
    override fun onItemsLoaded(items: ArrayList<FileItem>) {
        val fileId = AppSettings.getInstance().lastFileId
        val self = owner as MainLaunchActivity
        val fileExists = if (fileId >= 0 && FileRecordStore.findRecordById(self, fileId) != null) true else false
        val tag = firstArg as String
        var pendingPage5: FileItem? = null
        if (!TextUtils.isEmpty(tag)) {
            val pagesToRemove = SharedFileImporter.pendingPages
            pendingPage5 = pagesToRemove[tag]
        }
        var reason = StringDecoder.decode("", "")
        if (fileExists) {
            if (pendingPage5 == null && items.size <= 1 || pendingPage5 != null && items.size <= 2 && !SessionState.getInstance().history.contains(pendingPage5.id)) {
                reason = StringDecoder.decode("", "")
            }
        } else if (pendingPage5 == null && items.isEmpty() || pendingPage5 != null && items.size <= 1 && !SessionState.getInstance().history.contains(pendingPage5.id)) {
            reason = StringDecoder.decode("", "")
        }
        val salt = secondArg as String
        EventLogger.logEvent(self, StringDecoder.decode("", ""), reason, salt)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val self = owner as NativeAdHolder
        val context = firstArg as Context
        val activity: Context = secondArg as Activity
        self.loadedAd = nativeAd as zzbsz
        val logger = SyncLock.getInstance()
        LogFormat.appendAndLog(StringBuilder(), self.tag, ":onNativeAdLoaded", logger)
        val adContainer = self.adContainer
        val nativeAdView = self.loadedAd
        val realActivity = activity
        val view: View? = synchronized(self) {
            val applicationContext = realActivity.applicationContext
            val view: View? = null
            try {
                val inflated = LayoutInflater.from(realActivity).inflate(adContainer, null)
                if (nativeAdView != null) {
                    if (AdTextUtil.shouldHide(nativeAdView.headline + " " + nativeAdView.body)) {
                        return@synchronized view
                    }
                    val adView = NativeAdView(applicationContext)
                    adView.addView(inflated, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    adView.headlineView = inflated.findViewById(2131362040)
                    adView.bodyView = inflated.findViewById(2131362025)
                    adView.callToActionView = inflated.findViewById(2131362013)
                    adView.iconView = inflated.findViewById(2131362032)
                    val headlineView = adView.headlineView
                    headlineView as TextView
                    headlineView.text = nativeAdView.headline
                    val bodyView = adView.bodyView
                    bodyView as TextView
                    bodyView.text = nativeAdView.body
                    val callToActionView = adView.callToActionView
                    callToActionView as TextView
                    callToActionView.text = nativeAdView.callToAction
                    val icon = nativeAdView.icon
                    if (icon != null) {
                        val iconView = adView.iconView
                        iconView as ImageView
                        iconView.setImageDrawable(icon.drawable)
                    } else {
                        val iconView = adView.iconView
                        iconView as ImageView
                        iconView.visibility = View.GONE
                    }
                    adView.setNativeAd(nativeAdView)
                    val inflated2 = LayoutInflater.from(realActivity).inflate(self.wrapperLayout, null)
                    val container = inflated2.findViewById<View>(2131362037) as LinearLayout
                    container.addView(adView)
                    return@synchronized inflated2
                }
            } catch (th: Throwable) {
                SyncLock.getInstance()
                SyncLock.logException(th)
            }
            view
        }
        val adListener = self.adListener
        if (view != null) {
            adListener.onAdLoaded(activity, view, AdRequestInfo("AM", "NB", self.adUnitId))
            val loadedAd = self.loadedAd
            if (loadedAd != null) {
                loadedAd.setOnPaidEventListener(PaidEventListener(context, self))
            }
            return
        }
        var str = StringConcat.appendTwo(StringBuilder(), self.tag, ":getAdView failed")
        adListener.onAdFailed(context, com.google.common.base.d_2(str, 1))
    }

    override fun onSuccess(params: Any?) {
        val task = firstArg as Task<*>
        val callback = secondArg as RemoteConfigCallback
        val array = params as ConfigContainer
        val self = owner as RemoteConfigFetcher
        try {
            val isSuccessful = task.result as ConfigContainer?
            if (isSuccessful != null) {
                val result = self.stateFactory.create(isSuccessful)
                self.executor.execute(LayoutRunnable(9, callback, result))
            }
        } catch (e: FirebaseRemoteConfigException) {
        }
    }
}

package app.task

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView

import app.sheet.UpgradeDialog
import app.sheet.UpgradeHelper
import app.ui.dialog.PickerSheet
import app.ui.dialog.MessageDialog
import app.ui.dialog.ResultCallback
import spreadsheet.model.ServiceBridge
import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import app.export.CaptureRequest
import app.export.DebugLog
import app.export.PdfExporter
import app.json.JsonHelper
import app.prefs2.SessionStore
import app.prefs2.AppSettings
import app.imagecache.ImageCache
import device.ConnectivityUtil
import com.zaldadex.upgradelib.AppUpgrade
import com.zaldadex.upgradelib.helper.AbstractUpgradeHost
import com.zaldadex.upgradelib.helper.h
import com.zaldadex.upgradelib.helper.UpgradeHelper2
import com.my.target.v0_2
import com.my.target.x_2

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter.CropPagerAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.ResetOpenWithGuideActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.AnimatedLoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PaperSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.FinishedResultViewController
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.B_2

class ShareViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val e = target as ImageListAdapter
                val l = e.listener
                l.host.javaClass
                val maxImages = 5
                if (l.images.size < maxImages) {
                    PickerSheet.showPicker(l, ServiceBridge(l))
                }
            }

            1 -> run {
                val dialog = target as MessageDialog
                dialog.dismiss()
            }

            2 -> run {
                AppUpgrade.getInstance().javaClass
                h.a = true
                val b1 = target as UpgradeDialog
                val p: UpgradeHelper2? = b1.upgradeHelper
                if (p != null) {
                    p.j = b1.triggerSource == StringDecoder.p("", "")
                }
                b1.upgradeActions.handleUpgradeState(b1.activityContext, p)
                val e: AbstractUpgradeHost? = b1.getHelper()
                if (e != null) {
                    val b = e.createCallback()
                    if (b != null) {
                        (b as UpgradeHelper.PasswordUnlockTask).javaClass
                        val time: String = if (b1.getLabel() == StringDecoder.p("", "")) {
                            StringDecoder.p("", "")
                        } else {
                            StringDecoder.p("", "")
                        }
                        val netAvailable = b1.getType() == 1
                        val networkTag = if (netAvailable) StringDecoder.p("", "") else StringDecoder.p("", "")
                        val mode = b1.getMode()
                        if (mode == StringDecoder.p("", "")) {
                            AnalyticsEvents.logEventP(b1.context, StringDecoder.p("", ""), "" + b1.getCount() + "_" + time + "_" + networkTag)
                            AppSettings.get(b1.context).updateSuccessReportMsg = "" + AppSettings.get(b1.context).versionName + ":" + b1.getCount() + "_" + time + "_" + networkTag
                            AppSettings.get(b1.context).save(b1.context)
                        } else if (mode == StringDecoder.p("", "")) {
                            AnalyticsEvents.logEventP(b1.context, StringDecoder.p("", ""), "" + networkTag)
                            AppSettings.get(b1.context).updateSuccessReportMsg = "" + AppSettings.get(b1.context).versionName + ":" + networkTag
                            AppSettings.get(b1.context).save(b1.context)
                        }
                    }
                }
                val cb = b1.listener
                if (cb != null) {
                    cb.onConfirm()
                }
                b1.dismiss()
            }

            3 -> run {
                val e = target as CropPagerAdapter
                val mObject = e.cropActivity
                if (mObject != null) {
                    AnalyticsEvents.logEventE0(mObject, StringDecoder.p("", ""), StringDecoder.p("", ""))
                    val intent = Intent(mObject, PickerImageActivity::class.java)
                    intent.putExtra(StringDecoder.p("", ""), mObject.taskId)
                    intent.putExtra(StringDecoder.p("", ""), mObject.entryType)
                    intent.putExtra(StringDecoder.p("", ""), true)
                    intent.putExtra(StringDecoder.p("", ""), mObject.pickerMode)
                    // every captured image except the last one
                    val arrayList = ArrayList<CaptureImageFile>()
                    for (i in 0 until mObject.captureFiles.size - 1) {
                        arrayList.add(mObject.captureFiles[i])
                    }
                    ImageCache.setCaptureFiles(arrayList)
                    val action = CaptureRequest()
                    action.id = 7
                    action.subgroupsJson = JsonHelper.captureFilesToJson(arrayList)
                    PdfExporter.appendAction(mObject.taskId, action)
                    mObject.startActivity(intent)
                    mObject.finish()
                }
            }

            4 -> run {
                val dialog = target as FileSizeDialog
                dialog.dismiss()
            }

            5 -> run {
                val dialog = target as PaperSizeDialog
                val adapter = dialog.adapter
                if (adapter != null) {
                    val paperSize = dialog.paperSize
                    val obj = adapter.target as FilterImageActivity
                    obj.paperSize = paperSize
                    val tv: TextView? = obj.paperSizeText
                    if (tv != null) {
                        if (paperSize != null) {
                            tv.text = paperSize.name
                        }
                    }
                    val pageAdapter2 = obj.pageAdapter!!
                    pageAdapter2.paperSize = obj.paperSize
                    pageAdapter2.showPaperType = true
                    pageAdapter2.notifyDataSetChanged()
                    val sessionStore = SessionStore.getInstance()
                    sessionStore.lastTag = obj.paperSize!!.name
                    sessionStore.save()
                }
                dialog.dismiss()
            }

            6 -> run {
                val animatedLoadingDialog = target as AnimatedLoadingDialog
                var ll: View? = animatedLoadingDialog.promoPanel
                ll?.visibility = View.INVISIBLE
                ll = animatedLoadingDialog.rootLayout
                ll?.visibility = View.INVISIBLE
                animatedLoadingDialog.startIntroAnimation()
                val context = animatedLoadingDialog.context
                val appSettings = AppSettings.get(context)
                appSettings.showTipAlbumB = false
                appSettings.save(context)
            }

            7 -> run {
                val helper = target as FinishedResultViewController
                helper.emptyStub.visibility = View.GONE
                AnalyticsEvents.logEventD0(helper.activity, StringDecoder.p("", ""), StringDecoder.p("", ""))
            }

            8 -> run {
                val id = WPSPreviewActivity.FILE_PATH_KEY
                if (ThrottledClickListener.isRepeatedViewWithin(v.id, 500)) {
                    return
                }
                val mObject = target as WPSPreviewActivity
                val event = StringDecoder.p("", "")
                val status = AnalyticsEvents.describeAdState(mObject.currentDocument)
                AnalyticsEvents.logEventH(mObject, event, status)
                val doc = mObject.currentDocument
                val path = doc?.path ?: return
                FileUtils3.shareFile(mObject, File(path))
            }

            9 -> run {
                val dialog = target as v0_2
                dialog.o.b(v)
            }

            10 -> run {
                val dialog = target as x_2
                dialog.a(v)
            }

            else -> run {
                val dialog = target as DefaultReaderDialog
                val context = dialog.context
                val activity: Activity? = B_2.h(context)
                if (activity != null) {
                    val utils = DefaultReaderDialog2.DefaultReaderUtils
                    val type = dialog.type
                    utils.javaClass
                    val pm: PackageManager = activity.packageManager
                    val intent = DefaultReaderDialog2.DefaultReaderUtils.buildIntent(type)
                    val flags = PackageManager.MATCH_DEFAULT_ONLY
                    val resolveInfo = pm.resolveActivity(intent, flags)
                    val name = StringDecoder.p("", "")
                    val packageName = resolveInfo?.activityInfo?.packageName
                    if (name == packageName) {
                        StringDecoder.p("", "")
                        synchronized(SyncLock::class.java) {}
                    } else {
                        val intent2 = Intent()
                        intent2.action = StringDecoder.p("", "")
                        val pkg = resolveInfo?.activityInfo?.applicationInfo?.packageName
                        val uri = Uri.fromParts(StringDecoder.p("", ""), pkg, null)
                        intent2.setData(uri)

                        try {
                            activity.startActivity(intent2)
                            val suffix = DefaultReaderDialog2.DefaultReaderUtils.getSuffix(type)
                            val step2Phrase = StringDecoder.p("", "")
                            val manufacturer = ConnectivityUtil.manufacturer
                            val guideTag: String
                            if ("".equals(manufacturer, true)) {
                                guideTag = StringDecoder.p("", "")
                                val guideFlag = ResetOpenWithGuideActivity.flagNone
                                ResetOpenWithGuideActivity.Launcher.start(activity, StringDecoder.p("", ""))
                            } else {
                                if ("samsung".equals(manufacturer, true)) {
                                    guideTag = StringDecoder.p("", "")
                                    val guideFlag = ResetOpenWithGuideActivity.flagNone
                                    ResetOpenWithGuideActivity.Launcher.start(activity, StringDecoder.p("", ""))
                                } else {
                                    if (ConnectivityUtil.isMiui()) {
                                        guideTag = StringDecoder.p("", "")
                                        val guideFlag = ResetOpenWithGuideActivity.flagNone
                                        ResetOpenWithGuideActivity.Launcher.start(activity, StringDecoder.p("", ""))
                                    } else {
                                        guideTag = StringDecoder.p("", "")
                                    }
                                }
                            }
                            val countLabel = suffix
                            DefaultReaderDialog2.pendingText = "" + countLabel + "_" + pkg + "_" + guideTag
                            AnalyticsEvents.logEventL0(activity, StringDecoder.p("", ""), DefaultReaderDialog2.pendingText)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            e.message
                            DebugLog.awaitLockB()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.message
                            DebugLog.awaitLockB()
                        }
                    }
                }
                val cb = dialog.callback
                cb?.onDefaultReaderChecked(true, dialog)
                if (!dialog.eventSent) {
                    dialog.eventSent = true
                    val info = dialog.activityInfo
                    if (info != null) {
                        val eventName = StringDecoder.p("", "")
                        val packageName = DefaultReaderDialog.typeName(dialog.type) + "_" + info.packageName
                        AnalyticsEvents.logEventL0(dialog.context, eventName, packageName)
                        AnalyticsEvents.logEventC0(dialog.context, StringDecoder.p("", ""), dialog.sourceTag)
                    }
                }
            }
        }
    }

    constructor(dialog: MessageDialog, callback: ResultCallback?) : this(dialog, 1)
}

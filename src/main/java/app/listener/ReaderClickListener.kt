package app.listener

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.my.target.l9_2
import com.my.target.v0_2
import com.my.target.x8_2

import kotlinx.coroutines.B_2

import lib.android.wps.viewer.util.ClickRecord

import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import app.export.DebugLog
import app.task.InputActivity

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PolicyOverloadActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideAActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideBActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2.DefaultReaderUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ReopenOnDismissListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SettingRedirectListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ScanModeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FolderPopupWindow
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class ReaderClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as MainTabFragment
                AnalyticsEvents.logEventT(
                    fragment.activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                fragment.setSortType(2, true)
                fragment.sortPopup.dismiss()
            }
            1 -> {
                val activity = target as PDFPreviewActivity
                val id = view!!.id
                val now = System.currentTimeMillis()
                if (now - ClickRecord.lastClickTime < 0L) {
                    ClickRecord.lastClickTime = 0L
                }
                // Show the toast at most once per 2.5 s for the same view
                if (now - ClickRecord.lastClickTime > 2500L || ClickRecord.lastViewId != id) {
                    ClickRecord.lastClickTime = now
                    ClickRecord.lastViewId = id
                    MessageUtils.showMessageToast(activity, activity.getString(2131886680))
                }
            }
            2 -> {
                val activity = target as InputActivity
                activity.inputField?.requestFocus()
                val imm = activity.applicationContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.inputField, 0)
            }
            3 -> {
                val activity = target as PolicyOverloadActivity
                activity.finish()
            }
            4 -> {
                val dialog = target as PdfSaveDialog
                if (dialog.modeToggle.isSelected) {
                    dialog.modeToggle.isSelected = false
                    dialog.rangeText.visibility = View.GONE
                    dialog.rangeText.text = ""
                    dialog.rangeIcon.visibility = View.GONE
                } else {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                        val popup = InputTextDialog(
                            dialog.hostActivity,
                            SettingRedirectListener(dialog)
                        )
                        popup.setOnDismissListener(ReopenOnDismissListener(dialog))
                        popup.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                val dialog = target as ScanModeDialog
                val callback = dialog.callback
                if (callback != null) {
                    val state = dialog.modeSelected
                    val activity = callback.target as EdgeImageActivity
                    val event = StringDecoder.decode("", "")
                    val action = if (state) {
                        StringDecoder.decode("", "")
                    } else {
                        StringDecoder.decode("", "")
                    }
                    AnalyticsEvents.logEventF(activity, event, action)
                    activity.applyMode(state, true, false)
                }
                dialog.dismiss()
            }
            6 -> {
                val popup = target as FolderPopupWindow
                val listener = popup.pickerState
                if (listener != null) {
                    try {
                        AnalyticsEvents.logEventA(
                            listener.hostActivity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        val intent = Intent(
                            StringDecoder.decode("", "")
                        )
                        intent.addCategory(
                            StringDecoder.decode("", "")
                        )
                        intent.type = StringDecoder.decode("", "")
                        intent.putExtra(
                            StringDecoder.decode("", ""),
                            true
                        )
                        listener.startActivityForResult(intent, 25, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                popup.dismiss()
            }
            7 -> {
                val dialog = target as l9_2
                dialog.a(view)
            }
            8 -> {
                val dialog = target as v0_2
                dialog.a(view)
            }
            9 -> {
                val dialog = target as x8_2
                dialog.a(view)
            }
            else -> {
                val activity = target as DefaultReaderDialog2
                val context = activity.getContext()
                val event2 = StringDecoder.decode("", "")
                val pdfType = activity.type
                AnalyticsEvents.logEventL0(context, event2, DefaultReaderUtils.getSuffix(pdfType))
                activity.confirmed = true
                val context2 = activity.getContext()
                val type = activity.type
                val checkActivity = B_2.h(context2)
                var requestDefaultSet = false
                if (checkActivity != null) {
                    val pkg = DefaultReaderUtils.findDefaultPackage(checkActivity, type)
                    synchronized(SyncLock::class.java) {}
                    if (TextUtils.isEmpty(pkg)) {
                        context2.startActivity(DefaultReaderUtils.buildIntent(type))
                        val guideStr = DefaultReaderUtils.checkDeviceSupport()
                        "DefaultReaderSetDialog>>>>>setDefaultOpenWay guideStr=" + guideStr
                        DebugLog.log()
                        if (guideStr == StringDecoder.decode("", "")) {
                            SettingOpenWithGuideAActivity.Launcher.start(
                                context2,
                                DefaultReaderUtils.getSuffix(type)
                            )
                        } else {
                            SettingOpenWithGuideBActivity.Launcher.start(
                                context2,
                                DefaultReaderUtils.getSuffix(type)
                            )
                        }
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                    } else if (TextUtils.equals(checkActivity.getPackageName(), pkg)) {
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                    } else {
                        StringDecoder.decode(
                            "",
                            ""
                        )
                        DebugLog.log()
                        DefaultReaderDialog2.typeShownMap.put(type, false)
                        val spName = "KEY_TYPE_SET_DEFAULT_SHOW_$type"
                        PrefsStore.getUserInstance(context2).putBoolean(spName, false)
                        requestDefaultSet = true
                    }
                }
                activity.defaultRequested = requestDefaultSet
                DefaultReaderDialog2.pendingType = activity.type
                activity.dismiss()
            }
        }
    }
}

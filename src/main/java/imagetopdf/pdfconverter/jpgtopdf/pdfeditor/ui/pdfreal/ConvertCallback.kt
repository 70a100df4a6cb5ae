package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal

import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import kotlinx.coroutines.B_2
import network.ConnectivityUtil
import app.task.TaskCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper

class ConvertCallback(private val activity: PDFPreviewActivity) : TaskCallback {
    override fun onStart() {
        if (!B_2.r(activity)) return
        if (activity.loadingDialog == null) {
            activity.loadingDialog = ProgressDialogHelper(activity, 17)
            val msg = String.format(
                LocaleManager.getAppLocale(),
                StringDecoder.decode("", ""),
                activity.resources.getString(2131886744),
                StringDecoder.decode("", ""), 0, StringDecoder.decode("", "")
            )
            activity.loadingDialog?.setMessage(msg)
        }
        activity.loadingDialog?.showDialog(activity)
    }

    override fun onProgress(count: Int, time: Long) {
        if (!B_2.r(activity)) return
        if (activity.loadingDialog != null) {
            var msg = String.format(
                LocaleManager.getAppLocale(),
                StringDecoder.decode("", ""),
                activity.resources.getString(2131886744),
                StringDecoder.decode("", ""), count, StringDecoder.decode("", "")
            )
            if (time >= 10 && count >= 90) {
                msg = activity.resources.getString(
                    2131886271,
                    String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), count, StringDecoder.decode("", ""))
                )
            }
            activity.loadingDialog?.setProgressReplacing(count, msg)
        }
    }

    override fun onError(e: Throwable) {
        if (!B_2.r(activity)) return
        activity.loadingDialog?.dismissDialog()
        MessageUtils.showMessageToast(activity, activity.getString(2131886670))
    }

    override fun onSaved(fileName: String?, hasNetwork: Boolean) {
        if (!B_2.r(activity)) return
        activity.loadingDialog?.dismissDialog()
        ConvertTaskManager.convertedNames[activity.currentDocument!!.id] = fileName.orEmpty()
        ConvertTaskManager.queue.add(activity.currentDocument!!)
        ToolsFilesActivity.start(activity)
    }

    override fun onFinish() {
        if (!B_2.r(activity)) return
        activity.loadingDialog?.dismissDialog()
        if (ConnectivityUtil.isOnline()) {
            MessageUtils.showMessageDialog(
                activity,
                activity.resources.getString(2131886748)
            )
        } else {
            MessageUtils.showMessageToast(
                activity,
                activity.resources.getString(2131886748)
            )
        }
    }
}

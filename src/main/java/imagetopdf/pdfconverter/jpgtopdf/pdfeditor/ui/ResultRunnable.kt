package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity

import model.FileItem
import android.os.Message
import app.analytics.AnalyticsEvents
import app.files.store.FileRecordStore

class ResultRunnable(
    private val activity: MainActivity,
    private val fileItem: FileItem
) : Runnable {

    override fun run() {
        val id = FileRecordStore.insertRecord(activity, fileItem)
        if (fileItem.id <= 0) {
            AnalyticsEvents.logPremiumState(activity)
        }
        val msg = Message.obtain()
        msg.what = 15
        msg.arg1 = id.toInt()
        activity.handler.sendMessageDelayed(msg, 300)
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.util.SparseIntArray
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import app.export.DebugLog
import java.util.Objects
import kotlin.jvm.internal.Ref
import lib.pdfeditor.view.PDFListener

class PdfProgressListener(
    private val pageProgress: SparseIntArray,
    private val mode: Int,
    private val total: Ref.IntRef
) : PDFListener {

    override fun onPdfEvent(index: Int, eventCode: Int, data: Any?) {
        val a1 = pageProgress
        val b1 = mode
        val c = total
        Objects.toString(data)
        synchronized(SyncLock::class.java) {}

        if (data is String) {
            try {
                a1.put(index, data.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (System.currentTimeMillis() - ConvertTaskManager.startTime > 2000L) {
                var percent: Int
                if (b1 == 0) {
                    percent = ((index * 1.0f / c.element) * 100).toInt()
                } else {
                    val size = a1.size()
                    var sum = 0
                    for (idx in 0 until size) {
                        a1.keyAt(idx)
                        sum += a1.valueAt(idx)
                    }
                    percent = (sum.toFloat() / c.element * 95).toInt()
                    DebugLog.trace()
                    if (percent > 95) percent = 0
                }

                if (percent >= ConvertTaskManager.progress) {
                    ConvertTaskManager.progressFrozen = true
                    ConvertTaskManager.handler.removeCallbacksAndMessages(null)
                    val message = ConvertTaskManager.handler.obtainMessage(11)
                    message.obj = percent
                    ConvertTaskManager.handler.sendMessage(message)
                }
            }
        }
    }
}

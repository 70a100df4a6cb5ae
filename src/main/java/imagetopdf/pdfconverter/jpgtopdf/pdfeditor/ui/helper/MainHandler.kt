package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.os.Looper
import android.os.Message
import android.os.Handler
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import app.prefs2.AppSettings

class MainHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (PDF2WordHelper.cancelled) return

        when (msg.what) {
            0 -> {
                PDF2WordHelper.convertState = 2
                PDF2WordHelper.listener?.onResult(PDF2WordHelper.lastResult)

                val targetType = PDF2WordHelper.targetType
                val context = PdfApplication.getAppContext()
                if (targetType == 1) {
                    AppSettings.getInstance(context).convertCount++
                    AppSettings.getInstance(context).save(context)
                }
            }

            1 -> {
                PDF2WordHelper.convertState = 1
                PDF2WordHelper.listener?.onError(PDF2WordHelper.waitCount)
            }

            2 -> {
                PDF2WordHelper.convertState = 3
                PDF2WordHelper.listener?.onProgress(msg.obj as? Int ?: -200)
            }

            3 -> {
                PDF2WordHelper.convertState = 3
                PDF2WordHelper.listener?.onStart(msg.obj as? Int ?: -200)
            }

            4 -> {
                PDF2WordHelper.listener?.onFinish()
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.app.Activity
import androidx.appcompat.libconvert.helper.DynamicErrorCode
import androidx.appcompat.libconvert.helper.a_2
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil

class ConvertResultListener(
    private val activity: Activity,
    private val inputPath: String,
    private val outputName: String,
    private val mode: Int):a_2.b_2
{


     override fun a() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        PDF2WordHelper.startConvert(activity, inputPath, outputName, mode)
    }


     override fun b() {
        PDF2WordHelper.mainHandler.sendEmptyMessage(4)
    }


     override fun c(code: DynamicErrorCode) {
        PDF2WordHelper.mainHandler.obtainMessage(3, code.value).sendToTarget()
    }


     override fun d(value: Int) {
        if (value > PDF2WordHelper.waitCount) {
            PDF2WordHelper.waitCount = value
            PDF2WordHelper.mainHandler.sendEmptyMessage(1)
        }
    }

    override fun e(code: DynamicErrorCode) {
        StringDecoder.decode("", "")
        code.value
        synchronized(SyncLock::class.java) {}
        PDF2WordHelper.mainHandler.obtainMessage(2, code.value).sendToTarget()
        if (code == DynamicErrorCode.NoSpaceException) {
            val act = activity
            ThreadUtil.runOnUiThread(SdkInitTask(act, 0))
        }
        a_2.c(activity)
    }
}

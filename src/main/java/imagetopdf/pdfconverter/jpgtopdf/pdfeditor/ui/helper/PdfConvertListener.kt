package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.text.TextUtils
import app.export.DebugLog
import app.image.io.StringDecoder.decode
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlin.jvm.internal.Ref
import lib.pdfeditor.view.PDFListener
import java.io.File
import java.util.Locale

class PdfConvertListener 
: PDFListener {

    val outputList: ArrayList<*>

    val internalComplete: Ref.BooleanRef

    val inputCount: Int

    val rename: String

    override fun onPdfEvent(state: Int, current: Int, error: Any?) {
        try {
            val converting = ConversionManager.running
            if (converting.get()) {
                decode("OmEdQxljJ2UBZSt1NHQ1dF1taWdTdGcpU2lGIDZyRGU=", "s5B1YpzH")
                synchronized(SyncLock::class.java) {}
            } else if (state > 0 && current > 0 || this.internalComplete.element) {
                ConversionManager.state = 1
                val handler = ConversionManager.handler
                val message = handler.obtainMessage(ConversionManager.MSG_UPDATE_DIALOG)
                message.arg1 = state
                message.arg2 = current
                handler.sendMessage(message)
                if (state == current) {
                    this.internalComplete.element = true
                }

                if (this.internalComplete.element && (current == -1 || !TextUtils.isEmpty(error!!.toString()))) {
                    converting.set(true)
                    val arrayList = ArrayList<Image>()
                    var index = 0
                    while (index < this.inputCount) {
                        index++
                        val path: String =
                            String.format(
                                Locale.ENGLISH,
                                this.rename,
                                index
                            )
                        val file = File(path)
                        if (file.exists()) {
                            val currentTimeMillis = System.currentTimeMillis()
                            val image = Image(
                                currentTimeMillis,
                                file.name,
                                path,
                                currentTimeMillis,
                                currentTimeMillis
                            )
                            image.setSize(file.length())
                            image.setImgWidth(1)
                            image.setImgHeight(1)
                            arrayList.add(image)
                        }
                    }
                    System.currentTimeMillis()
                    DebugLog.markEnd()
                    outputList.clear()
                    ConversionManager.images.addAll(arrayList)
                    ConversionManager.handler.sendEmptyMessage(ConversionManager.MSG_FINISH_TASK)
                    ConversionManager.state = 2
                }
            } else if (!TextUtils.isEmpty(error!!.toString())) {
                if (error.toString().contains(decode("CXIlbzo6", "C4n1ukmG"), false)) {
                    converting.set(true)
                    outputList.clear()
                    ConversionManager.handler.sendEmptyMessage(ConversionManager.MSG_RESET)
                    ConversionManager.state = 0
                }
            } else if (state <= 0 && current <= 0) {
                converting.set(true)
                outputList.clear()
                ConversionManager.handler.sendEmptyMessage(ConversionManager.MSG_RESET)
                ConversionManager.state = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor(
        internalComplete: Ref.BooleanRef,
        inputCount: Int,
        rename: String,
        outputList: ArrayList<*>
    ) {
        this.internalComplete = internalComplete
        this.inputCount = inputCount
        this.rename = rename
        this.outputList = outputList
    }
}

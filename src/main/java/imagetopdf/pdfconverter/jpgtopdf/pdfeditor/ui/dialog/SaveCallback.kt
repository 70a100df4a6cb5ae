package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import app.image.io.ConvertListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Hears how copying a converted file to the public documents folder goes (DualCallbackAdapter hands
 * it to the copy task once the storage check said yes): the copy's progress moves the rest of the
 * conversion progress on from [startProgress], a finished copy is registered as the conversion's
 * result, and a failed one deletes [file] and reports failure (message 12), as a declined storage check does.
 */
class SaveCallback(private val startProgress: Ref.IntRef, private val file: File) : ConvertListener {

    override fun onProgress(progress: Float) {
        // The base is read once, from the conversion's progress at the first call; while it is
        // still 0 it is read again.
        if (startProgress.element == 0) {
            startProgress.element = ConvertTaskManager.progress
        }
        // Base 40 and copy progress 0.5 give 40 + (60 * 0.5) = 70.
        val total = startProgress.element + ((100 - startProgress.element) * progress).toInt()
        val message = ConvertTaskManager.handler.obtainMessage(11)
        // Capped at 99, so copy progress alone never shows 100.
        message.obj = if (total > 99) 99 else total
        ConvertTaskManager.handler.sendMessage(message)
    }

    override fun onSuccess(path: String?) {
        ConvertTaskManager.registerConvertedFile(path ?: "")
    }

    override fun onError(err: Int, ex: Exception?) {
        file.delete()
        // Queued progress messages are dropped first, so none arrive after failure message 12.
        ConvertTaskManager.handler.removeCallbacksAndMessages(null)
        ConvertTaskManager.handler.sendEmptyMessage(12)
    }
}

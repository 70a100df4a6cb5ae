/*
 * Copies the file at path to the print framework's destination byte for byte, describing it only
 * by its file name and a document content type. onLayout reports that description, and onWrite
 * copies the file in 8 KB chunks while watching for cancellation. onFinish passes the end of the
 * job on to the callback field, so the caller must set that field before printing ends for the
 * cleanup to run.
 */
package H8

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import app.background2.DelegatingCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/*
 * Hands a PDF file as it is to the system's print service; when printing ends, the callback
 * removes the print cache and ends the print session.
 */
class FilePrintAdapter(private val path: String) : PrintDocumentAdapter() {

    /**
     * Assigned by the caller after construction; while it is null, onFinish does nothing beyond
     * the base class.
     */
    @JvmField
    var callback: DelegatingCallback? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // A layout that is already cancelled reports that and returns without building any
        // document info.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(File(path).name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // The second argument reports a changed layout whenever the two attribute objects are not
        // equal.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            FileInputStream(path).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Cancellation is checked before each chunk; the return leaves onWrite
                        // from inside both use blocks, closing the streams and skipping
                        // onWriteFinished.
                        if (cancellationSignal?.isCanceled == true) {
                            callback.onWriteCancelled()
                            return
                        }
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                    }
                }
            }
            // Reports every page as written, whatever ranges were asked for, because the file goes
            // out unchanged.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Any failure to open or copy, such as a missing file, is logged and reported with the
            // exception's message, which may be null.
            e.printStackTrace()
            callback.onWriteFailed(e.message)
        }
    }

    override fun onFinish() {
        super.onFinish()
        callback?.cleanUpPrintJob()
    }
}

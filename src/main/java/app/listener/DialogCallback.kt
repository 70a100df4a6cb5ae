package app.listener

import android.view.View
import com.google.android.datatransport.Transformer
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.sessions.AutoSessionEventEncoder
import app.ui.anim.ClickRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog

/**
 * A callback handed to dialogs and views; [mode] says what [target] is and what to do:
 * 0 the message dialog of a failed import in MainTabFragment (confirming only closes it),
 * 11 the guide dialog of EditImageActivity (the dialog reads [target]),
 * 12 a ReaderView whose page sizes were loaded: placements, heights and widths are computed again
 * and the view laid out (the same work as ClickRunnable mode 22),
 * 9 the transformer of a session event that ServiceBridge hands to the transport: the event as JSON bytes.
 */
class DialogCallback(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable, MessageDialog.MessageCallback,
    Transformer<Any, ByteArray> {

    /**
     * Used by mode 9. Null fields are left out of the JSON, and Kotlin's toByteArray encodes the
     * string as UTF-8.
     */
    override fun apply(input: Any): ByteArray =
        JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG).ignoreNullValues(true).build()
            .encode(input).toByteArray()

    override fun run() {
        when (mode) {
            // Only mode 12 does work here; any other mode runs nothing.
            12 -> ClickRunnable(target, 22).run()
        }
    }

    /**
     * Empty: for mode 0, confirming only closes the dialog.
     */
    override fun onConfirm() {
    }

    /** Click on one of the views of an ad's choices view; no mode of this callback shows one. */
    fun onViewClick(index: Int, view: View) {
    }
}

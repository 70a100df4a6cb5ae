package handlers

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog
import tracking.TrackingRecord

/** Takes the tracking record that an ad load delivers for a dialog. */
class TrackingHandler {

    /** No ad network is present, so a record carries nothing to show or send: the dialog stays as it is. */
    fun handle(record: TrackingRecord, dialog: ImagePreviewDialog) {
    }
}

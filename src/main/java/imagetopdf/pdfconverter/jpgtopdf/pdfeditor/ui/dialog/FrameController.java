package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

/** Type of PdfSaveDialog.frameController; nothing in the app sets or reads that field yet. */
public final class FrameController {
}

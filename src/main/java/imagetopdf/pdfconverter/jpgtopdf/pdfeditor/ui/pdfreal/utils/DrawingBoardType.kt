package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

/** The drawing tool the reader's annotation board has in hand. */
enum class DrawingBoardType {
    DOODLE,
    ERASER,
    TEXT
}

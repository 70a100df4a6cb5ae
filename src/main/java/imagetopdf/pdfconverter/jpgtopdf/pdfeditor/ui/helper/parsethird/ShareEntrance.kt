package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.parsethird

/**
 * The entrance through which another app handed a file over; key is the end of the name of the
 * activity (alias) that received the intent.
 */
enum class ShareEntrance(val key: String) {
    PDF_READER("PdfReader"),
    PDF_TO_WORD("PdfToWord"),
    WORD_TO_PDF("WordToPdf"),
    PPT_TO_PDF("PptToPdf"),
    WORD_READER("WordReader"),
    PPT_READER("PptReader"),
    EXCEL_READER("ExcelReader"),
    PDF_TO_PPT("PdfToPpt")
}

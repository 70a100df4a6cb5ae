package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.data

/** The kind of document a conversion reads. */
enum class ViewFileType {
    PDF, WORD, EXCEL, PPT, TXT
}

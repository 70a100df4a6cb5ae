package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.parsethird

/** The MIME types of shared files and the file name suffix each stands for. */
enum class FileMimeTypeEnum(val mimeType: String, val nameSuffix: String) {
    PDF("application/pdf", ".pdf"),
    DOC("application/msword", ".doc"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx"),
    XLS("application/vnd.ms-excel", ".xls"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx"),
    PPT("application/vnd.ms-powerpoint", ".ppt"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx"),
    TXT("text/plain", ".txt")
}

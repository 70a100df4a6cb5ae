package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.model

import java.util.Locale

/** The kinds of document the office viewer opens, told by the file's suffix. */
class FileModel {
    companion object FileModelCompanion {
        /** 1 PDF, 2 Word, 3 Excel, 4 PowerPoint, 5 text, 0 anything else; the suffix may start with a dot. */
        @JvmStatic
        fun getFileType(suffix: String?): Int {
            return when (suffix?.removePrefix(".")?.lowercase(Locale.ROOT)) {
                "pdf" -> 1
                "doc", "docx", "dot", "dotx", "dotm" -> 2
                "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm" -> 3
                "ppt", "pptx", "pot", "potx", "pptm", "potm" -> 4
                "txt" -> 5
                else -> 0
            }
        }
    }
}

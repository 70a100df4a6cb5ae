package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.model

import java.util.Locale

/** Kinds of files the viewers open, told apart by the file name suffix. */
class FileModel {

    companion object FileModelCompanion {
        /** 1 PDF, 2 Word, 3 Excel, 4 PowerPoint, 5 text, 0 anything else; suffix with or without its dot. */
        @JvmStatic
        fun getFileType(suffix: String?): Int {
            val ext = suffix?.substringAfterLast('.')?.lowercase(Locale.ROOT) ?: return 0
            return when (ext) {
                "pdf" -> 1
                "doc", "docx", "dot", "dotx", "dotm" -> 2
                "xls", "xlsx", "xlsm", "xlt", "xltx", "xltm" -> 3
                "ppt", "pptx", "pptm", "pot", "potx", "potm", "pps", "ppsx", "ppsm" -> 4
                "txt" -> 5
                else -> 0
            }
        }
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import androidx.recyclerview.widget.n_2
import model.FileItem

class PageDiffCallback(
    val oldList: ArrayList<FileItem>,
    val newList: ArrayList<FileItem>
) : n_2.b_2() {

    // The first and the last position never count as equal
    override fun a(oldPosition: Int, newPosition: Int): Boolean {
        if (oldPosition != 0) {
            try {
                if (oldPosition != oldList.size - 1) {
                    return oldList[oldPosition] == newList[newPosition]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun b(oldPosition: Int, newPosition: Int): Boolean {
        if (oldPosition != 0) {
            try {
                if (oldPosition != oldList.size - 1) {
                    return oldList[oldPosition] == newList[newPosition]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}

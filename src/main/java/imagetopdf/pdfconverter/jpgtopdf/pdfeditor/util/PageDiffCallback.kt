package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import androidx.recyclerview.widget.DiffUtil
import model.FileItem

class PageDiffCallback(
    val oldList: ArrayList<FileItem>,
    val newList: ArrayList<FileItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    // The first and the last position never count as equal
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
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

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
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

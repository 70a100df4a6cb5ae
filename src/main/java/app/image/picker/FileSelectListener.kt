package app.image.picker

import model.FileItem
import java.util.ArrayList

/** Hears the files that a picker screen loaded. */
interface FileSelectListener {
    fun onItemsLoaded(items: ArrayList<FileItem>)
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.ImageItem
import app.util.ToolItem

/** The three function grids of the tools screen. */
class ToolsViewModel : ViewModel() {
    val toolsList = MutableLiveData<List<ImageItem>>()
    val importList = MutableLiveData<List<ImageItem>>()
    val editList = MutableLiveData<List<ImageItem>>()

    /** The home screen's tool row (HomeFragment). */
    @JvmField
    val itemsLiveData = MutableLiveData<List<ToolItem>>()
}

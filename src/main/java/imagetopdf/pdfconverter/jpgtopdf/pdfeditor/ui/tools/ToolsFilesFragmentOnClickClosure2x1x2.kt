package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class ToolsFilesFragmentOnClickClosure2x1x2(
    private val allFileReadEnable: AtomicReference<Boolean?>,
    private val fragment: ToolsFilesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (allFileReadEnable.get() == true) {
            fragment.showOptionsDialog()
        } else {
            fragment.requestStoragePermission(4, 1)
        }
    }
}

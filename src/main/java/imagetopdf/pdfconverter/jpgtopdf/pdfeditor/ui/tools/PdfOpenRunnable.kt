package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.background.DispatchRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import lib.pdfeditor.view.MuPDFCore
import model.FileItem
import java.util.concurrent.atomic.AtomicReference

class PdfOpenRunnable(val fragment: ToolsFilesFragment, val item: FileItem) :
    Runnable {
    override fun run() {
        if (!fragment.isReadyToLoad()) return
        try {
            fragment.wasInitialized = true
            val success = AtomicReference<Boolean?>(true)
            val core = AtomicReference<MuPDFCore?>()
            try {
                core.set(MuPDFCore(fragment.activity, item.path))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                success.set(false)
            } finally {
                fragment.wasInitialized = false
            }
            ThreadUtil.runOnMain(DispatchRunnable(1, success, core, fragment, item))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

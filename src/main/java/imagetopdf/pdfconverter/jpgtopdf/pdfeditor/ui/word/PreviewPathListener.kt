package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import android.net.Uri
import app.dispatch.TaskRunnable
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import java.io.File

class PreviewPathListener(private val activity: WPSPreviewActivity) : RenameDialog2.NameListener {
    override fun onNameChosen(str: String) {
        val key = WPSPreviewActivity.FILE_PATH_KEY
        activity.checkWritePermission(10011)
    }

    override fun onRenamed(name: String, path: String) {
        activity.fileTitle = name
        activity.titleText?.setText(name)
        activity.currentDocument?.name = name
        activity.currentDocument?.path = path
        activity.filePath = path
        activity.documentUri = Uri.fromFile(File(path))
        ExecutorManager.getSingleExecutor()
            .execute(TaskRunnable(7, activity, name, path))
    }
}

/*
 * Copies the document at documentUri into a copy folder under filesDir, then opens the copy in the
 * viewer on the main thread; the copy's name comes from the provider's DISPLAY_NAME column for
 * content URIs, else from the last path segment.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import android.database.Cursor
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.android.wps.viewer.util.FileUtil

suspend fun WPSPreviewActivity.openFile(scope: CoroutineScope) {
    val uri = documentUri
    // 解析文件名
    val fileName: String? = when {
        uri == null -> ""
        uri.scheme?.startsWith("content") == true -> {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } finally {
                try {
                    cursor?.close()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        else -> null
    } ?: uri?.path?.run {
        // For /docs/a.docx this gives a.docx.
        val index = lastIndexOf('/')
        if (index > -1) {
            substring(index + 1)
        } else {
            this
        }
    }

    // copy target to filesDir
    val dir = File(filesDir.toString() + "/copy/")
    val targetFile = File(filesDir.toString() + "/copy/" + File(fileName.toString()).name)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // A name such as .. or an empty name resolves to the folder or above it, so the method returns
    // without copying.
    if (!targetFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
        return
    }
    // 复制目标到指定磁盘空间
    val inputStream = contentResolver.openInputStream(documentUri!!) ?: return
    FileUtil.writeToFile(targetFile, inputStream)
    // 开始打开文档
    scope.launch(Dispatchers.Main) { viewer?.openFile(targetFile.path) }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import app.image.io.StringDecoder
import androidx.documentfile.provider.DocumentFile
import app.preview.PathUtils
import java.io.File

class SafUtil(val context: Context) {

    val rootPath: String
        get() = DeviceUtils.getRemovableStoragePath(context) ?: ""

    /**
     * Dưới Android R, với path trỏ đến sdcard và sdcard không phải External Storage:
     * kiểm tra treeUri đã lưu còn trong persistedUriPermissions hay không.
     * Nếu mất quyền -> xoá treeUri đã lưu và trả về true.
     * pathName: path của file
     */
    fun isPermissionLost(pathName: String): Boolean {
        if (Build.VERSION.SDK_INT < 30) {
            if (isInRootPath(pathName) && !isRootExternalStorage()) {
                val prefs = PrefsStore.getInstance(context, null).prefs
                val treeUri = if (prefs == null) "" else prefs.getString(treeUriKey, "")
                val permissions = context.contentResolver.persistedUriPermissions
                // Check current uri permission can query
                val canQuery = permissions.isNotEmpty() && permissions.any { p ->
                    p.uri.toString() == treeUri
                }
                if (!canQuery) {
                    saveTreeUri("")
                    return true
                }
            }
        } else {
            return false
        }
        return false
    }

    fun isInRootPath(path: String?): Boolean {
        return rootPath.isNotEmpty() && path != null && path.startsWith(rootPath)
    }

    fun isRootExternalStorage(): Boolean {
        return rootPath.isNotEmpty() && Environment.getExternalStorageDirectory().absolutePath.equals(rootPath, true)
    }

    fun saveTreeUri(uriString: String) {
        val prefs = PrefsStore.getInstance(context, null).prefs ?: return
        prefs.edit().putString(treeUriKey, uriString).commit()
    }

    companion object {
        init {
            StringDecoder.decode("", "")
        }

        @JvmField
        val treeUriKey = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        /**
         * isDir: target là folder, ngược lại là file
         * create: cho phép tạo folder cha còn thiếu và file
         */
        @JvmStatic
        fun findDocument(context: Context, targetFile: File, isDir: Boolean, create: Boolean): DocumentFile? {
            val prefs = PrefsStore.getInstance(context, null).prefs
            val treeUri = (if (prefs == null) "" else prefs.getString(treeUriKey, ""))!!
            val uri = if (treeUri.isNotEmpty()) Uri.parse(treeUri) else null
            uri ?: return null
            var documentFile: DocumentFile? = DocumentFile.fromTreeUri(context, uri)
            val externalSdcard: String = DeviceUtils.getRemovableStoragePath(context) ?: return null
            val arg = if (targetFile.path.indexOf(externalSdcard) != -1) {
                targetFile.absolutePath.substring(externalSdcard.length)
            } else {
                StringDecoder.decode("", "")
                return null
            }
            val relativePath = if (arg.startsWith(File.separator)) {
                arg.substring(1)
            } else {
                arg
            }
            val paths = relativePath.split(StringDecoder.decode("", "")).toTypedArray()
            for (i in paths.indices) {
                val s = paths[i]
                val base = documentFile?.listFiles()
                var next = base?.find { f ->
                    s == f.getName()
                }
                if (next == null) {
                    next = base?.find { f ->
                        f != null && s.equals(f.getName(), ignoreCase = true)
                    }
                }
                if (next != null) {
                    documentFile = next
                    continue
                }
                /// nếu còn tiếp thì là folder =>> ko tao file
                if (i < paths.size - 1) {
                    /// chưa phải cuối -> tạo folder nếu cho phép
                    if (create && documentFile != null) {
                        documentFile = documentFile.createDirectory(paths[i])
                    } else {
                        return null
                    }
                } else {
                    //// get last value
                    /// phần tử cuối: tạo file nếu !isDir, ngược lại tạo folder
                    if (!isDir) {
                        try {
                            documentFile = if (create && documentFile != null) documentFile.createFile(StringDecoder.decode("", ""), paths[i]) else null
                        } catch (e: Exception) {
                        }
                    } else {
                        if (documentFile != null) {
                            documentFile = documentFile.createDirectory(paths[i])
                        } else {
                            return null
                        }
                    }
                }
            }
            return documentFile
        }

        fun isExternalTreeUri(uri: Uri): Boolean {
            return StringDecoder.decode("", "") == uri.authority
                    && DocumentsContract.getTreeDocumentId(uri).endsWith(PathUtils.compose("",
                "", DocumentsContract.getTreeDocumentId(uri), "", "")) && !(StringDecoder.decode("", "") == uri.authority
                    && (DocumentsContract.getTreeDocumentId(uri).contains(PathUtils.compose("",
                "", DocumentsContract.getTreeDocumentId(uri), "", ""), false) || DocumentsContract.getTreeDocumentId(uri).contains(PathUtils.compose("",
                "", DocumentsContract.getTreeDocumentId(uri), "", ""), false)))
        }
    }
}

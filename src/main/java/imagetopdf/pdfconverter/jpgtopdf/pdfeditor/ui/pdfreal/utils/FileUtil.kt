package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.security.MessageDigest

object FileUtil {
    /** Root paths of the storage volumes (the primary one first; removable ones too when asked). */
    @JvmStatic
    fun getStorageDirs(context: Context, includeRemovable: Boolean): List<String> {
        val dirs = ArrayList<String>()
        val primary = Environment.getExternalStorageDirectory()
        if (primary != null) dirs.add(primary.path)
        if (includeRemovable) {
            for (appDir in context.getExternalFilesDirs(null)) {
                if (appDir == null) continue
                val path = appDir.path
                val index = path.indexOf("/Android/data/")
                if (index > 0) {
                    val root = path.substring(0, index)
                    if (!dirs.contains(root)) dirs.add(root)
                }
            }
        }
        return dirs
    }

    /** Key of a file's cached thumbnail: its path and last change, so an edited file gets a new key. */
    @JvmStatic
    fun getCacheKey(path: String?): String {
        val file = File(path ?: "")
        return md5((path ?: "") + file.lastModified() + file.length())
    }

    /** Path of the cached thumbnail of the file at path, inside the app's cache directory. */
    @JvmStatic
    fun getThumbCachePath(context: Context, path: String?): String {
        return File(File(context.cacheDir, "thumb"), md5(path ?: "") + ".png").path
    }

    private fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        val sb = StringBuilder()
        for (b in digest) sb.append(String.format("%02x", b))
        return sb.toString()
    }
}

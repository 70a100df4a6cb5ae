package app.sharehandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver

/** Finds the file behind a Uri that another app shared: its path where it has one, else its name. */
object ImportFileHelper {

    /**
     * Application context, so no finished activity is held; null until prepare runs, and then
     * resolvePath returns null for non-file Uris.
     */
    private var appContext: Context? = null

    /** Keeps the context the later look-ups use and holds on to read access of the Uri where it is granted for good. */
    @JvmStatic
    fun prepare(activity: Activity, uri: Uri?) {
        appContext = activity.applicationContext
        // The context is kept even when no Uri came, so later look-ups work.
        if (uri == null) return
        try {
            activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) {
            // Only document Uris granted persistably allow this.
        }
    }

    /** The file system path of the Uri, or null when it has none. */
    @JvmStatic
    fun resolvePath(uri: Uri?): String? {
        if (uri == null) return null
        // file Uris carry their path directly and need no context.
        if ("file" == uri.scheme) return uri.path
        val context = appContext ?: return null
        return UriFileResolver.resolveFilePath(context, uri, false)
    }

    /** The display name of the Uri's content; without one, its last path segment with the suffix of its type. */
    @JvmStatic
    fun resolveName(activity: Activity, mimeType: String?, uri: Uri?): String? {
        if (uri == null) return null
        try {
            activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(0)
                    if (!name.isNullOrEmpty()) return name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val segment = uri.lastPathSegment ?: return null
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // The suffix is added only when the type has one the segment lacks: "scan" with
        // application/pdf gives "scan.pdf".
        return if (ext.isNullOrEmpty() || segment.endsWith(".$ext")) segment else "$segment.$ext"
    }
}

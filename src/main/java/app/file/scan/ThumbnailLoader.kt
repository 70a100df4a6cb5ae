package app.file.scan

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.background.TaskRunnable2
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import model.FileItem
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Thumbnails of the PDF files in the lists: the first page, rendered into the file's cache path
 * (FileCache.getCachePath) by TaskRunnable2 type 2, which also stores the page count. A file is
 * built once at a time; the tasks waiting for it run on the main thread when it is done.
 */
object ThumbnailLoader {
    @JvmField
    var thumbWidth = 0

    @JvmField
    var thumbHeight = 0

    /** Ids of the files whose thumbnail is being built, with the tasks waiting for each. */
    @JvmField
    val pending = HashMap<Long, MutableList<IndexedTask>>()

    private val executor by lazy {
        // With an unbounded queue the pool never grows past its single core thread, so builds run
        // one after another.
        ThreadPoolExecutor(1, 2, 1L, TimeUnit.MINUTES, LinkedBlockingQueue<Runnable>(), ThreadPoolExecutor.CallerRunsPolicy())
    }

    /** Builds the thumbnail and page count of item in the background, unless it is being built. */
    @JvmStatic
    fun generateThumbnailAsync(item: FileItem) {
        enqueue(PdfApplication.getAppContext(), item, null)
    }

    /** Shows the thumbnail of item in view; without one, it is built and callback runs when it is ready. */
    fun loadThumbnail(view: ImageView, item: FileItem, callback: IndexedTask?) {
        val context = view.context
        val path = item.path
        // Without a path there is no cache file to look for, so the view is cleared.
        if (TextUtils.isEmpty(path)) {
            view.setImageDrawable(null)
            return
        }
        val thumbFile = File(FileCache.getCachePath(context, path))
        // An empty cache file counts as missing and is built again.
        if (thumbFile.exists() && thumbFile.length() > 0) {
            // The lastModified signature makes Glide load again after the file is rebuilt, not
            // serve the old image.
            Glide.with(context).load(thumbFile).signature(ObjectKey(thumbFile.lastModified())).into(view)
        } else {
            view.setImageDrawable(null)
            enqueue(context, item, callback)
        }
    }

    /** Shows the thumbnail of a list entry, as loadThumbnail does. */
    fun showEntry(view: ImageView, item: FileItem, callback: IndexedTask?) {
        loadThumbnail(view, item, callback)
    }

    /**
     * Builds the thumbnail of item again: callback shows it in its view when it is ready, then task
     * (if any) gets the updated item.
     */
    @JvmStatic
    fun enqueueThumbnail(context: Context, item: FileItem, callback: ThumbnailCallback, task: IndexedTask?) {
        // task is added after callback to the same list, so task runs after the thumbnail is
        // shown.
        enqueue(context, item, callback)
        if (task != null) {
            synchronized(pending) {
                pending[item.id]?.add(task)
            }
        }
    }

    /** Shows the built thumbnail of a file in imageView, if the view still shows that file (existingPath). */
    class ThumbnailCallback(private val imageView: ImageView, private val existingPath: String?) : IndexedTask(0) {
        override fun apply(fileItem: FileItem, index: Int) {
            val path = fileItem.path
            // The view may have been reused for another file since the request; then the result is
            // dropped.
            if (TextUtils.isEmpty(path) || (existingPath != null && existingPath != path)) {
                return
            }
            val context = imageView.context
            val thumbFile = File(FileCache.getCachePath(context, path))
            if (thumbFile.exists() && thumbFile.length() > 0) {
                Glide.with(context).load(thumbFile).signature(ObjectKey(thumbFile.lastModified())).into(imageView)
            }
        }
    }

    /** Deletes the cached thumbnail of path. */
    @JvmStatic
    fun clearThumbnail(context: Context, path: String?) {
        // Nothing to delete without a path.
        if (TextUtils.isEmpty(path)) {
            return
        }
        val thumbFile = File(FileCache.getCachePath(context, path))
        if (thumbFile.exists()) {
            thumbFile.delete()
        }
    }

    /** Ends the building of item's thumbnail: the waiting tasks get the updated item on the main thread. */
    @JvmStatic
    fun finishLoading(item: FileItem) {
        // Removed under the lock, so each waiting list runs only once; no entry means no build was
        // pending.
        val waiting = synchronized(pending) { pending.remove(item.id) } ?: return
        // The tasks touch views, so they run on the main thread, outside the lock.
        ThreadUtil.post {
            for (task in waiting) {
                task.apply(item, task.index)
            }
        }
    }

    private fun enqueue(context: Context, item: FileItem, callback: IndexedTask?) {
        // Check and insert under one lock, so two callers for the same id never both start a
        // build.
        synchronized(pending) {
            val waiting = pending[item.id]
            if (waiting != null) {
                if (callback != null) {
                    waiting.add(callback)
                }
                return
            }
            val tasks = ArrayList<IndexedTask>()
            if (callback != null) {
                tasks.add(callback)
            }
            pending[item.id] = tasks
        }
        if (thumbWidth == 0 || thumbHeight == 0) {
            // For example, a density of 2.75 gives 80 × 2.75 = 220 px square.
            val size = (80 * context.resources.displayMetrics.density).toInt()
            thumbWidth = size
            thumbHeight = size
        }
        // Only the application context goes to the task, not the view's activity.
        executor.execute(TaskRunnable2(2, item, context.applicationContext))
    }
}

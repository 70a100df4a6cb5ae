package app.background2

import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.AssetPackService
import com.google.android.play.core.assetpacks.AssetPackContextModule
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import app.callback.FileActionListener
import androidx.room.RoomSQLiteQuery
import model.FileItem
import app.inject.ComponentEnabler
import app.split.ObjectSupplier
import app.model.PageInfo
import app.background.ContextHolder
import app.preview.PreviewLauncher
import app.image.io.StringDecoder

class ResourceHelper(@JvmField var primary: Any?, @JvmField var secondary: Any?) :
    SuccessContinuation<Boolean?, Any?>,
    ObjectSupplier,
    FileActionListener {

    constructor(accountId: String, id: String) : this(accountId as Any?, id as Any?)

    constructor() : this(null, null)

    override fun get(): Any? {
        val instance = (primary as ObjectSupplier).get()
        val context: Context = ((secondary as ContextHolder).target as AssetPackContextModule).context
        val service = instance as AssetPackService
        ComponentEnabler.enable(
            context.packageManager,
            ComponentName(
                context.packageName,
                "com.google.android.play.core.assetpacks.AssetPackExtractionService"
            )
        )
        ComponentEnabler.enable(
            context.packageManager,
            ComponentName(
                context.packageName,
                "com.google.android.play.core.assetpacks.ExtractionForegroundService"
            )
        )
        com.google.android.play.core.assetpacks.c_2.a(service)
        return service
    }

    override fun onOpen() {
        val from = StringDecoder.decode("", "")
        val source = StringDecoder.decode("", "")
        val file = secondary as FileItem?
        if (file != null) {
            PreviewLauncher.rememberPending(file)
            val entity: PdfPreviewEntity = PreviewLauncher.toPreviewEntity(file)
            val path = entity.path
            PreviewLauncher.launchPdfPreview(primary as WPSPreviewActivity, path, entity, 0, from, source)
        }
        (primary as WPSPreviewActivity).finish()
    }

    override fun onShare() {
        val file = secondary as FileItem?
        if (file != null) {
            val path = file.path
            if (path != null) {
                FileUtils3.shareFile(primary as WPSPreviewActivity, File(path))
            }
        }
    }

    // Returns the index stored for the label, adding a new page when it is not known yet.
    @Suppress("UNCHECKED_CAST")
    fun getOrAddIndex(i: Int, label: String?): Int {
        val map = secondary as HashMap<String?, Int>
        val idx = map[label]
        if (idx == null) {
            val page = PageInfo()
            page.index = i
            page.title = label
            val arr = primary as ArrayList<PageInfo>
            val size = arr.size
            arr.add(page)
            map[label] = size
            return size
        }
        return idx
    }

    fun getPage(i: Int): PageInfo? {
        if (i >= 0) {
            val arr = primary as ArrayList<*>
            if (i < arr.size) {
                return arr[i] as PageInfo
            }
        }
        return null
    }

    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val db: RoomDatabase = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query)
        try {
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Boolean?): Task<Any?> {
        val flag = result
        return (secondary as com.google.firebase.crashlytics.internal.common.a_2).e.m(IndexedTask(0, this, flag)) as Task<Any?>
    }
}

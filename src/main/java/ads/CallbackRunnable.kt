/*
 * Runs one of two deferred jobs, chosen by which constructor built it. The banner form reports an
 * ad load error to the banner's listener and logs it. The page export form builds a timestamped
 * output path, publishes state to ConversionManager and queues a DrawPdfTask on the default
 * executor. The errorCode and errorMsg fields are shared by both forms, so their meaning depends
 * on type.
 */
package ads

import android.content.Context
import android.text.TextUtils
import app.conversion.BaseFileFragment
import app.dispatch.ListUtils
import app.file.scan.DrawPdfTask
import app.file.scan.PdfPageRenderer
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import model.FileItem
import app.preview.PathUtils
import com.google.common.base.d_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PdfConvertListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.B_2
import lib.pdfeditor.view.MuPDFCore

class CallbackRunnable : Runnable {
    private var banner: ConstraintRelayout? = null
    /**
     * 0 selects the banner error path and 1 the page export path; only the constructors set it.
     */
    private var type: Int = 0
    private var errorCode: Int = 0
    private var errorMsg: String?
    private var context: Context? = null
    private var fileItem: FileItem? = null
    private var fragment: BaseFileFragment? = null

    constructor(banner: ConstraintRelayout, context: Context, errorCode: Int, errorMsg: String) {
        type = 0
        this.banner = banner
        this.context = context
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }

    // Page export: errorCode holds the page count and errorMsg the PDF password
    constructor(fragment: BaseFileFragment, pageCount: Int, fileItem: FileItem, pdfPassword: String?) {
        type = 1
        this.fragment = fragment
        this.errorCode = pageCount
        this.fileItem = fileItem
        this.errorMsg = pdfPassword
    }

    override fun run() {
        when (type) {
            0 -> {
                val view = banner!!
                val callback = view.listener
                val errorCode = errorCode
                val errorMsg = errorMsg
                val tag = view.tag
                if (callback != null) {
                    // For tag "B1", code 40000 and message "no fill" this gives "B1:onError,
                    // errorCode: 40000 no fill". The same text is logged below even when no
                    // listener is set.
                    val errorMessage = "$tag:onError, errorCode: $errorCode $errorMsg"
                    val error = d_2(errorMessage, 1)
                    callback.onAdFailed(context!!, error)
                }

                SyncLock.getInstance()
                val errorMessage = tag + ":onError, errorCode: " + errorCode + " " + errorMsg
                SyncLock.log(errorMessage)
            }
            else -> {
                val fragment = fragment!!
                val pageCount = errorCode
                val outputFolder = fileItem!!
                val pdfPassword = errorMsg
                // When the fragment is not ready, the export does nothing at all.
                if (fragment.isReadyToLoad) {
                    val simpleDateFormat2 =
                        SimpleDateFormat(fragment.requireContext().getString(R.string.str0507223))
                    val pages = ArrayList<Int>()
                    // Fills pages with 1-based numbers up to pageCount, so 3 gives [1, 2, 3], and
                    // 0 or a negative count gives an empty list.
                    var i = 0
                    while (i < pageCount) {
                        i++
                        pages.add(i)
                    }
                    StorageHelper.getInstance()
                    val folderName = ListUtils.joinWith(
                        StringBuilder(),
                        outputFolder.name,
                        ""
                    )
                    // The file name is the decoded prefix, then the current time in the format
                    // from R.string.str0507223, then the decoded suffix.
                    val fileName = StringDecoder.decode(
                        "O20JXw==",
                        "GfQeuw5I"
                    ) + simpleDateFormat2.format(Date()) + StringDecoder.decode(
                        "DSUKLhJwZw==",
                        "e1d8EnV5"
                    )
                    val StoragePath = StorageHelper.getInternalNestedDir()
                    val outputDir = File(StoragePath, folderName)
                    // Creates the folder, with any missing parents, under the internal nested
                    // directory before the output path inside it is built.
                    if (!outputDir.exists()) {
                        outputDir.mkdirs()
                    }
                    val outputFilePath = PathUtils.appendTwo(
                        StringBuilder().append(outputDir.path),
                        File.separator,
                        fileName
                    )
                    // The handler is stored in ConversionManager.convertTask first, so the early
                    // exit below can reset its password state through that same field.
                    val manager = ConversionManager
                    val handler = fragment.loadingResetHandler
                    manager.convertTask = handler
                    val activity = fragment.requireActivity()
                    // Stops without exporting when B_2.r(activity) returns false or the FileItem
                    // has no password.
                    if (!B_2.r(activity) || TextUtils.isEmpty(
                            outputFolder.password
                        )
                    ) {
                        val manager2 =
                            ConversionManager.convertTask
                        if (manager2 != null) {
                            manager2.resetPasswordState()
                        }
                        return
                    }
                    manager.pageInfo = outputFolder
                    System.currentTimeMillis()
                    StringDecoder.decode(
                        "PEQRMgFNMj5JPidhDWhVIDl0OHJ0",
                        "KW4UAwxL"
                    )
                    synchronized(SyncLock::class.java) {}

                    val totalPages = pages.size
                    val hasInvalidPages = Ref.BooleanRef()
                    // A fresh cookie is stored in ConversionManager and handed to DrawPdfTask, so
                    // both refer to the same object. The running flag is cleared before the task
                    // is queued.
                    ConversionManager.running.set(false)
                    val cookie = MuPDFCore.BaseCookie()
                    ConversionManager.cookie = cookie
                    val listener =
                        PdfConvertListener(hasInvalidPages, totalPages, outputFilePath, pages)
                    val password = outputFolder.password
                    val startPage =
                        PdfPageRenderer.FIRST_PAGE
                    val executor = ExecutorManager.getDefaultExecutor()
                    // Rendering runs on the default executor, not on the thread calling run.
                    // PdfConvertListener receives the page list, its size, the output path and the
                    // shared flag for invalid pages.
                    executor.execute(
                        DrawPdfTask(
                            outputFilePath,
                            password,
                            pages,
                            pdfPassword,
                            listener,
                            cookie
                        )
                    )
                }
            }
        }
    }
}

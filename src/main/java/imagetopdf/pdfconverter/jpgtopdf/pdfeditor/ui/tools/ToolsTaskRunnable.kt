package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import app.background.DispatchRunnable
import app.conversion.BaseFileFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import lib.android.wps.system.beans.pagelist.APageListView
import lib.pdfeditor.view.MuPDFCore
import model.FileItem
import java.util.concurrent.atomic.AtomicReference

class ToolsTaskRunnable(
    val fragment: Any,
    val index: Int,
    val param: Int,
    val value: Any
) : Runnable {
    override fun run() {
        when (param) {
            0 -> {
                val file = value as FileItem
                val fragment = fragment as ToolsFilesFragment
                val index = index
                run {
                    if (fragment.isReadyToLoad()) {
                        try {
                            fragment.wasInitialized = true
                            val success = AtomicReference<Boolean?>(true)
                            val core = AtomicReference<MuPDFCore?>()
                            try {
                                core.set(MuPDFCore(fragment.activity, file.path))

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                success.set(false)
                            } finally {
                                fragment.wasInitialized = false
                            }
                            ThreadUtil.runOnMain(
                                DispatchRunnable(
                                    1,
                                    success,
                                    core,
                                    fragment,
                                    file
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            1 -> {
                val index = index
                run {
                    val pageFullWindow: Float = 1.0f
                    val pageListView = fragment as APageListView
                    pageListView.u(pageFullWindow, true)
                    val curPageNum = index + 1
                    (value as WPSViewerScrollHandleInter).also {
                        it.setSingClick(true)
                    }.listView?.s(curPageNum)
                }
            }

            else -> {
                val viewHolder = fragment as BaseFileFragment.ItemListener
                PopupDialogHelper.showSuccessTip(viewHolder.fragment.activity)
                viewHolder.fragment.adapter?.replaceItem(value as FileItem, index)
            }
        }
    }
}

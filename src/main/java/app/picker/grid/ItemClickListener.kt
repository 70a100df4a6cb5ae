/*
 * Handles clicks for two kinds of list rows, chosen by which constructor built the listener: page
 * cards in PageListAdapter and filter items in FilterImageRVAdapter. For a page it flips the
 * page's selection, keeps the adapter's selectedImages in step, asks for a partial rebind and then
 * tells the selection callback to refresh. For a filter it forwards the click to the activity's
 * adjustLayout when the item is already chosen. Otherwise it stores and saves the new filter in
 * AppSettings and reapplies it to all pages.
 */
package app.picker.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter
import app.prefs2.AppSettings
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.FilterImageRVAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils

class ItemClickListener : View.OnClickListener {

    /**
     * 0 when built for a page row, 1 for a filter row; onClick treats any value other than 0 as a
     * filter row.
     */
    val mode: Int
    val position: Int
    val adapter: RecyclerView.Adapter<*>

    /**
     * 页面 图片
     */
    constructor(position: Int, adapter: PageListAdapter, page: Image?) {
        // The position is captured at bind time, so it only stays valid until the list shifts and
        // the row is rebound.
        mode = 0
        this.position = position
        this.adapter = adapter
    }

    /**
     * 滤镜 item
     */
    constructor(fp: FilterImageRVAdapter, position: Int) {
        mode = 1
        this.position = position
        adapter = fp
    }


    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val adapter = adapter as PageListAdapter
                val images = adapter.images
                run select@{
                    try {
                        // Rejects an empty list or a negative position; returning from the select
                        // label skips the toggle but still runs the callback below.
                        if (images.isEmpty() || position < 0 || position > images.size) {
                            return@select
                        }
                        val page: Image = images[position]
                        val selected = page.isSelected
                        // The flag and selectedImages are changed together, so a newly selected
                        // page is added and a deselected one removed.
                        page.isSelected = !selected
                        val set: MutableCollection<Image> = adapter.selectedImages
                        if (!selected) {
                            set.add(page)
                        } else {
                            set.remove(page)
                        }
                        // This string payload requests a partial rebind; PageListAdapter's payload
                        // overload redraws the check state only when the first payload equals its
                        // own decoded tag.
                        adapter.notifyItemChanged(position, StringDecoder.decode("GXAzYTxlJmUbZSd0", "UWrQRxoY"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Runs after every page click, including rejected ones, so the activity can
                // refresh its view of the selection.
                val callback: PageListActivity.SelectionCallback? = adapter.callback
                callback?.let {
                    it.refreshUi()
                }
            }

            else -> {
                val adapter = adapter as FilterImageRVAdapter
                val preP = adapter.selectedPosition
                val activity = adapter.hostActivity
                // A click on the filter that is already chosen does not reapply it; it is passed
                // on as a click on adjustLayout.
                if (preP == position) {
                    // 点击已选中的滤镜
                    activity?.let {
                        try {
                            it.adjustLayout.performClick()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                } else {
                    adapter.selectedPosition = position
                    activity?.let {
                        // The saved setting is the index AiFilterUtils returns for the filter
                        // type, saved at once, and the pages are then redrawn from a copy of the
                        // page list with that filter type.
                        val p = adapter.filters[position] as BaseGroupAiFilter
                        val i = AiFilterUtils.getFilterIndex(p.filterType)
                        AppSettings.getInstance(it).filterType = i
                        AppSettings.getInstance(it).save(it)
                        val pages = it.pageAdapter!!
                        pages.updateFilterImages(ArrayList(pages.images), p.filterType)
                    }
                    // Both the old and the new item are rebound so only the new one shows as
                    // chosen.
                    adapter.notifyItemChanged(preP)
                    adapter.notifyItemChanged(position)
                }

            }
        }

    }


}

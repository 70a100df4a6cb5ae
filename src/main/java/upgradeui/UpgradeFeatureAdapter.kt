/*
 * Backs a RecyclerView list of an update's new features. Callers fill items, each row is the
 * item_upgrade_tips layout inflated as one AppCompatTextView, and binding copies items[position]
 * into that view.
 */
package upgradeui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

/** The new features of an update, one line each. */
class UpgradeFeatureAdapter(val context: Context) : RecyclerView.Adapter<UpgradeFeatureAdapter.Holder>() {

    /**
     * The list does not notify the adapter of changes, so whoever fills it must call a notify
     * method.
     */
    val items = ArrayList<String>()

    class Holder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The cast requires the layout's root view to be an AppCompatTextView, or it throws
        // ClassCastException.
        return Holder(
            LayoutInflater.from(context).inflate(R.layout.item_upgrade_tips, parent, false) as AppCompatTextView
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}

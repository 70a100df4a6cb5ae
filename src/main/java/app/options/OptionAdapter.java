/*
 * Turns each string of items into a row, with the inflated layout itself as the row's text view. A
 * tap stores that row's index in selected and rebinds every row, so only the chosen one is bold.
 */
package app.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/** The option list of ListInputDialog's drop-down popup: one row per option, the chosen one in bold. */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
    public List<String> items;
    public Context context;
    /** The popup's handler (ListInputDialog hands a background2.ResourceHelper over the popup holder and window). */
    public Object listener;
    /**
     * Index into items of the bold row; a value outside the list makes no row bold.
     */
    public int selected;

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        holder.text.setText(items.get(position));
        holder.text.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than at binding, so a row that moved since
            // then still selects its current index.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are made before it is set.
        return items == null ? 0 : items.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public OptionHolder(View view) {
            super(view);
            // The cast needs item_option's root view to be a TextView.
            text = (TextView) view;
        }
    }
}

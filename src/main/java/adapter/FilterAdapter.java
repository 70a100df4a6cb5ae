/*
 * Binds each GroupAiFilterType in the raw items list to a row with its name and a check mark. The
 * row is checked when the type's index from AiFilterUtils equals the saved filterType. context
 * must be set before rows are created, and every element is cast to GroupAiFilterType on bind. The
 * adapter only reports taps, so the check moves only after the listener changes the setting and
 * the list is rebound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.AppSettings;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils;

import java.util.ArrayList;

/**
 * List of the scan-setting filter popup: one row per GroupAiFilterType in items, the saved filter
 * (AppSettings.filterType) marked; a tap hands the row's position to the listener.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public ArrayList items = new ArrayList();
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_filter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GroupAiFilterType type = (GroupAiFilterType) items.get(position);
        holder.name.setText(AiFilterUtils.getFilterName(context, type));
        // The setting is read on every bind, so a changed filterType appears once the rows are
        // rebound.
        boolean selected = AiFilterUtils.getFilterIndex(type) == AppSettings.getInstance(context).filterType;
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned.
        holder.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because rows can move;
            // NO_POSITION means the row is being removed, so the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View check;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.scan_filter_name);
            check = view.findViewById(R.id.scan_filter_check);
        }
    }
}

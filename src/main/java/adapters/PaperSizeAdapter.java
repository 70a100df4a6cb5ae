/*
 * items, activity (the context used for inflating) and bridge must be set before the list is
 * shown. The current choice lives in selected and is compared by reference. A tap updates both the
 * adapter and, through the bridge, the dialog, then redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PaperSizeDialog;
import spreadsheet.model.ServiceBridge;

/**
 * The paper-size list of PaperSizeDialog: one row per size, the chosen one checked; a tap makes it
 * the dialog's paperSize (the bridge's target is the dialog), which its OK button applies.
 */
public final class PaperSizeAdapter extends RecyclerView.Adapter<PaperSizeAdapter.PaperSizeHolder> {
    public List<PaperSize> items;
    public Context activity;
    public ServiceBridge bridge;
    /**
     * Compared with ==, so it must be the very instance held in items to be checked; null leaves
     * every row unchecked.
     */
    public PaperSize selected;

    @Override
    public PaperSizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_choice, parent, false);
        return new PaperSizeHolder(view);
    }

    @Override
    public void onBindViewHolder(PaperSizeHolder holder, int position) {
        final PaperSize size = items.get(position);
        // The row shows whatever name() returns, with no localisation.
        holder.text.setText(size.name());
        holder.radio.setChecked(size == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's choice changes first, so the redraw below checks the tapped row.
                selected = size;
                // Without a bridge only the adapter's choice changes; a bridge whose target is not
                // a PaperSizeDialog fails at the cast.
                if (bridge != null) {
                    ((PaperSizeDialog) bridge.target).paperSize = size;
                }
                // Every row is redrawn because the previously checked row's position is not kept.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class PaperSizeHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final RadioButton radio;

        public PaperSizeHolder(View view) {
            super(view);
            text = view.findViewById(R.id.choice_text);
            radio = view.findViewById(R.id.choice_radio);
        }
    }
}

package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.TaggedCallback;
import app.ui.dialog.ActionClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import res.PageSizeNames;

/** The page-size list of ListDialog: one row per size type, the chosen one checked; a tap makes it the selection. */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder> {
    public List<Integer> items;
    public Context context;
    public TaggedCallback callback;
    public int selection;

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context must be set before the first row is made.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false);
        return new ChoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        // Unboxed here, so a null entry in items throws.
        int type = items.get(position);
        holder.text.setText(PageSizeNames.getPageSizeName(type, context));
        // Only the row equal to selection is checked; a selection that is not in items leaves
        // every row unchecked.
        holder.radio.setChecked(type == selection);
        // ActionClickListener's last branch makes the tapped type the selection and hands it to the dialog.
        holder.itemView.setOnClickListener(new ActionClickListener(6, this, type));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public static final class ChoiceHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final RadioButton radio;

        public ChoiceHolder(View view) {
            super(view);
            text = view.findViewById(R.id.choice_text);
            radio = view.findViewById(R.id.choice_radio);
        }
    }
}

/*
 * Shows each ConvertOption in items as a cell with the option's icon and string resources,
 * inflated with the context given at construction. Callers fill the public items list directly,
 * and the adapter never notifies itself, so callers must call a notify method after changing it.
 * The listener is optional and checked at tap time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import option.ConvertOption;

/** Grid of the PDF result screen: one cell (icon, title) per ConvertOption; a tap hands the option to the listener. */
public class ResultOptionAdapter extends RecyclerView.Adapter<ResultOptionAdapter.Holder> {

    public interface OnOptionClickListener {
        void onOptionClick(ConvertOption option);
    }

    private final Context context;
    public OnOptionClickListener listener;
    /**
     * The list reference is final but its contents are changed in place by callers.
     */
    public final List<ConvertOption> items = new ArrayList<>();

    public ResultOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_result_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ConvertOption option = items.get(position);
        holder.icon.setImageResource(option.iconRes);
        holder.title.setText(option.stringRes);
        // The anonymous listener captures the option bound here, so a tap reports that object, not
        // a position; rebinding the holder replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (listener != null) {
                    listener.onOptionClick(option);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.result_option_icon);
            title = view.findViewById(R.id.result_option_title);
        }
    }
}

/*
 * Shows each int colour in colors as a square view with an oval GradientDrawable background, with
 * a grey ring when its position equals selectedIndex. A tap moves selectedIndex to the tapped row,
 * rebinds every row so the ring follows, then reports the colour and position. Callers fill colors
 * and must notify the adapter themselves.
 */
package app.picker.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The signature dialog's row of pen colours: one round swatch per colour, the selected one ringed;
 * a tap selects the swatch and hands its colour to pickListener.
 */
public final class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.SwatchHolder> {

    /** Told the colour that was tapped, and its place in the row. */
    public interface OnColorPickListener {
        void onColorPicked(int color, int position);
    }

    public final Context context;
    public final ArrayList<Integer> colors = new ArrayList<>();
    /**
     * -1 matches no position, so no swatch is ringed until the first tap or until a caller sets
     * it.
     */
    public int selectedIndex = -1;
    public OnColorPickListener pickListener;

    public ColorPaletteAdapter(Context context) {
        this.context = context;
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        View swatch = new View(parent.getContext());
        // Sizes are dp scaled by density and cut to whole pixels: at density 1.5 a swatch is 48 px
        // wide with 9 px margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (32 * density), (int) (32 * density));
        int margin = (int) (6 * density);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        int color = colors.get(position);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        if (position == selectedIndex) {
            // The ring is 3 dp, truncated: 4 px at density 1.5.
            circle.setStroke((int) (3 * density), Color.GRAY);
        }
        holder.itemView.setBackground(circle);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time because rows can shift after binding; NO_POSITION means the holder
            // is no longer tied to a row, so the tap is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = at;
            // A full rebind clears the old ring, which refreshing only the new row would leave
            // drawn.
            notifyDataSetChanged();
            if (pickListener != null) {
                pickListener.onColorPicked(colors.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}

package app.picker.grid;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.finish.FinishedActionItem;
import app.prefs2.AppSettings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;

import java.util.ArrayList;

public final class FinishedActionAdapter extends RecyclerView.Adapter {
    public PdfBuilderFinishedActivity context;
    public PdfBuilderFinishedActivity activity;
    public ArrayList items;

    public final class FinishedActionViewHolder extends RecyclerView.ViewHolder {
        public TextView badge;
        public ImageView icon;
        public TextView title;

        public FinishedActionViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        FinishedActionViewHolder finishedActionViewHolder = (FinishedActionViewHolder) holder;
        try {
            FinishedActionItem item = (FinishedActionItem) this.items.get(i);
            if (item == null) {
                return;
            }
            TextView textView = finishedActionViewHolder.title;
            ImageView imageView = finishedActionViewHolder.icon;
            textView.setText(item.label);
            imageView.setImageResource(item.iconRes);
            imageView.setPadding(0, 0, 0, 0);
            finishedActionViewHolder.itemView.setOnClickListener(new FinishedActionClickListener(this, item, i, finishedActionViewHolder));
            int i2 = item.type;
            View view2 = finishedActionViewHolder.badge;
            if (i2 != 6) {
                view2.setVisibility(View.GONE);
            } else if (AppSettings.getInstance().showBadge) {
                view2.setVisibility(View.VISIBLE);
            } else {
                view2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_finish_action_adapter, viewGroup, false);
        FinishedActionViewHolder vh = new FinishedActionViewHolder(inflate);
        vh.icon = (ImageView) inflate.findViewById(R.id.const_header);
        vh.title = (TextView) inflate.findViewById(R.id.tvTitle);
        vh.badge = (TextView) inflate.findViewById(R.id.tvTextShare);
        return vh;
    }
}

/*
 * Shows a list of images as thumbnail cells in a RecyclerView, each with a button, and adds an end
 * margin after the last cell. setImages replaces the whole list and rebinds every cell;
 * onBindViewHolder resets each recycled cell, then, for a usable image, loads it through Glide
 * with a failure handler and wires the button. The activity passed in supplies the inflater, the
 * margin size and the Glide context.
 */
package app.picker.grid;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import app.file.scan.FileCache;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter2 extends RecyclerView.Adapter {
    /**
     * Holds Image entries or nulls; binding casts each one to Image.
     */
    public final ArrayList items = new ArrayList();
    public final FragmentActivity activity;
    public final Object callback;
    public final int edgeMargin;

    public interface ImageClickCallback {
        void onImagesSelected(Image image, int i, ArrayList arrayList);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView selectButton;

        public ImageViewHolder(View v) {
            super(v);
        }
    }

    public ImageGridAdapter2(FragmentActivity activity, ImageClickCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.edgeMargin = activity.getResources().getDimensionPixelSize(R.dimen.edge_margin_width);
    }

    public final void setImages(List<Image> list) {
        this.items.clear();
        this.items.addAll(list);
        // A full refresh also rebinds the former last cell, so it loses the end margin that now
        // belongs to the new last one.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        View currentHolderView = imageViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = currentHolderView.getLayoutParams();
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams marginParams = (RecyclerView.LayoutParams) layoutParams;
            // Recycled cells keep old margins, so every bind sets it: with five items only
            // position 4 gets edgeMargin and the rest get 0.
            if (position == this.items.size() - 1) {
                marginParams.setMarginEnd(this.edgeMargin);
            } else {
                marginParams.setMarginEnd(0);
            }
            // Reassigning the params makes the view lay itself out again with the new margin.
            imageViewHolder.itemView.setLayoutParams(marginParams);
        }
        Image image = (Image) this.items.get(position);
        // Null images, images with an empty path, or images marked unavailable are left unbound.
        // Such a cell is cleared of whatever the recycled view last showed, and its click listener too.
        imageViewHolder.thumbnail.setImageDrawable(null);
        imageViewHolder.selectButton.setOnClickListener(null);
        if (image != null && !TextUtils.isEmpty(image.getPath()) && !image.isUnavailable()) {
            FragmentActivity activity = this.activity;
            // Loading and the button listener need a non-null activity for which
            // kotlinx.coroutines.B_2.r returns true; otherwise the cell stays blank with no
            // listener. The signature keys Glide's cache on the file stamp, so a changed stamp
            // forces a fresh load instead of a cached image.
            if (activity != null && kotlinx.coroutines.B_2.r(activity)) {
                ((RequestBuilder) Glide.with(activity).load(image.getPath()).transition(new DrawableTransitionOptions())
                        .signature(new ObjectKey(FileCache.getFileStamp(image.getPath()))))
                        .listener(new ImageLoadFailureHandler(this, image, position, imageViewHolder))
                        .into(imageViewHolder.thumbnail);
                imageViewHolder.selectButton.setOnClickListener(new RemoveImageClickListener(this, image, position));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching yields RecyclerView.LayoutParams, which
        // the margin branch in onBindViewHolder looks for; RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.pdf_grid_item, parent, false);
        ImageViewHolder holder = new ImageViewHolder(inflate);
        holder.thumbnail = (ImageView) inflate.findViewById(R.id.thumbnail);
        holder.selectButton = (ImageView) inflate.findViewById(R.id.selectButton);
        return holder;
    }
}

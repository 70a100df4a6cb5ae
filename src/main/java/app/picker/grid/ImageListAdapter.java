package app.picker.grid;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.background.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.dispatch.ListUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.io.StringDecoder;
import app.listener.ClickDispatcher;
import imageload.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView indexView;
        public final ImageView thumbView;
        public final FrameLayout thumbContainer;
        public final AppCompatCheckBox checkBox;
        public final RelativeLayout selectionLayer;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(2131362602);
            this.indexView = (TextView) itemView.findViewById(2131362603);
            this.thumbView = (ImageView) itemView.findViewById(2131362605);
            this.thumbContainer = (FrameLayout) itemView.findViewById(2131362604);
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(2131362596);
            this.selectionLayer = (RelativeLayout) itemView.findViewById(2131362597);
        }
    }

    public static final class AddImageViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout addButton;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            this.addButton = (FrameLayout) itemView.findViewById(2131363082);
        }
    }

    public ImportImageActivity activity;
    public ArrayList<Image> images;
    public ArrayList<Image> selectedImages;
    public ImageViewHolder pressedHolder;
    public ImportImageActivity selectionCallback;

    public boolean selectionMode;

    static {
        StringDecoder.decode("", "");
    }

    // An item with id -110 is a placeholder for the "add image" tile at the end of the list.
    public final void addFooter() {
        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
        Image footer = new Image(-110L, StringDecoder.decode("", ""), StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis());
        if (!this.images.isEmpty() && ((Image) ListUtils.getFromEnd(this.images, 1)).getId() != -110) {
            this.images.add(footer);
        }
    }

    public final void clearSelection() {
        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
        Iterator<Image> it = this.images.iterator();
        while (it.hasNext()) {
            Image image = it.next();
            image.isSelected = false;
        }
        this.selectionMode = false;
        this.pressedHolder = null;
        this.selectedImages.clear();
        addFooter();
        notifyDataSetChanged();
    }

    public final ArrayList<Image> getImages() {
        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
        return this.images;
    }

    public final int getSelectedCount() {
        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
        ArrayList<Image> arrayList = this.selectedImages;
        arrayList.clear();
        for (Image image : this.images) {
            if (image.isSelected) {
                arrayList.add(image);
            }
        }
        return arrayList.size();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Image image = this.images.get(position);
        if (image.getId() == -110 && TextUtils.equals(image.getName(), StringDecoder.decode("", "")) && TextUtils.equals(image.getPath(), StringDecoder.decode("", ""))) {
            return 2;
        }
        return 1;
    }

    public final boolean selectItem(int position) {
        int layoutPosition;
        AppUtils.logToCrashlytics(StringDecoder.decode("", "") + position);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        if (this.images.isEmpty()) {
            return false;
        }
        StringDecoder.decode("", "");
        SyncLock.trace();
        ImageViewHolder imageViewHolder = this.pressedHolder;
        if (imageViewHolder == null) {
            StringDecoder.decode("", "");
            SyncLock.trace();
            return false;
        }
        if (position == -1) {
            layoutPosition = imageViewHolder.getLayoutPosition();
        } else {
            layoutPosition = position;
        }
        if (layoutPosition < 0 || layoutPosition >= this.images.size()) {
            return false;
        }
        Image image = this.images.get(layoutPosition);
        StringDecoder.decode("", "");
        SyncLock.trace();
        if (this.selectionMode) {
            AppUtils.logToCrashlytics(StringDecoder.decode("", "") + position);
            if (this.selectedImages.isEmpty()) {
                image.isSelected = true;
                bindSelection(layoutPosition, imageViewHolder, image);
            }
        } else {
            AppUtils.logToCrashlytics(StringDecoder.decode("", "") + position);
            this.selectionMode = true;
            for (int index = 0; index < this.images.size(); index++) {
                Image image2 = this.images.get(index);
                image2.isSelected = index == layoutPosition;
                if (image2.isSelected) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    SyncLock.trace();
                    this.selectedImages.add(image2);
                }
                StringDecoder.decode("", "");
                SyncLock.trace();
            }
            bindSelection(layoutPosition, imageViewHolder, image);
            for (int index = 0; index < this.images.size(); index++) {
                if (index != layoutPosition) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    SyncLock.trace();
                    notifyItemChanged(index, 1);
                }
            }
        }
        StringDecoder.decode("", "");
        SyncLock.trace();
        return true;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindSelection(final int position, final ImageViewHolder imageViewHolder, final Image image) {
        AppUtils.logToCrashlytics(StringDecoder.decode("", "") + position);
        if (this.selectionMode) {
            imageViewHolder.checkBox.setVisibility(View.VISIBLE);
            imageViewHolder.selectionLayer.setVisibility(View.VISIBLE);
            imageViewHolder.checkBox.setChecked(image.isSelected);
        } else {
            imageViewHolder.checkBox.setVisibility(View.GONE);
            imageViewHolder.selectionLayer.setVisibility(View.GONE);
        }
        imageViewHolder.checkBox.setOnClickListener(new ImageCheckClickListener(this, imageViewHolder, image, position));
        imageViewHolder.thumbView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                ImageListAdapter.this.pressedHolder = imageViewHolder;
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        long downTime = motionEvent.getDownTime();
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {}
                        long eventTime = motionEvent.getEventTime();
                        StringDecoder.decode("", "");
                        SyncLock.traceTouch();
                        // A release within 500 ms of the press counts as a tap.
                        if (eventTime - downTime <= 500 && ImageListAdapter.this.selectionCallback != null) {
                            ImportImageActivity callback = ImageListAdapter.this.selectionCallback;
                            boolean mode = ImageListAdapter.this.selectionMode;
                            imageViewHolder.checkBox.isChecked();
                            callback.onImageClicked(image, position, mode);
                        }
                    }
                } else {
                    motionEvent.getDownTime();
                    StringDecoder.decode("", "");
                    SyncLock.traceTouch();
                }
                return true;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            Image image = this.images.get(position);
            imageViewHolder.indexView.setText("" + (position + 1));
            imageViewHolder.nameView.setText(image.getName());
            String path = image.getPath();
            String endPath = image.getEndPath();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}
            if (!TextUtils.isEmpty(endPath)) {
                File file = new File(endPath);
                if (file.exists() && file.length() > 0) {
                    path = endPath;
                }
            }
            com.bumptech.glide.Glide.with(this.activity).load(path).apply(ImageOptions.defaultOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageViewHolder.thumbView);
            bindSelection(position, imageViewHolder, image);
            return;
        }
        if (viewHolder instanceof AddImageViewHolder) {
            AddImageViewHolder addImageViewHolder = (AddImageViewHolder) viewHolder;
            if (this.selectionMode) {
                addImageViewHolder.addButton.setVisibility(View.GONE);
                addImageViewHolder.addButton.setOnClickListener(null);
            } else {
                addImageViewHolder.addButton.setVisibility(View.VISIBLE);
                addImageViewHolder.addButton.setOnClickListener(new ClickDispatcher(this, 1));
            }
            addImageViewHolder.addButton.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    ImageListAdapter.this.pressedHolder = null;
                    return false;
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ImportImageActivity importImageActivity = this.activity;
        if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.from(importImageActivity).inflate(2131558589, viewGroup, false));
        }
        return new AddImageViewHolder(LayoutInflater.from(importImageActivity).inflate(2131558588, viewGroup, false));
    }
}

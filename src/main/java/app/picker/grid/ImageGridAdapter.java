package app.picker.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.analytics.AnalyticsEvents;
import app.base.CoroutineBaseActivity;
import androidx.core.content.PermissionChecker;
import app.conversion.ImagePickerFragment;
import app.file.scan.Connectivity;
import app.file.scan.FileCache;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import tracking.EventLogger;
import app.prefs2.AppSettings;
import display.LinkSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImagePreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DeviceUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.OnceGuard;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_IMAGE = 0;
    private static final int VIEW_TYPE_ADD = 1;

    public FragmentActivity fragmentActivity;
    public float thumbnailWidth;
    public float thumbnailHeight;
    public ArrayList images;
    public ArrayList selectedImages;
    public ArrayList excludedImages;
    public int columnCount;
    public int pickMode;
    public ImagePickerFragment callback;
    public CoroutineBaseActivity pickerActivity;
    public boolean limitReached;
    public Priority thumbnailPriority;
    public boolean selectionEnabled;

    static {
        StringDecoder.decode("", "");
    }

    public int findPosition(Image img) {
        ArrayList target = new ArrayList();
        target.addAll(this.selectedImages);
        target.removeAll(this.excludedImages);
        for (int i = 0; i < target.size(); i++) {
            Image candidate = (Image) target.get(i);
            if (android.text.TextUtils.equals(candidate.getPath(), img.getPath())
                    && candidate.getId() == img.getId()) {
                return i;
            }
        }
        return -1;
    }

    public void refreshSelectionState() {
        if (this.pickMode == 11) {
            Image[] slots = ImageSelection.getInstance(this.pickerActivity).imageSlots;
            if (slots[0] != null && slots[1] != null) {
                limitReached = true;
            } else {
                limitReached = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            if (position >= this.images.size()) return VIEW_TYPE_IMAGE;
            Image img = (Image) this.images.get(position);
            if (img.getId() == -1L && android.text.TextUtils.equals(img.getName(), StringDecoder.decode("", ""))) {
                return VIEW_TYPE_ADD;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return VIEW_TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.fragmentActivity);
        if (viewType == VIEW_TYPE_ADD) {
            View view = inflater.inflate(R.layout.layout_item_add_image, parent, false);
            AddImageViewHolder vh = new AddImageViewHolder(view);
            vh.addContainer = (FrameLayout) view.findViewById(R.id.add_container);
            vh.addButton = (RelativeLayout) view.findViewById(R.id.add_button);
            ViewGroup.LayoutParams lp = vh.addContainer.getLayoutParams();
            lp.width = this.columnCount / 3;
            lp.height = lp.width;
            vh.addContainer.setLayoutParams(lp);
            return vh;
        }
        View view = inflater.inflate(R.layout.layout_item_image, parent, false);
        ImageViewHolder vh = new ImageViewHolder(view);
        vh.orderText = (TextView) view.findViewById(R.id.order_number);
        vh.unavailableIcon = (ImageView) view.findViewById(R.id.unavailable_icon);
        vh.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        vh.selectedOverlay = (RelativeLayout) view.findViewById(R.id.selected_overlay);
        vh.itemContainer = (RelativeLayout) view.findViewById(R.id.item_container);
        vh.loadingBar = (ProgressBar) view.findViewById(R.id.imagePlaceholder);
        vh.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
        ViewGroup.LayoutParams lp = vh.itemContainer.getLayoutParams();
        lp.width = this.columnCount / 3;
        lp.height = lp.width;
        vh.itemContainer.setLayoutParams(lp);
        return vh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imgHolder = (ImageViewHolder) holder;
            final Image item = (Image) this.images.get(position);
            if (item == null) return;

            long size = item.getSize();
            if (size < 0xA00000L) {
                this.thumbnailPriority = Priority.HIGH;
            } else if (size > 0x3200000L) {
                this.thumbnailPriority = Priority.LOW;
            } else {
                this.thumbnailPriority = Priority.NORMAL;
            }

            int placeholderRes = DeviceUtils.DeviceHelper.isNightMode(this.fragmentActivity)
                    ? R.drawable.bg_splash_place_holder
                    : R.drawable.ic_images_place_holder;

            if (item.isUnavailable()) {
                item.setLoadFailed(true);
            } else {
                item.setLoadFailed(false);
            }

            imgHolder.loadingBar.setVisibility(View.VISIBLE);

            if (item.isUnavailable()) {
                imgHolder.unavailableIcon.setVisibility(View.GONE);
                imgHolder.loadingBar.setVisibility(View.GONE);
                RequestBuilder<Drawable> drawableRequest = Glide.with(this.fragmentActivity).as(Drawable.class);
                // Glide signs a resource load with the app version and the current night mode
                drawableRequest.load(placeholderRes).into(imgHolder.thumbnail);
            } else {
                imgHolder.unavailableIcon.setVisibility(View.VISIBLE);
                Glide.with(this.fragmentActivity)
                        .load(item.getPath())
                        .transition(new DrawableTransitionOptions())
                        .priority(this.thumbnailPriority)
                        .signature(new ObjectKey(FileCache.getFileStamp(item.getPath())))
                        .placeholder(placeholderRes)
                        .override(imgHolder.thumbnail.getLayoutParams().width,
                           imgHolder.thumbnail.getLayoutParams().height)
                        .listener(new ThumbnailLoadListener(imgHolder, item))
                        .into(imgHolder.thumbnail);
            }

            int selIdx = findPosition(item);

            if (selIdx >= 0) {
                imgHolder.selectedOverlay.setVisibility(View.VISIBLE);
                imgHolder.orderText.setVisibility(View.VISIBLE);
                imgHolder.unavailableIcon.setVisibility(View.GONE);
                imgHolder.selectedIcon.setVisibility(View.GONE);

                if (this.pickMode == 11) {
                    Image[] slots = ImageSelection.getInstance(this.pickerActivity).imageSlots;

                    if (slots[0] != null && slots[0].getId() == item.getId()) {
                        imgHolder.orderText.setTypeface(LinkSettings.getInstance().typeface);
                        imgHolder.orderText.setText(R.string.document_one);
                        ViewGroup.LayoutParams lp = imgHolder.orderText.getLayoutParams();
                        lp.height = this.pickerActivity.getResources().getDimensionPixelSize(R.dimen.dp_28);
                        imgHolder.orderText.setLayoutParams(lp);
                    }
                    if (slots[1] != null && slots[1].getId() == item.getId()) {
                        imgHolder.orderText.setTypeface(LinkSettings.getInstance().typeface);
                        imgHolder.orderText.setText(R.string.document_two);
                        ViewGroup.LayoutParams lp = imgHolder.orderText.getLayoutParams();
                        lp.height = this.pickerActivity.getResources().getDimensionPixelSize(R.dimen.dp_28);
                        imgHolder.orderText.setLayoutParams(lp);
                    }
                } else {
                    StringDecoder.decode("", "");
                    String str = "";
                    imgHolder.orderText.setText(str + (selIdx + 1));
                }
            } else {
                if (this.limitReached) {
                    imgHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    imgHolder.selectedIcon.setVisibility(View.GONE);
                }
                imgHolder.selectedOverlay.setVisibility(View.GONE);
                imgHolder.orderText.setVisibility(View.GONE);

                if (item.isUnavailable()) {
                    imgHolder.unavailableIcon.setVisibility(View.GONE);
                } else {
                    imgHolder.unavailableIcon.setVisibility(View.VISIBLE);
                }
            }

            imgHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ImageGridAdapter.this.callback == null) return;

                    if (ImageGridAdapter.this.findPosition(item) < 0) {
                        if (ImageGridAdapter.this.limitReached) {
                            MessageUtils.showMessageToast(
                                    ImageGridAdapter.this.pickerActivity,
                                    ImageGridAdapter.this.pickerActivity.getResources().getString(
                                            R.string.final_doc_file_limit_msg,
                                            StringDecoder.decode("", "")));
                            return;
                        }
                        try {
                            int totalSize = ImageGridAdapter.this.images.size();
                            if (position >= totalSize) return;
                            if (item.isLoadFailed() || item.isUnavailable()) {
                                Context ctx = ImageGridAdapter.this.fragmentActivity;
                                MessageUtils.postToast(ctx,
                                        ctx.getResources().getString(R.string.image_corrupted_msg));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        ArrayList selList = ImageGridAdapter.this.selectedImages;
                        try {
                            selList.add(item);
                            if (ImageGridAdapter.this.pickMode == 11) {
                                Image[] slots = ImageSelection.getInstance(
                                        ImageGridAdapter.this.pickerActivity).imageSlots;
                                if (slots[0] == null) {
                                    slots[0] = item;
                                } else if (slots[1] == null) {
                                    slots[1] = item;
                                }
                                if (slots[1] != null) {
                                    ImageGridAdapter.this.limitReached = true;
                                }
                            }
                            if (ImageGridAdapter.this.limitReached) {
                                ImageGridAdapter.this.notifyDataSetChanged();
                            } else {
                                ImageGridAdapter.this.notifyItemChanged(position, 1);
                            }
                            int arrPos = selList.indexOf(item);
                            ImagePickerFragment cb = ImageGridAdapter.this.callback;
                            int count = selList.size();
                            cb.selectedImages.clear();
                            cb.selectedImages.addAll(selList);
                            cb.bucketAdapter.items.add(item);
                            cb.bucketAdapter.notifyDataSetChanged();
                            cb.updateSelectionCount(count);
                            cb.scrollSelectedTo(arrPos);
                            cb.updateClearButton();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ArrayList bucketList = ImageGridAdapter.this.selectedImages;
                        int arrPos = bucketList.indexOf(item);
                        int newCount = bucketList.size();
                        int removed = arrPos;

                        for (Object o : bucketList) {
                            if (((Image) o).getId() == item.getId()) {
                                arrPos = bucketList.indexOf(o);
                                bucketList.remove(o);
                                newCount = bucketList.size();
                                removed = arrPos;
                                break;
                            }
                        }

                        if (ImageGridAdapter.this.pickMode == 11) {
                            Image[] slots = ImageSelection.getInstance(
                                    ImageGridAdapter.this.pickerActivity).imageSlots;
                            for (int j = 0; j < slots.length; j++) {
                                if (slots[j] != null && slots[j].getId() == item.getId()) {
                                    slots[j] = null;
                                    ImageGridAdapter.this.limitReached = false;
                                }
                            }
                        }
                        ImageGridAdapter.this.notifyDataSetChanged();
                        int finalRemoved = removed;
                        int finalCount = newCount;

                        ImagePickerFragment cb = ImageGridAdapter.this.callback;
                        int root = finalCount;
                        cb.selectedImages.clear();
                        cb.selectedImages.addAll(bucketList);
                        cb.bucketAdapter.setImages(cb.selectedImages);
                        cb.updateSelectionCount(root);
                        cb.scrollSelectedTo(finalRemoved);
                        cb.updateClearButton();
                    }
                }
            });

            if (ImageGridAdapter.this.pickMode != 11) {
                imgHolder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ImageGridAdapter.this.callback != null) {
                            ImageGridAdapter.this.callback.startDragSelection(position);
                            return true;
                        }
                        return false;
                    }
                });
            }

            imgHolder.itemContainer.setOnTouchListener(
                    new SwipeTouchListener(ImageGridAdapter.this, item, position));

            imgHolder.unavailableIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ImageGridAdapter.this.callback != null) {
                        ArrayList selList = ImageGridAdapter.this.selectedImages;
                        ArrayList allImages = ImageGridAdapter.this.images;
                        ArrayList previewList = new ArrayList(allImages);
                        boolean hasPrev = ImageGridAdapter.this.callback.hasPreviousSession;
                        int targetPos = position;
                        if (!hasPrev) {
                            previewList.remove(0);
                            targetPos--;
                        }
                        ImagePickerFragment cb = ImageGridAdapter.this.callback;
                        ImageSelection.getInstance(cb.hostActivity);
                        ArrayList recentImages = ImageSelection.recentImages;
                        recentImages.clear();
                        recentImages.addAll(previewList);
                        ImageSelection.getInstance(cb.hostActivity);
                        ArrayList importedImages = ImageSelection.importedImages;
                        importedImages.clear();
                        importedImages.addAll(selList);
                        cb.restoringState = true;
                        Intent intent = new Intent(cb.requireActivity(), PickerImagePreviewActivity.class);
                        intent.putExtra(StringDecoder.decode("", ""), targetPos);
                        intent.putExtra(StringDecoder.decode("", ""), cb.sessionId);
                        intent.putExtra(StringDecoder.decode("", ""), cb.hasPreviousSession);
                        intent.putExtra(StringDecoder.decode("", ""), cb.sourceAction);
                        intent.putExtra(StringDecoder.decode("", ""), cb.pickMode);
                        cb.startActivityForResult(intent, 21, null);
                    }
                }
            });
        } else if (holder instanceof AddImageViewHolder) {
            final AddImageViewHolder addHolder = (AddImageViewHolder) holder;
            addHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePickerFragment cb = ImageGridAdapter.this.callback;
                    if (cb == null) return;
                    if (OnceGuard.tryMarkOnce(cb.requireActivity(), StringDecoder.decode("", ""))) {
                        AnalyticsEvents.logFirstTimeEvent(cb.requireActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                    AnalyticsEvents.logClickEvent(cb.requireActivity(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    boolean isHomeAction = TextUtils.equals(cb.sourceAction,
                            StringDecoder.decode("", ""));
                    if (isHomeAction && !AppSettings.get(cb.requireActivity()).suppressEvents) {
                        EventLogger.logEvent(cb.requireActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                    boolean hasCameraPerm = PermissionChecker.checkSelfPermission(
                            cb.hostActivity,
                            StringDecoder.decode("", ""))
                            == PackageManager.PERMISSION_GRANTED;
                    boolean hasStoragePerm = !Connectivity.isAndroid11OrLater()
                            ? PackageManager.PERMISSION_GRANTED == PermissionChecker.checkSelfPermission(
                            cb.hostActivity,
                            StringDecoder.decode("", ""))
                            : true;
                    if (hasCameraPerm && hasStoragePerm) {
                        cb.openCamera();
                    } else {
                        StringDecoder.decode("", "");
                        StringDecoder.decode(
                                "",
                                "");
                        cb.requestCameraPermissions();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView orderText;
        public ImageView unavailableIcon;
        public ImageView thumbnail;
        public RelativeLayout selectedOverlay;
        public RelativeLayout itemContainer;
        public ProgressBar loadingBar;
        public ImageView selectedIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class AddImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout addButton;
        public FrameLayout addContainer;

        public AddImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}

package app.picker.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PageDiffCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PaperUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ImageLoadTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.TaskDispatcher;

import app.adconfig.AdConfigHelper;
import app.conversion.BaseFileFragment;
import app.file.scan.ThumbnailLoader;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.prefs2.AppSettings;
import app.util.SortConfig;
import app.picker.grid.ActionClickListener;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final BaseFileFragment actionListener;
    public final int padding;
    public final int iconSize;
    public final int thumbSize;
    public final int topMargin;
    public final int endMargin;
    public final TaskDispatcher taskRunner;
    public final ArrayList<FileItem> items = new ArrayList<>();
    public final String firstLabel;
    public final String secondLabel;
    public final ArrayList<FileItem> selectedItems = new ArrayList<>();
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public int pickMode = 1;
    public final HashMap<String, CharSequence> highlights = new HashMap<>();
    public boolean selectMode;
    public int layoutMode;
    public long selectedId;
    public int highlightedPosition = -1;
    public int categoryId;
    /** Whether the list is shown on the home screen. */
    public boolean fromHome;
    public final String checkPayload;
    public final String sizePayload;

    public FileListAdapter(Context context, BaseFileFragment actionListener) {
        StringDecoder.decode("", "");
        this.sizePayload = StringDecoder.decode("", "");
        this.checkPayload = StringDecoder.decode("", "");
        this.context = context;
        this.actionListener = actionListener;
        this.topMargin = context.getResources().getDimensionPixelSize(2131165926);
        this.thumbSize = context.getResources().getDimensionPixelSize(2131165848);
        this.endMargin = context.getResources().getDimensionPixelSize(2131165726);
        this.padding = context.getResources().getDimensionPixelSize(2131165763);
        this.iconSize = context.getResources().getDimensionPixelSize(2131165838);
        context.getResources().getDimensionPixelSize(2131165701);
        context.getResources().getDimensionPixelSize(2131165825);
        context.getResources().getDimensionPixelSize(2131165847);
        context.getResources().getDimensionPixelSize(2131165869);
        // Single background worker; results are posted back on the main thread.
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        taskDispatcher.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                new ThreadPoolExecutor.CallerRunsPolicy());
        taskDispatcher.handler = new Handler(Looper.getMainLooper());
        this.taskRunner = taskDispatcher;
        this.firstLabel = context.getString(2131886251);
        this.secondLabel = context.getString(2131886256);
    }

    public final void updateItems(ArrayList<FileItem> list, SortConfig sortConfig, boolean animate) {
        ArrayList<FileItem> items = this.items;
        if (animate) {
            // The diff is taken against the old contents before the list is swapped.
            PageDiffCallback pageDiffCallback = new PageDiffCallback(items, list);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(pageDiffCallback);
            items.clear();
            items.addAll(list);
            diffResult.dispatchUpdatesTo(this);
        } else {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (position >= this.items.size()) {
            itemViewHolder.itemView.setVisibility(4);
        } else {
            View itemView = itemViewHolder.itemView;
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (itemViewHolder.getAdapterPosition() == 0) {
                if (this.layoutMode != 1) {
                    marginLayoutParams.topMargin = this.topMargin;
                    marginLayoutParams.bottomMargin = 0;
                } else {
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.bottomMargin = 0;
                }
            } else if (itemViewHolder.getAdapterPosition() == getItemCount() - 1) {
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = AdConfigHelper.dpToPxScaled(PdfApplication.getInstance(), 44.0f);
            } else {
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
            }
            itemView.setLayoutParams(marginLayoutParams);
            itemViewHolder.itemView.setVisibility(0);
            FileItem fileItem = this.items.get(position);
            if (fileItem != null) {
                if (this.highlights.containsKey(fileItem.name)) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) this.highlights.get(fileItem.name);
                    if (!TextUtils.isEmpty(spannableStringBuilder)) {
                        itemViewHolder.titleView.setText(spannableStringBuilder);
                    } else {
                        itemViewHolder.titleView.setText(fileItem.name);
                    }
                } else {
                    itemViewHolder.titleView.setText(fileItem.name);
                }
                int pageCount = JsonHelper.getPageCount(fileItem.settingsJson);
                if (pageCount < 0) {
                    pageCount = 0;
                }
                String pageText = pageCount > 999 ? StringDecoder.decode("", "") : "" + pageCount;
                itemViewHolder.sizeView.setText(pageText);
                if (fileItem.iconOnly) {
                    itemViewHolder.selectedOverlay.setVisibility(0);
                    itemViewHolder.thumbnail.setVisibility(4);
                } else {
                    itemViewHolder.selectedOverlay.setVisibility(8);
                    itemViewHolder.thumbnail.setVisibility(0);
                }
                String dateText;
                if (AppSettings.get(this.context).mainSort.type == 3) {
                    dateText = PaperUtil.formatDate(fileItem.createdTime, this.firstLabel, this.secondLabel);
                } else {
                    dateText = PaperUtil.formatDate(fileItem.modifiedTime, this.firstLabel, this.secondLabel);
                }
                itemViewHolder.subtitleView.setText(dateText);
                if (this.pickMode == 0) {
                    itemViewHolder.checkIcon.setVisibility(8);
                    itemViewHolder.menuButton.setVisibility(8);
                    itemViewHolder.checkBox.setVisibility(0);
                    if (this.selectedIds.contains(fileItem.id)) {
                        itemViewHolder.checkBox.setChecked(true);
                    } else {
                        itemViewHolder.checkBox.setChecked(false);
                    }
                } else {
                    if (!fileItem.isPdf() && !fileItem.isWord() && !fileItem.isExcel() && !fileItem.isPpt()) {
                        itemViewHolder.checkIcon.setVisibility(0);
                        itemViewHolder.menuButton.setVisibility(0);
                    } else if (new File(fileItem.path).exists()) {
                        itemViewHolder.dateView.setVisibility(0);
                        itemViewHolder.menuButton.setVisibility(0);
                        itemViewHolder.checkIcon.setVisibility(0);
                    } else {
                        itemViewHolder.dateView.setVisibility(4);
                        itemViewHolder.menuButton.setVisibility(8);
                        itemViewHolder.checkIcon.setVisibility(8);
                    }
                    itemViewHolder.checkBox.setVisibility(8);
                    itemViewHolder.sizeView.setVisibility(0);
                }
                boolean isFavorite = JsonHelper.isFavorite(fileItem.settingsJson);
                itemViewHolder.badgeIcon.setVisibility(isFavorite ? 0 : 4);
                if (fileItem.isWord() || fileItem.isExcel() || fileItem.isPpt()) {
                    itemViewHolder.thumbnail.setVisibility(8);
                    itemViewHolder.hiddenView.setVisibility(8);
                    itemViewHolder.selectedOverlay.setVisibility(0);
                    itemViewHolder.sizeView.setVisibility(8);
                    ViewGroup.LayoutParams iconParams = itemViewHolder.iconView.getLayoutParams();
                    iconParams.height = iconParams.width = this.thumbSize;
                    itemViewHolder.iconView.setLayoutParams(iconParams);
                    itemViewHolder.iconView.setPadding(0, 0, 0, 0);
                    itemViewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (fileItem.isExcel()) {
                        itemViewHolder.badgeView.setVisibility(8);
                        itemViewHolder.iconView.setImageResource(2131624074);
                    } else if (fileItem.isPpt()) {
                        itemViewHolder.badgeView.setVisibility(8);
                        itemViewHolder.iconView.setImageResource(2131624113);
                    } else {
                        itemViewHolder.badgeView.setVisibility(8);
                        itemViewHolder.iconView.setImageResource(2131623963);
                    }
                    TypedValue typedValue = new TypedValue();
                    if (this.context.getTheme() != null) {
                        this.context.getTheme().resolveAttribute(2130968874, typedValue, true);
                    }
                    itemViewHolder.selectedOverlay.setBackgroundColor(typedValue.data);
                    if (TextUtils.isEmpty(fileItem.path)) {
                        itemViewHolder.dateView.setVisibility(8);
                    } else if (new File(fileItem.path).exists()) {
                        long size = fileItem.size;
                        String sizeText = Formatter.formatShortFileSize(this.context, size > 0L ? size : FileUtils2.getFileLength(fileItem.path));
                        itemViewHolder.dateView.setVisibility(0);
                        itemViewHolder.dateView.setText(sizeText);
                    } else {
                        itemViewHolder.dateView.setVisibility(8);
                    }
                } else if (fileItem.isPdf()) {
                    itemViewHolder.badgeView.setText(2131886690);
                    TextView textView = itemViewHolder.badgeView;
                    int verticalPadding = this.padding;
                    textView.setPaddingRelative(0, verticalPadding, 0, verticalPadding);
                    if (this.categoryId != 14) {
                        ThumbnailLoader.INSTANCE.loadThumbnail(itemViewHolder.thumbnail, fileItem, new PageUpdateCallback(this, position, position));
                        if (TextUtils.isEmpty(fileItem.path)) {
                            itemViewHolder.dateView.setVisibility(8);
                            itemViewHolder.badgeView.setVisibility(8);
                        } else if (new File(fileItem.path).exists()) {
                            long size = fileItem.size;
                            String sizeText = Formatter.formatShortFileSize(this.context, size > 0L ? size : FileUtils2.getFileLength(fileItem.path));
                            itemViewHolder.badgeView.setVisibility(0);
                            itemViewHolder.dateView.setVisibility(0);
                            itemViewHolder.dateView.setText(sizeText);
                        } else {
                            itemViewHolder.dateView.setVisibility(8);
                            itemViewHolder.badgeView.setVisibility(8);
                        }
                        ViewGroup.LayoutParams iconParams = itemViewHolder.iconView.getLayoutParams();
                        iconParams.height = iconParams.width = this.iconSize;
                        ImageView imageView = itemViewHolder.iconView;
                        int iconPadding = this.padding;
                        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                        itemViewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        TypedValue typedValue = new TypedValue();
                        if (this.context.getTheme() != null) {
                            this.context.getTheme().resolveAttribute(2130968874, typedValue, true);
                        }
                        itemViewHolder.selectedOverlay.setBackgroundColor(typedValue.data);
                        if (this.context.getTheme() != null) {
                            this.context.getTheme().resolveAttribute(2130969263, typedValue, true);
                        }
                        int resourceId = typedValue.resourceId;
                        if (resourceId > 0) {
                            itemViewHolder.iconView.setImageResource(resourceId);
                        }
                    } else {
                        itemViewHolder.badgeView.setVisibility(8);
                        itemViewHolder.badgeIcon.setVisibility(8);
                        itemViewHolder.thumbnail.setVisibility(8);
                        itemViewHolder.hiddenView.setVisibility(8);
                        itemViewHolder.selectedOverlay.setVisibility(0);
                        itemViewHolder.sizeView.setVisibility(8);
                        itemViewHolder.extraLayout.setVisibility(8);
                        ViewGroup.LayoutParams iconParams = itemViewHolder.iconView.getLayoutParams();
                        iconParams.height = iconParams.width = this.thumbSize;
                        itemViewHolder.iconView.setLayoutParams(iconParams);
                        itemViewHolder.iconView.setPadding(0, 0, 0, 0);
                        itemViewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        itemViewHolder.iconView.setImageResource(2131624068);
                        TypedValue typedValue = new TypedValue();
                        if (this.context.getTheme() != null) {
                            this.context.getTheme().resolveAttribute(2130968874, typedValue, true);
                        }
                        itemViewHolder.selectedOverlay.setBackgroundColor(typedValue.data);
                        if (TextUtils.isEmpty(fileItem.path)) {
                            itemViewHolder.dateView.setVisibility(8);
                        } else if (new File(fileItem.path).exists()) {
                            long size = fileItem.size;
                            String sizeText = Formatter.formatShortFileSize(this.context, size > 0L ? size : FileUtils2.getFileLength(fileItem.path));
                            itemViewHolder.dateView.setVisibility(0);
                            itemViewHolder.dateView.setText(sizeText);
                        } else {
                            itemViewHolder.dateView.setVisibility(8);
                        }
                    }
                } else {
                    if (fileItem.isImage()) {
                        ViewGroup.LayoutParams iconParams = itemViewHolder.iconView.getLayoutParams();
                        iconParams.height = iconParams.width = this.iconSize;
                        ImageView imageView = itemViewHolder.iconView;
                        int iconPadding = this.padding;
                        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                        itemViewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        TypedValue typedValue = new TypedValue();
                        if (this.context.getTheme() != null) {
                            this.context.getTheme().resolveAttribute(2130968874, typedValue, true);
                        }
                        itemViewHolder.selectedOverlay.setBackgroundColor(typedValue.data);
                        if (this.context.getTheme() != null) {
                            this.context.getTheme().resolveAttribute(2130969263, typedValue, true);
                        }
                        int resourceId = typedValue.resourceId;
                        if (resourceId > 0) {
                            itemViewHolder.iconView.setImageResource(resourceId);
                        }
                    }
                    itemViewHolder.badgeIcon.setVisibility(4);
                    itemViewHolder.badgeView.setVisibility(8);
                    long size = fileItem.size;
                    if (size >= 0L) {
                        String sizeText = Formatter.formatShortFileSize(this.context, size);
                        itemViewHolder.dateView.setVisibility(0);
                        itemViewHolder.dateView.setText(sizeText);
                    }
                    String thumbnailPath = fileItem.thumbnailPath;
                    if (TextUtils.isEmpty(thumbnailPath) || pageCount == 0 || fileItem.size <= 0L) {
                        itemViewHolder.thumbnail.setImageDrawable(null);
                        TaskDispatcher taskDispatcher = this.taskRunner;
                        ItemTag itemTag = new ItemTag(this, fileItem, position);
                        taskDispatcher.executor.execute(new ImageLoadTask(taskDispatcher, fileItem, itemTag, position));
                    } else {
                        Glide.with(this.context).load(thumbnailPath).transition(DrawableTransitionOptions.withCrossFade()).into(itemViewHolder.thumbnail);
                    }
                }
                itemViewHolder.itemContainer.setOnClickListener(new SelectClickListener(this, position, fileItem, itemViewHolder));
                itemViewHolder.checkIcon.setOnClickListener(new ActionClickListener(2, this, fileItem));
                itemViewHolder.menuButton.setOnClickListener(new MenuClickListener(this, fileItem, itemViewHolder, 0));
                itemViewHolder.itemContainer.setOnLongClickListener(new SelectLongClickListener(this, fileItem));
                if (this.selectMode || this.categoryId == 14) {
                    if (fileItem.id == this.selectedId) {
                        this.highlightedPosition = position;
                        itemViewHolder.selectedIndicator.setVisibility(0);
                    } else {
                        itemViewHolder.selectedIndicator.setVisibility(8);
                    }
                    itemViewHolder.extraLayout.setVisibility(8);
                    if (this.pickMode != 0) {
                        itemViewHolder.dateView.setGravity(8388629);
                        ViewGroup.LayoutParams dateParams = itemViewHolder.dateView.getLayoutParams();
                        if (dateParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) dateParams;
                            itemViewHolder.dateView.setTextAlignment(6);
                            linearParams.gravity = 8388629;
                            linearParams.setMarginStart(0);
                            linearParams.setMarginEnd(this.endMargin);
                            itemViewHolder.dateView.setLayoutParams(linearParams);
                        }
                    }
                } else {
                    itemViewHolder.selectedIndicator.setVisibility(8);
                    itemViewHolder.extraLayout.setVisibility(0);
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        super.onBindViewHolder(itemViewHolder, position, list);
        if (!list.isEmpty()) {
            Object payload = list.get(0);
            if (payload instanceof Integer) {
                boolean favorite = ((Integer) payload).intValue() == 1;
                itemViewHolder.badgeIcon.setVisibility(favorite ? 0 : 4);
                return;
            }
            if (payload instanceof String) {
                String payloadText = (String) payload;
                if (this.checkPayload.equals(payloadText)) {
                    FileItem fileItem = this.items.get(position);
                    if (fileItem != null) {
                        if (fileItem.iconOnly) {
                            itemViewHolder.selectedOverlay.setVisibility(0);
                            itemViewHolder.thumbnail.setVisibility(4);
                        }
                        StringDecoder.decode("", "");
                        int pageCount = JsonHelper.getPageCount(fileItem.settingsJson);
                        if (pageCount < 0) {
                            pageCount = 0;
                        }
                        String pageText = pageCount > 999 ? StringDecoder.decode("", "") : "" + pageCount;
                        itemViewHolder.sizeView.setText(pageText);
                    }
                    return;
                }
                if (this.sizePayload.equalsIgnoreCase(payloadText)) {
                    FileItem fileItem = this.items.get(position);
                    if (fileItem != null) {
                        long size = fileItem.size;
                        Context context = this.context;
                        if (size > 0L) {
                            String sizeText = Formatter.formatShortFileSize(context, size);
                            itemViewHolder.dateView.setVisibility(0);
                            itemViewHolder.dateView.setText(sizeText);
                        }
                        if (!TextUtils.isEmpty(fileItem.thumbnailPath)) {
                            Glide.with(context).load(fileItem.thumbnailPath).transition(DrawableTransitionOptions.withCrossFade()).into(itemViewHolder.thumbnail);
                        }
                        int pageCount = JsonHelper.getPageCount(fileItem.settingsJson);
                        if (pageCount < 0) {
                            pageCount = 0;
                        }
                        String pageText = pageCount > 999 ? StringDecoder.decode("", "") : "" + pageCount;
                        itemViewHolder.sizeView.setText(pageText);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131558592, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        itemViewHolder.hiddenView = view.findViewById(2131363724);
        itemViewHolder.iconView = (ImageView) view.findViewById(2131362683);
        itemViewHolder.selectedIndicator = view.findViewById(2131363746);
        itemViewHolder.extraLayout = (LinearLayout) view.findViewById(2131362614);
        itemViewHolder.thumbnail = (ImageView) view.findViewById(2131362617);
        itemViewHolder.titleView = (TextView) view.findViewById(2131362611);
        itemViewHolder.checkIcon = (ImageView) view.findViewById(2131362616);
        itemViewHolder.menuButton = (ImageView) view.findViewById(2131362610);
        itemViewHolder.itemContainer = (RelativeLayout) view.findViewById(2131362615);
        itemViewHolder.subtitleView = (TextView) view.findViewById(2131362607);
        itemViewHolder.sizeView = (TextView) view.findViewById(2131362612);
        itemViewHolder.dateView = (TextView) view.findViewById(2131362618);
        itemViewHolder.selectedOverlay = (RelativeLayout) view.findViewById(2131362613);
        itemViewHolder.checkBox = (AppCompatCheckBox) view.findViewById(2131362606);
        itemViewHolder.badgeView = (TextView) view.findViewById(2131362623);
        itemViewHolder.badgeIcon = (ImageView) view.findViewById(2131362670);
        return itemViewHolder;
    }

    public final void addItem(FileItem fileItem) {
        if (!this.selectedIds.contains(fileItem.id)) {
            this.selectedItems.add(fileItem);
            this.selectedIds.add(Long.valueOf(fileItem.id));
        }
        StringDecoder.decode("", "");
        this.selectedIds.size();
        StringDecoder.decode("", "");
        this.selectedItems.size();
        synchronized (SyncLock.class) {
        }
        notifyDataSetChanged();
    }

    public final void removeItem(FileItem fileItem, int position) {
        if (this.selectedIds.contains(fileItem.id)) {
            this.selectedItems.remove(fileItem);
            this.selectedIds.remove(Long.valueOf(fileItem.id));
        }
        StringDecoder.decode("", "");
        this.selectedIds.size();
        StringDecoder.decode("", "");
        this.selectedItems.size();
        synchronized (SyncLock.class) {
        }
        notifyItemChanged(position);
    }

    public final void replaceItem(FileItem fileItem, int position) {
        if (position <= -1 || position >= this.items.size()) {
            return;
        }
        this.items.remove(position);
        this.items.add(position, fileItem);
        notifyDataSetChanged();
    }

    public final void setItems(ArrayList<FileItem> list, int pickMode) {
        this.pickMode = pickMode;
        ArrayList<FileItem> selected = this.selectedItems;
        if (list != null && list.size() > 0) {
            if (list.size() > selected.size()) {
                selected.clear();
                selected.addAll(list);
            } else if (list.size() == selected.size()) {
                selected.clear();
            }
        }
        this.selectedIds.clear();
        for (FileItem fileItem : selected) {
            this.selectedIds.add(Long.valueOf(fileItem.id));
        }
        notifyDataSetChanged();
    }

    public final void setHighlights(HashMap<String, CharSequence> map) {
        this.highlights.clear();
        if (map != null) {
            this.highlights.putAll(map);
        }
    }

    public interface ItemListener {
        void onItemClick(FileItem fileItem, int position);

        void onItemShare(FileItem fileItem);

        void onItemAction(FileItem fileItem, int position);

        void onItemSelected(FileItem fileItem);
    }

    /** The item's menu button: the list opens the item's actions. */
    public static final class MenuClickListener implements View.OnClickListener {
        public final FileListAdapter adapter;
        public final FileItem item;
        public final ItemViewHolder holder;
        public final int type;

        public MenuClickListener(FileListAdapter adapter, FileItem item, ItemViewHolder holder, int type) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (adapter.actionListener != null) {
                adapter.actionListener.onItemAction(item, holder.getAdapterPosition());
            }
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView badgeIcon;
        public TextView badgeView;
        public AppCompatCheckBox checkBox;
        public ImageView checkIcon;
        public TextView dateView;
        public LinearLayout extraLayout;
        public View hiddenView;
        public ImageView iconView;
        public RelativeLayout itemContainer;
        public ImageView menuButton;
        public TextView titleView;
        public RelativeLayout selectedOverlay;
        public View selectedIndicator;
        public TextView sizeView;
        public TextView subtitleView;
        public ImageView thumbnail;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}

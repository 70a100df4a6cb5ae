package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import app.analytics.AnalyticsEvents;
import app.ui.anim.ClickRunnable;
import app.base.ThemedActivity;
import app.imagecache.ImageCache;
import app.editor.callbacks.EditImageConfirmCallback;
import app.dispatch.StringUtils;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import app.export.DebugLog;
import app.export.PdfExporter;
import app.files.DialogConfig;
import app.listener.DialogCallback;
import app.prefs2.AppSettings;
import app.preview.PathUtils;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import tracking.EventLogger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.CropImageAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.EditImageAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.EditImageExitListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.GuideDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.OpenCameraClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ShowConfirmClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PageEventListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SwipeActionCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class EditImageActivity extends ThemedActivity implements View.OnClickListener {

    /** Hands the activity to the listeners of the "more" popup. */
    public static final class EditImageHandler {
        public final EditImageActivity activity;

        public EditImageHandler(EditImageActivity activity) {
            this.activity = activity;
        }
    }

    public final ArrayList<Image> images = new ArrayList<>();
    public int currentPosition = 0;

    public static final int INITIAL_POSITION = 0;
    public static int sharedState;
    public long albumId = -1L;
    public String sourcePath;
    public boolean isSaved = true;
    public int sourceType = -1;

    public AppCompatImageView backButton;
    public TextView titleText;
    public AppCompatImageView renameButton;
    public AppCompatImageView shareButton;
    public AppCompatImageView deleteButton;
    public ViewPager2 viewPager;
    public RecyclerView thumbnailList;
    public ImageView prevButton;
    public ImageView rotateButton;
    public ImageView rotateLeftButton;
    public ImageView nextButton;
    public TextView pageIndicator;
    public ImageView mirrorButton;
    public ImageView cropButton;
    public ImageView confirmButton;
    public CropImageAdapter pagerAdapter;
    public EditImageAdapter thumbnailAdapter;

    static {
        StringDecoder.decode("", "");
    }

    @Override
    public final void initViews() {
        backButton = findViewById(R.id.ly_search);
        titleText = findViewById(R.id.tv_name);
        renameButton = findViewById(R.id.tool1);
        shareButton = findViewById(R.id.tool2);
        deleteButton = findViewById(R.id.tool3);
        mirrorButton = findViewById(R.id.bt_vertical_flip);
        cropButton = findViewById(R.id.bt_crop);
        rotateButton = findViewById(R.id.bt_right);
        pageIndicator = findViewById(R.id.tv_number);
        viewPager = findViewById(R.id.pager_view);
        thumbnailList = findViewById(R.id.rv_page);
        confirmButton = findViewById(R.id.ibtn_edit_ok);
        findViewById(R.id.bt_horizontal_flip).setOnClickListener(this);
        findViewById(R.id.bt_vertical_flip2).setOnClickListener(this);
        findViewById(R.id.bt_crop2).setOnClickListener(this);
        findViewById(R.id.bt_right2).setOnClickListener(this);
        rotateLeftButton = findViewById(R.id.bt_left);

        prevButton = findViewById(R.id.ibtn_left);
        prevButton.setOnClickListener(this);
        nextButton = findViewById(R.id.ibtn_right);
        nextButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    public final void initData() {
        rotateLeftButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        mirrorButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        pagerAdapter = new CropImageAdapter();
        pagerAdapter.photoViews = new ConcurrentHashMap<>();
        pagerAdapter.activity = this;
        pagerAdapter.images = images;
        pagerAdapter.setHasStableIds(true);
        viewPager.setAdapter(pagerAdapter);
        StringDecoder.decode("", "");
        SyncLock.sync();
        try {
            viewPager.setCurrentItem(currentPosition);
            if (!hasCurrentImage()) return;
            titleText.setText(images.get(currentPosition).getName());
            int pos = currentPosition + 1;
            if (LocaleManager.isContextRtl(EditImageActivity.this)) {
                pageIndicator.setText(images.size() + StringDecoder.decode("", "") + pos);
            } else {
                pageIndicator.setText(pos + StringDecoder.decode("", "") + images.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringDecoder.decode("", "");
        SyncLock.sync();
        thumbnailAdapter = new EditImageAdapter(this);
        thumbnailAdapter.activity = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailList.setAdapter(thumbnailAdapter);
        StringDecoder.decode("", "");
        SyncLock.sync();
        thumbnailAdapter.updateImages(images, currentPosition);
        PageEventListener pageEventListener = new PageEventListener() {
            @Override
            public final void onPageSelected(int position) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            @Override
            public final void onPageRangeChanged(int fromPosition, int toPosition) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                ArrayList<Image> items = thumbnailAdapter.images;
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(items, i, i + 1);
                    }
                } else if (fromPosition >= toPosition + 1) {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(items, i, i - 1);
                    }
                }
                thumbnailAdapter.notifyItemMoved(fromPosition, toPosition);
                isSaved = false;
                currentPosition = toPosition;
                AnalyticsEvents.logEvent(EditImageActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public final void onPageReset() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                mHandler.sendEmptyMessage(71);
            }
        };
        SwipeActionCallback callback = new SwipeActionCallback(pageEventListener, 1);
        StringDecoder.decode("", "");
        SyncLock.sync();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(thumbnailList);
        StringDecoder.decode("", "");
        SyncLock.sync();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                if (LocaleManager.isContextRtl(EditImageActivity.this)) {
                    pageIndicator.setText(images.size() + StringDecoder.decode("", "") + (position + 1));
                } else {
                    pageIndicator.setText((position + 1) + StringDecoder.decode("", "") + images.size());
                }
                currentPosition = position;
                if (!hasCurrentImage()) return;
                titleText.setText(images.get(currentPosition).getName());
                thumbnailAdapter.selectedPosition = currentPosition;
                thumbnailAdapter.notifyDataSetChanged();
                scrollToPosition(currentPosition);
                updateNavButtons();
                AnalyticsEvents.logEvent(EditImageActivity.this, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }

        });

        boolean showEditGuide = AppSettings.getInstance(this).showGuide;
        int showEditTextFirst = EditSettings.getInstance(this).showEditTextFirst;
        // without the guide, only scroll the thumbnail list
        if (!showEditGuide && showEditTextFirst != 0) {
            scrollToPosition(currentPosition);
        } else { // show the guide dialog
            try {
                if (hasCurrentImage()) {
                    Image image = images.get(INITIAL_POSITION);
                    DialogCallback dialogCallback = new DialogCallback(this, 11);
                    GuideDialog guideDialog = new GuideDialog(this, R.style.DialogStyle);
                    guideDialog.setActivity(this);
                    guideDialog.cancelable = true;
                    guideDialog.canceledOnTouchOutside = true;
                    guideDialog.setImage(image);
                    guideDialog.setDialogListener(dialogCallback);
                    guideDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateNavButtons();
    }

    public final boolean hasCurrentImage() {
        int countImage = images.size() - 1;
        if (countImage < currentPosition) {
            return false;
        }
        return true;
    }

    /**
     * Closes the screen directly when nothing was changed, otherwise asks for confirmation first.
     */
    public final void onExitRequested() {
        DebugLog.getInstance().clear();
        if (isSaved) {
            finish();
        } else {
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.title = getResources().getString(R.string.alert);
            dialogConfig.positiveText = getResources().getString(R.string.exit);
            dialogConfig.negativeText = getResources().getString(R.string.cancel);
            dialogConfig.message = getResources().getString(R.string.edit_page_modify);
            WeakDialogHolder.showDialog(this, dialogConfig, new EditImageConfirmCallback(this));
        }
    }

    public final void scrollToPosition(int pos) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        thumbnailList.scrollToPosition(pos);
    }

    public final void saveStateAction(int type) {
        if (sourceType != 3) {
            PdfExporter.saveImagesAsNew(type, images, albumId, -1);
        }
    }

    public final void renameImage(String editSource) {
        try {
            if (!hasCurrentImage()) return;
            Image image = images.get(currentPosition);
            String name = image.getName().replace(StringDecoder.decode("", ""), "");
            RenameDialog3.RenameCallback callback = new RenameDialog3.RenameCallback() {
                @Override
                public final void onRename(String name) {
                    try {
                        if (!hasCurrentImage()) return;
                        Image image = images.get(currentPosition);
                        image.setName(name);
                        images.remove(currentPosition);
                        images.add(currentPosition, image);
                        titleText.setText(name);
                        isSaved = false;
                        pagerAdapter.notifyDataSetChanged();
                        saveStateAction(18);
                        AnalyticsEvents.logEvent(EditImageActivity.this, StringDecoder.decode("", ""), editSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            RenameDialog3 renameDialog = new RenameDialog3(this, name, callback);
            renameDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateNavButtons() {
        if (images.size() > 1) {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            if (currentPosition == 0) {
                prevButton.setEnabled(false);
                nextButton.setEnabled(true);
            } else if (currentPosition == images.size() - 1) {
                prevButton.setEnabled(true);
                nextButton.setEnabled(false);
            } else {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
            }
        } else {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            switch (resultCode) {
                case 102:
                case 103:
                case 104:
                    if (data != null) {
                        // update and save image
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        String imagePath = data.getStringExtra(StringDecoder.decode("", ""));
                        String name = data.getStringExtra(StringDecoder.decode("", ""));
                        boolean isFromCroppedResult = data.getIntExtra(StringDecoder.decode("", ""), -1) == 1;
                        if (isFromCroppedResult) {
                            if (!StringUtils.fileExists(imagePath)) {
                                StringDecoder.decode("", "");
                                synchronized (SyncLock.class) {}
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                return;
                            }
                            ArrayList<Image> cropImages = ImageCache.images;
                            images.clear();
                            images.addAll(cropImages);
                        }
                        int position = data.getIntExtra(StringDecoder.decode("", ""), 0);
                        currentPosition = position;
                        ConcurrentHashMap<Integer, PhotoView> photoViews = pagerAdapter.photoViews;
                        if (!photoViews.isEmpty() && photoViews.get(position) != null) {
                            EditImageActivity activity = pagerAdapter.activity;
                            if (activity != null) {
                                try {
                                    ((RequestBuilder) Glide.with(activity).load(imagePath).placeholder(2131624003))
                                            .into(photoViews.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!hasCurrentImage()) return;
                        Image image = images.get(position);
                        StringDecoder.decode("", "");
                        long id = image.getId();
                        if (!TextUtils.isEmpty(name)) {
                            titleText.setText(name);
                        } else {
                            name = image.getName();
                        }
                        Image newImage = new Image(id, name, image.getPath(), image.getCreateTime(), System.currentTimeMillis());
                        newImage.isSelected = image.isSelected;
                        newImage.setEndPath(imagePath);
                        if (!hasCurrentImage()) return;
                        images.remove(position);
                        images.add(position, newImage);
                        thumbnailAdapter.updateImages(images, position);
                        isSaved = false;
                        saveStateAction(19);
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                    }
                    break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_search:
                onExitRequested();
                break;
            case R.id.bt_left:
            case R.id.bt_right2: {
                AnalyticsEvents.logEvent(EditImageActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (!hasCurrentImage()) return;
                Image image = images.get(currentPosition);
                Intent mirrorIntent = new Intent(this, RotateImageActivity.class);
                mirrorIntent.putExtra(StringDecoder.decode("", ""), image);
                mirrorIntent.putExtra(StringDecoder.decode("", ""), currentPosition);
                mirrorIntent.putExtra(StringDecoder.decode("", ""), 3);
                startActivityForResult(mirrorIntent, 101);
                break;
            }
            case R.id.tool3: {
                String eventName = StringDecoder.decode("", "");
                String eventValue = StringDecoder.decode("", "");
                EventLogger.log(this, StringDecoder.decode("", ""), eventName, eventValue);
                EditImageHandler finalObj = new EditImageHandler(this);
                PopupDialog popupDialog = new PopupDialog(this);
                @SuppressLint("InflateParams") View popupview = LayoutInflater.from(this).inflate(R.layout.pop_more_layout, null);
                RelativeLayout addData = popupview.findViewById(R.id.rl_add_data);
                RelativeLayout sortData = popupview.findViewById(R.id.rl_sort_data);
                RelativeLayout deleteLayout = popupview.findViewById(R.id.rl_delete);
                addData.setOnClickListener(new OpenCameraClickListener(finalObj, popupDialog));
                sortData.setOnClickListener(new EditImageExitListener(finalObj, popupDialog));
                deleteLayout.setOnClickListener(new ShowConfirmClickListener(finalObj, popupDialog));
                popupDialog.setContentView(popupview);
                popupDialog.getDelegate().findViewById(R.id.popwindow_line_layout).setBackgroundColor(getApplicationContext().getResources().getColor(R.color.c_D2D2D2));
                boolean darkMode = AppSettings.getInstance(this).darkMode;
                popupDialog.setColors(getApplicationContext().getResources().getColor(R.color.c_EFF1F0),
                        getApplicationContext().getResources().getColor(R.color.cEEE3E0E0), darkMode, false);
                popupDialog.show();
                break;
            }
            case R.id.tool1:
                AnalyticsEvents.logEvent(EditImageActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                renameImage(StringDecoder.decode("", ""));
                break;
            case R.id.tool2: {
                AnalyticsEvents.logEvent(EditImageActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (!hasCurrentImage()) break;
                Image image2 = images.get(currentPosition);
                String pattern = getResources().getString(R.string.ch_time);
                DateFormat sdf = new SimpleDateFormat(pattern);
                String fileName = PathUtils.appendDecoded("QmonZw==", "y2PRkfee",
                        new StringBuilder().append(StringDecoder.decode("", ""))
                                .append(sdf.format(new Date())));

                String imagePath = image2.getPath();
                String endPath = image2.getEndPath();
                if (!TextUtils.isEmpty(endPath) && StringUtils.fileExists(endPath)) {
                    imagePath = endPath;
                }
                int id = (int) image2.getId();
                CaptureImageFile captureImageFile = new CaptureImageFile(id, image2.getName(), imagePath, 0, null, image2.getCreateTime(),
                        image2.getChangeTime(), StorageHelper.getInstance().getBaseDir() + fileName, true, false, 0);
                ArrayList<CaptureImageFile> scanNewImages = new ArrayList<>();
                scanNewImages.add(captureImageFile);
                Intent intent = new Intent(EditImageActivity.this, EdgeImageActivity.class);
                ImageCache.setCaptureFiles(scanNewImages);
                intent.putExtra(StringDecoder.decode("", ""), 0);
                intent.putExtra(StringDecoder.decode("", ""), currentPosition);
                intent.putExtra(StringDecoder.decode("", ""), true);
                intent.putExtra(StringDecoder.decode("", ""), albumId);
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.bt_crop:
            case R.id.bt_crop2: {
                AnalyticsEvents.logEvent(EditImageActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (!hasCurrentImage()) return;
                Image image3 = images.get(currentPosition);
                Intent cropIntent = new Intent(this, RotateImageActivity.class);
                cropIntent.putExtra(StringDecoder.decode("", ""), image3);
                cropIntent.putExtra(StringDecoder.decode("", ""), currentPosition);
                cropIntent.putExtra(StringDecoder.decode("", ""), 1);
                startActivityForResult(cropIntent, 101);
                break;
            }
            case R.id.bt_right:
            case R.id.bt_vertical_flip2: {
                AnalyticsEvents.logEvent(EditImageActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (!hasCurrentImage()) return;
                Image image = images.get(currentPosition);
                Intent rotateIntent = new Intent(this, RotateImageActivity.class);
                rotateIntent.putExtra(StringDecoder.decode("", ""), image);
                rotateIntent.putExtra(StringDecoder.decode("", ""), currentPosition);
                rotateIntent.putExtra(StringDecoder.decode("", ""), 2);
                startActivityForResult(rotateIntent, 101);
                break;
            }
            case R.id.bt_vertical_flip:
            case R.id.bt_horizontal_flip: {
                AnalyticsEvents.logEvent(EditImageActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (!hasCurrentImage()) return;
                Image image1 = images.get(currentPosition);
                Intent flipIntent = new Intent(this, RotateImageActivity.class);
                flipIntent.putExtra(StringDecoder.decode("", ""), image1);
                flipIntent.putExtra(StringDecoder.decode("", ""), currentPosition);
                flipIntent.putExtra(StringDecoder.decode("", ""), 0);
                startActivityForResult(flipIntent, 101);
                break;
            }
            case R.id.ibtn_edit_ok:
                if (ThrottledClickListener.isRepeatedView(v.getId())) {
                    return;
                }
                ExecutorManager.getSingleExecutor().execute(new ClickRunnable(this, 19));
                break;

            case R.id.ibtn_left: {
                if (ThrottledClickListener.isRepeatedViewWithin(v.getId(), 500L)) {
                    break;
                }
                if (currentPosition <= 0) {
                    break;
                }
                currentPosition = currentPosition - 1;
                viewPager.setCurrentItem(currentPosition);
            }
            break;

            case R.id.ibtn_right: {
                if (ThrottledClickListener.isRepeatedViewWithin(v.getId(), 500L)) {
                    break;
                }
                if (currentPosition >= images.size() - 1) {
                    break;
                }
                currentPosition = currentPosition + 1;
                viewPager.setCurrentItem(currentPosition);
            }
            break;
        }
    }

    @Override
    public final void onBackPressed() {
        onExitRequested();
    }

    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 70:
                    long pdfId = msg.arg1;
                    if (sourceType == 3) {        // into page list
                        Intent intent = new Intent(EditImageActivity.this, PageListActivity.class);
                        intent.putExtra(IgnoreEncrypt.getPdfIdKey(), pdfId);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(EditImageActivity.this, ImportImageActivity.class);
                        mIntent.putExtra(StringDecoder.decode("", ""), pdfId);
                        mIntent.putExtra(StringDecoder.decode("", ""), sourcePath);
                        mIntent.putExtra(StringDecoder.decode("", ""), sourceType);
                        startActivity(mIntent);
                        EventBus.getDefault().post(new ActionEvent(1));
                        finish();
                    }
                    break;
                case 71:
                    images.clear();
                    images.addAll(thumbnailAdapter.images);
                    pagerAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(currentPosition);
                    thumbnailAdapter.updateImages(images, currentPosition);
                    saveStateAction(18);
                    break;
            }
        }
    };

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ConcurrentHashMap<Integer, PhotoView> imagesDetail = pagerAdapter.photoViews;
        if (imagesDetail == null) {
            ArrayList<Image> allImages = ImageCache.images;
        } else {
            ConcurrentHashMap<Integer, PhotoView> imagesCache = ImageCache.photoViewCache;
            imagesCache.clear();
        }
        ArrayList<Image> imageCache = ImageCache.images;
        imageCache.clear();
        imageCache.addAll(images);
        outState.putLong(StringDecoder.decode("", ""), albumId);
        outState.putInt(StringDecoder.decode("", ""), currentPosition);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ConcurrentHashMap<Integer, PhotoView> imagesCache = ImageCache.photoViewCache;
        if (imagesCache != null) {
            pagerAdapter.photoViews.putAll(imagesCache);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent data = getIntent();
        sourceType = data.getIntExtra(StringDecoder.decode("", ""), -1);
        data.getStringExtra(StringDecoder.decode("", ""));
        if (savedInstanceState != null && savedInstanceState.containsKey(StringDecoder.decode("", ""))) {
            ArrayList<Image> imagesArr = ImageCache.images;
            albumId = savedInstanceState.getLong(StringDecoder.decode("", ""), -1L);
            currentPosition = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
            if (imagesArr != null && imagesArr.size() > 0) {
                images.clear();
                images.addAll(imagesArr);
            }
        } else {
            ArrayList<Image> cacheImages = ImageCache.images;
            if (cacheImages != null && cacheImages.size() > 0) {
                images.clear();
                images.addAll(cacheImages);
            }
            sourcePath = data.getStringExtra(StringDecoder.decode("", ""));
            currentPosition = data.getIntExtra(StringDecoder.decode("", ""), 0);
            albumId = data.getLongExtra(StringDecoder.decode("", ""), -1L);
        }
        saveStateAction(18);
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logEvent(EditImageActivity.this, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }
}

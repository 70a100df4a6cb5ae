package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import actions.ScrollToPositionRunnable;
import app.picker.grid.ImageGridAdapter2;
import app.picker.grid.ImagePreviewPagerAdapter;
import app.analytics.AnalyticsEvents;
import app.ui.anim.AnimationUpdateListener;
import app.ui.anim.ScaleUpdateListener;
import base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.imagecache.ImageCache;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import events.PickerEvent;
import app.preview.PathUtils;
import app.dispatch.BuilderAppender;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyViewPager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.WrapContentLinearLayoutManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DeviceUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.B_2;

public class PickerImagePreviewActivity extends BaseActivity implements View.OnClickListener, ImageGridAdapter2.ImageClickCallback {

    public static final int DEFAULT_PAGE;
    public boolean isPageScrolling;
    public ConstraintLayout.LayoutParams bottomLayoutParams;
    public AnimatorSet animatorSet;
    public TextView confirmButton;
    public LinearLayout selectLayout;
    public ImagePreviewPagerAdapter pagerAdapter;
    public ImageGridAdapter2 previewAdapter;
    public TextView titleView;
    public ImageView backButton;
    public AppCompatCheckBox checkBox;
    public MyViewPager viewPager;
    public TextView pageCounter;
    public RecyclerView recyclerView;
    public int currentIndex = 0;
    public long imageId = -1;
    public boolean isEdgeMode = false;
    public int mode;
    public String sourceTag;
    public ViewGroup rootLayout;
    public ArrayList imageList = new ArrayList<>();
    public ArrayList selectedList = new ArrayList<>();
    public boolean isAnimating = false;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (message.what == 20) {
                if (mode == 11) {
                    selectedList.clear();
                    ImageSelection imageSelection = ImageSelection.getInstance(PickerImagePreviewActivity.this);
                    Image[] images = imageSelection.imageSlots;
                    for (int i = 0; i < images.length; i++) {
                        Image image = images[i];
                        if (image != null) {
                            selectedList.add(image);
                            images[i] = null;
                        }
                    }
                }
                ImageSelection imageSelection = ImageSelection.getInstance(PickerImagePreviewActivity.this);
                ArrayList arrayList = selectedList;
                imageSelection.setSelectedImages(arrayList);

                long imageId = message.arg1;

                Intent intent = new Intent(PickerImagePreviewActivity.this, FilterImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), imageId);
                intent.putExtra(StringDecoder.decode("", ""), 1);
                intent.putExtra(StringDecoder.decode("", ""), sourceTag);
                PickerImagePreviewActivity.this.startActivity(intent);
                PickerImagePreviewActivity.this.finish();
                EventBus.getDefault().post(new PickerEvent(1));
            }
        }
    };

    static {
        DEFAULT_PAGE = 0;
        StringDecoder.decode("", "");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_picker_image_preview;
    }

    @Override
    public final void initViews() {
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_view);
        checkBox = findViewById(R.id.check_box);
        viewPager = findViewById(R.id.img_viewpager);
        recyclerView = findViewById(R.id.rv_selected_images);
        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setText(getString(R.string.save_1) + StringDecoder.decode("", ""));
        confirmButton.setBackgroundResource(R.drawable.bg_shape_round15_gray_4);
        selectLayout = findViewById(R.id.ll_select);
        selectLayout.setOnClickListener(this);
        pageCounter = findViewById(R.id.page_counter);
        rootLayout = findViewById(R.id.root_layout);
    }

    @Override
    public final void initData() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        confirmButton.setClickable(false);
        pagerAdapter = new ImagePreviewPagerAdapter(this, imageList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setEnableScroll(true);
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isPageScrolling = false;
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isPageScrolling = true;
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                updatePageInfo(position);
                currentIndex = position;
                if (isPageScrolling) {
                    AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        });
        viewPager.setCurrentItem(currentIndex);
        updateConfirmButton(selectedList.size());
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, 0, false);
        previewAdapter = new ImageGridAdapter2(this, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(previewAdapter);
    }

    public final void updatePageInfo(int index) {
        if (imageList == null || index < imageList.size()) {
            Image image = (Image) imageList.get(index);
            if (selectedList.contains(image)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            if (image.isLoadFailed() || image.isUnavailable()) {
                pageCounter.setTextColor(getResources().getColor(R.color.dark_red));
                checkBox.setChecked(false);
            } else {
                if (DeviceUtils.DeviceHelper.isNightMode(this)) {
                    pageCounter.setTextColor(getResources().getColor(R.color.letter_light));
                } else {
                    pageCounter.setTextColor(getResources().getColor(R.color.color323b44));
                }
            }
            if (LocaleManager.isContextRtl(this)) {
                titleView.setText(imageList.size() + StringDecoder.decode("", "") + (index + 1));
            } else {
                titleView.setText((index + 1) + StringDecoder.decode("", "") + imageList.size());
            }

        }

    }

    public final void saveAndFinish() {
        AnalyticsEvents.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        Intent intent = new Intent();
        ArrayList list = new ArrayList<>(selectedList);

        ImageSelection imageSelection = ImageSelection.getInstance(this);

        ArrayList importedImages = imageSelection.importedImages;
        importedImages.clear();
        importedImages.addAll(list);

        setResult(22, intent);
        finish();
    }

    public final void hideBottomBar() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(getResources().getDimensionPixelSize(R.dimen.picker_preview_bottom_layout), -getResources().getDimensionPixelSize(R.dimen.dimen100));
        ofInt.setDuration(300);
        ofInt.addUpdateListener(new AnimationUpdateListener(this, 1));
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 1.0f, 0.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
            }
        });
        ofFloat.setDuration(300);
        animatorSet = new AnimatorSet();
        animatorSet.play(ofInt).with(ofFloat);
        animatorSet.start();
    }

    public final void updateConfirmButton(int count) {
        if (count > 0) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(getString(R.string.save_1) + StringDecoder.decode("", "") + count + StringDecoder.decode("", ""));

            // The two-image mode can only continue with exactly two selected images
            if (mode == 11 && count != 2) {
                confirmButton.setBackgroundResource(R.drawable.bg_shape_round15_gray_4);
                confirmButton.setClickable(false);
            } else {
                confirmButton.setBackgroundResource(R.drawable.bg_shape_round15_btn_bg);
                confirmButton.setClickable(true);
            }

        } else {
            confirmButton.setText(getString(R.string.save_1) + StringDecoder.decode("", ""));
            confirmButton.setBackgroundResource(R.drawable.bg_shape_round15_gray_4);
            confirmButton.setClickable(false);
        }
    }

    public final void showBottomBar() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(-getResources().getDimensionPixelSize(R.dimen.dimen100), getResources().getDimensionPixelSize(R.dimen.picker_preview_bottom_layout));
        ofInt.setDuration(300);
        ofInt.addUpdateListener(new ScaleUpdateListener(this, 1));
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 0.0f, 1.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                if (isAnimating) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        ofFloat.setDuration(250);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ofFloat).with(ofInt);
        animatorSet.start();
    }

    @Override
    public final void onBackPressed() {
        saveAndFinish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back_button:
                saveAndFinish();
                return;
            case R.id.confirm_button:
                if (isEdgeMode) {
                    Intent intent = new Intent(PickerImagePreviewActivity.this, EdgeImageActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), imageId);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    intent.putExtra(StringDecoder.decode("", ""), false);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    ArrayList list = new ArrayList<>(ImageCache.captureFiles);


                    for (int i = 0; i < selectedList.size(); i++) {

                        Image image = (Image) selectedList.get(i);
                        String format = new SimpleDateFormat(getResources().getString(R.string.date_format)).format(new Date());
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", ""));
                        sb.append(format);
                        BuilderAppender.appendJoinedAndInt(i, "Xw==", "ux1UoWKs", sb);
                        String path = PathUtils.appendDecoded("fGoeZw==", "j6kW0y7P", sb);
                        list.add(new CaptureImageFile(i, image.getName(), image.getPath(), 0, null, image.getCreateTime(), image.getChangeTime(), StorageHelper.getInstance().getRootDirectoryPath() + path, false, false, 0));

                    }

                    if (B_2.r(PickerImagePreviewActivity.this)) {
                        ImageCache.setCaptureFiles(list);
                        intent.putExtra(StringDecoder.decode("", ""), list.size() - 1);
                        intent.putExtra(StringDecoder.decode("", ""), mode);
                        intent.putExtra(StringDecoder.decode("", ""), 0);
                        startActivity(intent);
                        finish();
                        EventBus.getDefault().post(new PickerEvent(1));
                        if (mode != 0) {
                            EventBus.getDefault().post(new PickerEvent(2));
                        }
                        return;
                    }
                    return;
                }

                try {
                    if (selectedList.size() <= 1) {
                        AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (selectedList.size() <= 20) {
                        AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    Message message = Message.obtain();
                    message.what = 20;
                    message.arg1 = (int) imageId;
                    handler.handleMessage(message);

                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }


            case R.id.ll_select:

                if (ThrottledClickListener.isRepeatedViewWithin(selectLayout.getId(), 350)) {
                    return;
                }
                try {

                    if (animatorSet != null && animatorSet.isRunning()) {
                        return;
                    }
                    if (imageList != null && currentIndex >= imageList.size()) {
                        return;
                    }

                    Image image = (Image) imageList.get(currentIndex);
                    if (!image.isLoadFailed() && !image.isUnavailable()) {
                        if (checkBox.isChecked()) {
                            AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                            checkBox.setChecked(false);
                            selectedList.remove(selectedList.indexOf(image));
                            previewAdapter.setImages(selectedList);

                            if (mode == 11) {
                                ImageSelection imageSelection = ImageSelection.getInstance(PickerImagePreviewActivity.this);
                                Image[] images = imageSelection.imageSlots;
                                if (images[0] != null && images[0].getId() == image.getId()) {
                                    images[0] = null;
                                }
                                if (images[1] != null && images[1].getId() == image.getId()) {
                                    images[1] = null;
                                }
                            }
                            if (selectedList.isEmpty()) {
                                isAnimating = false;
                                hideBottomBar();
                            }
                        } else {
                            AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            if (mode == 11) {
                                ImageSelection imageSelection = ImageSelection.getInstance(PickerImagePreviewActivity.this);
                                Image[] images = imageSelection.imageSlots;
                                if (images[0] != null && images[1] != null) {
                                    MessageUtils.showMessageToast(PickerImagePreviewActivity.this, getResources().getString(R.string.max_select_count, StringDecoder.decode("", "")));
                                    return;
                                } else if (images[0] == null) {
                                    images[0] = image;
                                } else {
                                    images[1] = image;
                                }
                            }

                            checkBox.setChecked(true);
                            selectedList.add(image);
                            previewAdapter.setImages(selectedList);
                            if (!isAnimating && selectedList.size() == 1) {
                                isAnimating = true;
                                showBottomBar();
                            }
                        }
                        updateConfirmButton(selectedList.size());
                        int lastPosition = selectedList.size() - 1;
                        if (lastPosition >= 0) {
                            recyclerView.post(new ScrollToPositionRunnable(this, lastPosition));
                        }
                    } else {
                        MessageUtils.showMessageToast(PickerImagePreviewActivity.this, getResources().getString(R.string.picture_not_available));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasCrashed) {
            return;
        }
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            ImageSelection imageSelection = ImageSelection.getInstance(this);
            imageList = imageSelection.recentImages;

            selectedList = ImageSelection.getInstance(this).importedImages;
        } else {
            imageList.clear();
            imageList.addAll(ImageCache.imageList);
            selectedList.clear();
            selectedList.addAll(ImageCache.selectedImages);
        }
        if (intent != null) {
            currentIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            imageId = intent.getLongExtra(StringDecoder.decode("", ""), -1);
            isEdgeMode = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            sourceTag = intent.getStringExtra(StringDecoder.decode("", ""));
            mode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        }

        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }

        ArrayList list = new ArrayList<>(imageList);
        List list2 = pagerAdapter.images;
        list2.clear();
        list2.addAll(list);
        pagerAdapter.notifyDataSetChanged();
        previewAdapter.setImages(selectedList);
        viewPager.setCurrentItem(currentIndex);
        updateConfirmButton(selectedList.size());
        updatePageInfo(currentIndex);

        bottomLayoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        if (!selectedList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            bottomLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.picker_preview_bottom_layout);
            recyclerView.setLayoutParams(bottomLayoutParams);
        }

        AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ImageSelection imageSelection = ImageSelection.getInstance(this);
        imageSelection.recentImages.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ArrayList arrayList = selectedList;
        ArrayList selectedImages = ImageCache.selectedImages;
        selectedImages.clear();
        selectedImages.addAll(arrayList);

        ArrayList arrayList2 = imageList;
        ArrayList imageList = ImageCache.imageList;
        imageList.clear();
        imageList.addAll(arrayList2);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onImagesSelected(Image image, int size, ArrayList list) {
        AnalyticsEvents.logEvent(PickerImagePreviewActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        List list2 = imageList;
        if (list2 != null && list2.size() > currentIndex) {
            selectedList.clear();
            selectedList.addAll(list);
            updateConfirmButton(size);
            if (image.equals(imageList.get(currentIndex))) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }

            ImageSelection imageSelection = ImageSelection.getInstance(this);
            Image[] images2 = imageSelection.imageSlots;
            for (int i2 = 0; i2 < images2.length; i2++) {
                Image image2 = images2[i2];
                if (image2 != null && image2.getId() == image.getId()) {
                    images2[i2] = null;
                }
            }
            if (selectedList.isEmpty()) {
                isAnimating = false;
                hideBottomBar();
            }
        }
    }
}

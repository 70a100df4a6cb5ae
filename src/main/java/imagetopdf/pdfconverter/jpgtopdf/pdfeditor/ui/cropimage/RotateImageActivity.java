package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zj.zjeditimage.myview.CropContainerView;
import com.zj.zjeditimage.myview.TransformImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.base.ThemedActivity;
import app.editor.callbacks.ComposeBitmapTask;
import app.editor.callbacks.FitImageTask;
import app.image.io.StringDecoder;
import imagefilter.BitmapCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.RotateFilterImageRVAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.AdjustSettingView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.CustomGraffityView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.TextStickerView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;

/**
 * Edits one page: rotate, flip and crop it in the transform view, put text on it, filter it. The
 * page comes from EditImageActivity (the image, its position and the mode: 0 flip, 1 crop,
 * 2 rotate, 3 mirror) and goes back to it as a new file with result 102.
 */
public class RotateImageActivity extends ThemedActivity implements View.OnClickListener {
    public static int INIT_MARKER;

    // crop and rotate
    public CropContainerView cropContainer;
    public TransformImageView cropView;
    /**
     * Set by the crop view's apply callback. Until then, rotate, flip and confirm stay disabled,
     * and confirm returns at once.
     */
    public boolean transformReady;
    public File sourceFile;
    public Bitmap sourceBitmap;
    public Bitmap currentBitmap;
    public int mode;
    public int position;
    /**
     * Set from the start of a save until its error; a confirm while it is set is ignored.
     */
    public boolean processing;

    // picture and text layers
    public ViewGroup imageContainer;
    public ImageView drawImageView;
    public CustomGraffityView graffityView;
    public FrameLayout stickerContainer;
    public View displayArea;
    /**
     * Insertion-ordered. While any sticker remains, confirm first merges the stickers into the
     * picture and returns.
     */
    public final LinkedHashMap<Long, TextStickerView> textStickerViews = new LinkedHashMap<>();
    public TextStickerView textStickerView;
    public TextStickerView selectedTextSticker;
    public TextInputDialog textInputDialog;
    public boolean textMode;
    public boolean textAddedLogged;
    public int unselectedCount;
    public int fontSize;
    public String textColor;

    // bars and tools
    public View topBarLayout;
    public View toolsPanel;
    public View bottomMenuLayout;
    public View textEditPanel;
    public View textStylePanel;
    public TextView fontSizeText;
    public SeekBar fontSizeSeekBar;
    public View confirmButton;
    public ImageView rotateIcon;
    public ImageView flipIcon;
    public ImageView textIcon;
    public ImageView drawIcon;
    public TextView textToolLabel;
    public HorizontalScrollView scrollView;
    public View selectedView;

    // filters
    public AdjustSettingView adjustSettingView;
    public RotateFilterImageRVAdapter filterAdapter;
    public final FilterHelper filterHelper = new FilterHelper();

    /** 0: this screen sets its content and finds its views in onCreate itself. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_image);
        cropContainer = findViewById(R.id.rotate_crop_container);
        imageContainer = findViewById(R.id.rotate_image_container);
        drawImageView = findViewById(R.id.rotate_draw_image);
        graffityView = findViewById(R.id.rotate_graffity);
        stickerContainer = findViewById(R.id.rotate_sticker_container);
        displayArea = findViewById(R.id.rotate_display_area);
        topBarLayout = findViewById(R.id.rotate_top_bar);
        toolsPanel = findViewById(R.id.rotate_tools_panel);
        bottomMenuLayout = findViewById(R.id.rotate_bottom_menu);
        textEditPanel = findViewById(R.id.rotate_text_edit_panel);
        textStylePanel = findViewById(R.id.rotate_text_style_panel);
        fontSizeText = findViewById(R.id.rotate_font_size);
        fontSizeSeekBar = findViewById(R.id.rotate_font_size_seek);
        confirmButton = findViewById(R.id.rotate_confirm);
        rotateIcon = findViewById(R.id.rotate_icon_rotate);
        flipIcon = findViewById(R.id.rotate_icon_flip);
        textIcon = findViewById(R.id.rotate_icon_text);
        drawIcon = findViewById(R.id.rotate_icon_draw);
        textToolLabel = findViewById(R.id.rotate_text_label);
        scrollView = findViewById(R.id.rotate_tools_scroll);
        adjustSettingView = findViewById(R.id.rotate_adjust_setting);
        findViewById(R.id.rotate_back).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        flipIcon.setOnClickListener(this);
        textIcon.setOnClickListener(this);
        drawIcon.setOnClickListener(this);

        EditSettings settings = EditSettings.getInstance(this);
        fontSize = settings.textSize;
        textColor = settings.textColor;

        Intent intent = getIntent();
        Serializable extra = intent.getSerializableExtra(StringDecoder.decode("", ""));
        // A missing extra, or one that is not an Image, leaves sourceFile null, and the screen
        // then closes before any view work.
        if (extra instanceof Image) {
            sourceFile = new File(((Image) extra).getPath());
        }
        // Both extras default to 0 when absent, so a page sent without a mode opens unturned.
        position = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        mode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        if (sourceFile == null) {
            finish();
            return;
        }
        setupCropView();
        configureCropView();
        // The millisecond prefix keeps each edit's output in the cache apart from earlier edits of
        // the same file, as in "1234_scan.jpg".
        String outputName = System.currentTimeMillis() + "_" + sourceFile.getName();
        cropView.k(Uri.fromFile(sourceFile), Uri.fromFile(new File(getCacheDir(), outputName)),
                bitmap -> {
                    // The opening turn is applied only here, after the picture has arrived, and
                    // only once the bitmap is stored and shown.
                    setSourceBitmap(bitmap);
                    showBitmap(bitmap);
                    applyRotation(mode);
                });
    }

    /** Takes the transform view of the container as the crop view. */
    public void setupCropView() {
        cropView = cropContainer.getCropImageView();
    }

    /** Sets the crop view up for free rotation with the picture kept inside the view. */
    public void configureCropView() {
        cropView.setTargetAspectRatio(0.0F);
        cropView.setImageToWrapCropBounds(true);
        cropView.setApplyCallback(() -> {
            // Only this callback sets transformReady, so the tools wait until the transform view
            // holds the picture.
            transformReady = true;
            refreshState();
        });
    }

    /** Enables the tools once the transform view holds a picture. */
    public void refreshState() {
        // Confirm needs a loaded picture and no save in flight; rotate and flip need only the
        // picture.
        confirmButton.setEnabled(transformReady && !processing);
        rotateIcon.setEnabled(transformReady);
        flipIcon.setEnabled(transformReady);
    }

    /** Puts the tool bar back after a text or filter step. */
    public void refreshUi() {
        toolsPanel.setVisibility(View.VISIBLE);
        bottomMenuLayout.setVisibility(View.VISIBLE);
        refreshState();
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        currentBitmap = bitmap;
    }

    /** Shows the picture in the picture layer, sized to the container. */
    public void showBitmap(Bitmap bitmap) {
        // Posted to the container's queue so the fit runs once the container has been laid out and
        // has a size.
        imageContainer.post(new FitImageTask(this, bitmap));
    }

    /** Applies the turn the page was opened for: 2 a quarter turn right, 3 a quarter turn left; other modes keep it. */
    public void applyRotation(int mode) {
        if (mode == 2) {
            cropView.postRotate(90.0F);
        } else if (mode == 3) {
            cropView.postRotate(-90.0F);
        }
        refreshState();
    }

    public void onFilterBitmapReady(Bitmap bitmap) {
        // A null result keeps the picture shown before.
        if (bitmap != null) {
            currentBitmap = bitmap;
            drawImageView.setImageBitmap(bitmap);
        }
    }

    /** Leaves text mode: the text panels go, the tools come back. */
    public void exitTextMode() {
        textMode = false;
        textEditPanel.setVisibility(View.GONE);
        textStylePanel.setVisibility(View.GONE);
        topBarLayout.setVisibility(View.VISIBLE);
        textToolLabel.setTextColor(Color.WHITE);
        refreshUi();
    }

    /** Shows the size and colour of the selected text in the text panel. */
    public static void updateTextPanel(RotateImageActivity activity, int size, String color) {
        activity.textEditPanel.setVisibility(View.VISIBLE);
        activity.textStylePanel.setVisibility(View.VISIBLE);
        updateTextStyle(activity, size, color);
    }

    /** Makes size and colour the current text style and saves them. */
    public static void updateTextStyle(RotateImageActivity activity, int size, String color) {
        activity.fontSize = size;
        activity.textColor = color;
        activity.fontSizeText.setText(String.valueOf(size));
        EditSettings settings = EditSettings.getInstance(activity);
        // Also stored in EditSettings, so onCreate of the next edit starts with this size and
        // colour.
        settings.textSize = size;
        settings.textColor = color;
        settings.save(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rotate_back) {
            finish();
        } else if (id == R.id.rotate_icon_rotate) {
            cropView.postRotate(90.0F);
        } else if (id == R.id.rotate_icon_flip) {
            cropView.postRotate(180.0F);
        } else if (id == R.id.rotate_icon_text) {
            if (textInputDialog == null) {
                // Created once and reused for every later text.
                textInputDialog = new TextInputDialog(this, new TextStickerCallback(this));
            }
            // Opens empty in the current text colour, for a new sticker.
            textInputDialog.openWithText("", textColor, false);
        } else if (id == R.id.rotate_icon_draw) {
            // the strokes go onto the picture as it shows, in the picture view's place
            graffityView.setLayoutParams(new FrameLayout.LayoutParams((FrameLayout.LayoutParams) drawImageView.getLayoutParams()));
            // The scaled copy is a mutable ARGB_8888 bitmap, which drawing on it needs. The
            // picture view must be laid out first: a width or height of 0 makes createScaledBitmap
            // throw.
            graffityView.setSrcBitmap(Bitmap.createScaledBitmap(cropView.getImageBitmap(), drawImageView.getWidth(), drawImageView.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true));
            graffityView.setVisibility(View.VISIBLE);
        } else if (id == R.id.rotate_confirm) {
            // Ignores confirm while a save runs or before a picture is loaded.
            if (processing || !transformReady) {
                return;
            }
            // Strokes were drawn: the drawn bitmap replaces the picture, scaled back to the
            // picture's size. The strokes are then cleared so a repeated confirm does not apply
            // them twice.
            if (!graffityView.getSavePath().isEmpty()) {
                Bitmap base = cropView.getImageBitmap();
                cropView.setImageBitmap(Bitmap.createScaledBitmap(graffityView.srcBitmap, base.getWidth(), base.getHeight(), true));
                graffityView.getSavePath().clear();
            }
            if (!textStickerViews.isEmpty()) {
                // the stickers go onto the picture first; the task clicks confirm again
                imageContainer.post(new ComposeBitmapTask(this, true));
                return;
            }
            // Set before the dialog shows, so further taps are refused until the save ends.
            processing = true;
            ProgressDialogHelper dialog = new ProgressDialogHelper(this, 17);
            dialog.showDialog(this);
            new SaveHandler(dialog).save();
        }
    }

    /** Saves the transformed picture and hands it back to the editor. */
    public final class SaveHandler {
        public final ProgressDialogHelper dialog;

        public SaveHandler(ProgressDialogHelper dialog) {
            this.dialog = dialog;
        }

        public void save() {
            cropView.saveBitmap(Bitmap.CompressFormat.PNG, new app.io.UriResultListener() {
                @Override
                public void onError(Throwable throwable) {
                    // Only the error path clears processing, so confirm works again after a failed
                    // save.
                    runOnUiThread(new app.background.TaskRunnable2(6, new SaveCallback(), dialog));
                    processing = false;
                }

                @Override
                public void onUriReady(Uri uri) {
                    // The result carries the saved file's path, the source file's name and the
                    // page position.
                    Intent data = new Intent();
                    data.putExtra(StringDecoder.decode("", ""), uri.getPath());
                    data.putExtra(StringDecoder.decode("", ""), sourceFile.getName());
                    data.putExtra(StringDecoder.decode("", ""), position);
                    setResult(102, data);
                    runOnUiThread(new FinishRotateRunnable(new SaveResultCallback(
                            new RotateResultCallback(RotateImageActivity.this, dialog, mode))));
                }
            });
        }

        /** Closes the screen once the picture is saved. */
        public final class SaveResultCallback {
            public final RotateResultCallback owner;

            public SaveResultCallback(RotateResultCallback owner) {
                this.owner = owner;
            }
        }
    }

    /** Tells the user that the picture could not be stored. */
    public final class SaveCallback {
        public final RotateImageActivity outer = RotateImageActivity.this;
    }

    /** Runs the page filters of this screen on the current picture. */
    public final class FilterHelper {
        public final ArrayList<BaseGroupAiFilter> groups = new ArrayList<>();

        /** Filters the picture with the group and hands the result on. */
        public void applyFilter(BaseGroupAiFilter group, BitmapCallback callback) {
            // Every filter starts from sourceBitmap, not currentBitmap, so filters replace one
            // another rather than stack.
            group.updateBitmap(sourceBitmap);
            Bitmap result = group.applyGpuFilters();
            // The result is reported as final progress first, then as completion.
            callback.onProgress(result, true);
            callback.onComplete(result);
        }

        /** Filters the picture for a preview; isFinal marks the last value of a drag. */
        public void previewFilter(BaseGroupAiFilter group, BitmapCallback callback, boolean isFinal) {
            group.updateBitmap(sourceBitmap);
            callback.onProgress(group.applyGpuFilters(), isFinal);
        }
    }
}

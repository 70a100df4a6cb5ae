/*
 * Keeps a working list of captured pages in step with a pager, a per-page crop flag list and the
 * title, counter and crop-switch views. initData copies the shared capture list, builds the flags
 * and the pager adapter, and starts corner finding on a worker thread when any page asks for it.
 * Worker threads reach the views only through refreshUi, which reposts itself to the main looper
 * through the handler. While corners are being found, onClick ignores every button except back.
 * Confirming runs one of three worker tasks, chosen by flags read from the launching intent.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import analytics.Analytics;
import app.base.ThemedActivity;
import app.crop.CropCorners;
import app.files.DialogConfig;
import app.image.io.StringDecoder;
import app.imagecache.ImageCache;
import app.task.ShareViewClickListener;
import app.ui.handlers.EdgeImageDeleteHandler;
import app.ui.handlers.EdgeImageExitListener;
import app.ui.handlers.EdgeImageRenameListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter.CropPagerAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

/**
 * Edge screen: the pages that were captured or picked, one per page of a pager, each with its
 * document corners (found automatically, or dragged by hand). The user renames, rotates, deletes
 * pages, switches a page between the automatic crop and the whole image, and confirms; the pages
 * then go back to the screen that opened this one.
 */
public class EdgeImageActivity extends ThemedActivity implements View.OnClickListener {
    public static final String EXTRA_FROM_FILTER_KEY = StringDecoder.decode("", "");

    /** Refresh the current page's title, counter and crop switch. */
    private static final int MSG_REFRESH_CURRENT = 52;

    /**
     * The working list of pages. In a camera batch its last entry is the action page. The entries
     * of autoCropFlags line up with it index for index.
     */
    public final ArrayList<CaptureImageFile> captureFiles = new ArrayList<>();
    /** Per page: true when the page shows the whole image and the switch offers the automatic crop. */
    public final ArrayList<Boolean> autoCropFlags = new ArrayList<>();
    /** One entry per page whose automatic crop has been worked out. */
    public final ArrayList<Boolean> doneFlags = new ArrayList<>();

    /**
     * Built on its own copy of captureFiles, so removals from captureFiles reach the pager only
     * when updateViews is called with reloadPages set.
     */
    public CropPagerAdapter adapter;
    public ViewPager2 viewPager;
    public TextView titleView;
    public TextView pageCounter;
    public ImageView toggleIcon;
    public TextView toggleLabel;
    public View tipView;
    public ProgressDialogHelper progressDialog;

    /**
     * Bound to the main looper, so a refresh posted from a worker thread runs where the views may
     * be touched. Any other message returns false and is left unhandled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_REFRESH_CURRENT) {
            refreshUi();
            return true;
        }
        return false;
    });

    /**
     * Mirrors autoCropFlags at currentIndex. Only refreshUi sets it.
     */
    public boolean autoCropEnabled;
    /**
     * If this, renamed or reordered is true, back asks before discarding instead of closing at
     * once.
     */
    public boolean modified;
    public boolean renamed;
    public boolean reordered;
    public boolean fromCamera;
    public boolean isBatch;
    public boolean selectionMode;
    public boolean returnResult;
    public boolean hasRequest;
    public boolean pendingLoad;
    /**
     * While true, onClick ignores every button except back. It is cleared by onAutoCropDone, or by
     * updateCropPage for the current page.
     */
    public boolean isAutoCropping;

    public int mode;
    public int currentIndex;
    public int requestCode;
    /**
     * Set to the page that was current when the corner-finding task started.
     */
    public int autoCropIndex = -1;
    public int pendingIndex = -1;
    public int rotation;
    public int entryType;
    public int pickerMode;
    public int pageIndex;
    public long taskId;

    public String pageType = "";
    public String requestSource = "";
    public String resultSource = "";

    /** Hands a result of another screen back to this one. */
    public static final class ResultCallback {
        public final EdgeImageActivity outer;

        public ResultCallback(EdgeImageActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edge_image;
    }

    @Override
    public void bindViews() {
        viewPager = findViewById(R.id.edge_view_pager);
        titleView = findViewById(R.id.edge_title);
        pageCounter = findViewById(R.id.edge_page_counter);
        toggleIcon = findViewById(R.id.edge_toggle_icon);
        toggleLabel = findViewById(R.id.edge_toggle_label);
        tipView = findViewById(R.id.edge_tip);
        findViewById(R.id.edge_back).setOnClickListener(this);
        findViewById(R.id.edge_confirm).setOnClickListener(this);
        findViewById(R.id.edge_toggle).setOnClickListener(this);
        findViewById(R.id.edge_rotate).setOnClickListener(this);
        findViewById(R.id.edge_delete).setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without an intent every field keeps its default: flags false, taskId -1, indices 0 and
        // strings empty.
        Intent intent = getIntent();
        if (intent != null) {
            fromCamera = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            isBatch = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            selectionMode = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            returnResult = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            hasRequest = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
            taskId = intent.getLongExtra(StringDecoder.decode("", ""), -1L);
            mode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            currentIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            requestCode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            entryType = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            pickerMode = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            // String extras replace the empty defaults only when present. A single source value
            // fills both requestSource and resultSource.
            String type = intent.getStringExtra(StringDecoder.decode("", ""));
            if (type != null) {
                pageType = type;
            }
            String source = intent.getStringExtra(StringDecoder.decode("", ""));
            if (source != null) {
                requestSource = source;
                resultSource = source;
            }
        }

        // A new list holding the same page objects as ImageCache.captureFiles, so adding or
        // removing pages here leaves the cache's list unchanged.
        captureFiles.addAll(ImageCache.captureFiles);
        // A batch from the camera ends with the page that offers to take or add more pictures.
        if (fromCamera && isBatch) {
            // The placeholder page takes the next index and uses one timestamp for both of its
            // time fields.
            long now = System.currentTimeMillis();
            captureFiles.add(new CaptureImageFile(captureFiles.size(), "", StringDecoder.decode("", ""), 0,
                    new ArrayList<>(), now, now, "", false, false, 0));
        }
        // The flag is the inverse of the page's auto-crop mark, so a page marked for the automatic
        // crop starts with false.
        for (CaptureImageFile file : captureFiles) {
            autoCropFlags.add(!file.ismIsAutoCrop());
        }
        // Out-of-range start indices fall back to 0, for example index 5 with three pages. This
        // also covers an empty list.
        if (currentIndex < 0 || currentIndex >= captureFiles.size()) {
            currentIndex = 0;
        }

        adapter = new CropPagerAdapter(this, new ArrayList<>(captureFiles), this, this, this);
        viewPager.setAdapter(adapter);
        // Keeps currentIndex in step with swipes and redraws the title, counter and switch for the
        // new page.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                refreshUi();
            }
        });
        // Skipped on an empty list. The false argument jumps to the page without a scroll
        // animation.
        if (!captureFiles.isEmpty()) {
            viewPager.setCurrentItem(currentIndex, false);
        }

        // Pages marked for the automatic crop get their corners found off the main thread.
        boolean anyAuto = false;
        for (CaptureImageFile file : captureFiles) {
            anyAuto |= file.ismIsAutoCrop();
        }
        // The task gets this screen and reports back through updateCropPage and onAutoCropDone.
        // Until then the busy flag blocks the buttons.
        if (anyAuto) {
            isAutoCropping = true;
            autoCropIndex = currentIndex;
            ThreadUtil.execute(new AutoCropTask(this));
        }
        // Runs at once, even while the task is still working, so the counter and title show
        // immediately.
        refreshUi();
    }

    /** The page after the last picture of a camera batch, which offers to add more. */
    private boolean isActionPage(int index) {
        // Can only be true in a camera batch, and then only for the last index.
        return fromCamera && isBatch && index == captureFiles.size() - 1;
    }

    /**
     * True while the tip is on screen. toggleCrop uses this to hide the tip the first time the
     * switch is used.
     */
    public boolean shouldHideTip() {
        return tipView != null && tipView.getVisibility() == View.VISIBLE;
    }

    /** Shows the current page's name, its number among the pages, and the crop switch's state. */
    public void refreshUi() {
        // Off the main thread the call only posts MSG_REFRESH_CURRENT, and the handler calls this
        // method again on the main looper.
        if (!Looper.getMainLooper().isCurrentThread()) {
            handler.sendEmptyMessage(MSG_REFRESH_CURRENT);
            return;
        }
        if (captureFiles.isEmpty()) {
            return;
        }
        // Pulls the index back after pages were removed. For example, with three pages left, index
        // 3 becomes 2.
        if (currentIndex >= captureFiles.size()) {
            currentIndex = captureFiles.size() - 1;
        }
        // The count leaves out the action page. With 3 pictures plus the action page, count is 3,
        // and on the action page (index 3) page = min(4, 3) = 3, so the counter reads 3/3. The max
        // with 1 keeps page at least 1 when count is 0.
        int count = fromCamera && isBatch ? captureFiles.size() - 1 : captureFiles.size();
        int page = Math.min(currentIndex + 1, Math.max(count, 1));
        // In right-to-left layouts the two numbers swap places, so page 2 of 5 reads 5/2.
        if (LocaleManager.isContextRtl(this)) {
            pageCounter.setText(count + "/" + page);
        } else {
            pageCounter.setText(page + "/" + count);
        }
        boolean action = isActionPage(currentIndex);
        titleView.setText(action ? "" : captureFiles.get(currentIndex).getFileName());
        // An index past the end of the flags counts as false.
        autoCropEnabled = currentIndex < autoCropFlags.size() && autoCropFlags.get(currentIndex);
        if (autoCropEnabled) {
            toggleIcon.setImageResource(R.drawable.ic_crop_auto);
            toggleLabel.setText(getResources().getString(R.string.crop_auto));
        } else {
            toggleIcon.setImageResource(R.drawable.ic_crop_free);
            toggleLabel.setText(getResources().getString(R.string.crop_free));
        }
    }

    /** Re-reads the pages from the adapter when asked, then refreshes the screen. */
    public void updateViews(boolean reloadPages, boolean refreshTitle, boolean refreshCounter) {
        // The null check lets this run before initData has built the adapter.
        if (reloadPages && adapter != null) {
            adapter.setData(captureFiles);
        }
        if (refreshTitle || refreshCounter) {
            refreshUi();
        }
    }

    /** A page's picture and corners are shown; the screen follows when it is the current page. */
    public void updateCropPage(int position, int size) {
        // A result for any other page leaves isAutoCropping unchanged, so the buttons stay blocked
        // until the current page is done.
        if (position == currentIndex) {
            isAutoCropping = false;
            refreshUi();
        }
    }

    /** All pages' automatic corners are found. */
    public void onAutoCropDone() {
        // Called from the worker thread, so the state change, the dismissal of the loading dialog
        // and the redraw are moved to the main thread.
        runOnUiThread(() -> {
            isAutoCropping = false;
            LoadingDialogManager.dismissDialog();
            refreshUi();
        });
    }

    /**
     * Sets the crop of the current page (or of every page) from the scan-mode choice: the whole
     * image, or the corners found automatically.
     */
    public void applyMode(boolean wholeImage, boolean currentPage, boolean allPages) {
        // Marks the screen modified even when no page matches. With allPages and currentPage both
        // false, the loop skips every index.
        modified = true;
        for (int i = 0; i < autoCropFlags.size(); i++) {
            // The action page is always skipped. Without allPages, only currentIndex is changed,
            // and only when currentPage is set.
            if (isActionPage(i) || (!allPages && !(currentPage && i == currentIndex))) {
                continue;
            }
            autoCropFlags.set(i, wholeImage);
            if (wholeImage) {
                adapter.resetCropData(i);
            } else {
                adapter.setAutoCrop(i, 1);
            }
        }
        refreshUi();
    }

    /** Switches the current page between the whole image and the automatic crop. */
    private void toggleCrop() {
        // The action page and indices without a flag have nothing to switch.
        if (isActionPage(currentIndex) || currentIndex >= autoCropFlags.size()) {
            return;
        }
        modified = true;
        boolean wholeImage = !autoCropFlags.get(currentIndex);
        autoCropFlags.set(currentIndex, wholeImage);
        if (wholeImage) {
            adapter.resetCropData(currentIndex);
        } else {
            // Going back to the automatic crop blocks the buttons until updateCropPage reports
            // this page.
            isAutoCropping = true;
            adapter.setAutoCrop(currentIndex, 1);
        }
        if (shouldHideTip()) {
            tipView.setVisibility(View.GONE);
        }
        refreshUi();
    }

    /** Opens the album to add pictures to this batch. */
    public static void albumId(EdgeImageActivity activity) {
        new ShareViewClickListener(activity.adapter, 3).onClick(activity.viewPager);
    }

    /**
     * Writes the current page, turned and cut along its corners, to the page's crop file.
     */
    public static void applyCurrentCrop(EdgeImageActivity activity) throws IOException {
        int index = activity.currentIndex;
        CaptureImageFile file = activity.captureFiles.get(index);
        // The picture is read from disk each time. An unreadable file raises IOException with its
        // path.
        Bitmap source = BitmapFactory.decodeFile(file.getFilePath());
        if (source == null) {
            throw new IOException("cannot read " + file.getFilePath());
        }
        // Turns by the stored angle unless it is a whole number of turns. For example, 450 gives
        // the same result as 90, and 360 skips the step.
        if (file.getRotateInt() % 360 != 0) {
            Matrix turn = new Matrix();
            turn.postRotate(file.getRotateInt());
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
        }
        // The corners are fractions of the turned picture's size. For example, x0 of 0.1 on a 1000
        // px wide picture gives 100 px.
        CropCorners corners = activity.adapter.getCropPoints(index);
        float w = source.getWidth();
        float h = source.getHeight();
        // Corners 0, 1, 3, 2 are listed in that order so that they match rect's points in turn:
        // (0,0), (w,0), (w,h), (0,h).
        float[] quad = {
                corners.x0 * w, corners.y0 * h,
                corners.x1 * w, corners.y1 * h,
                corners.x3 * w, corners.y3 * h,
                corners.x2 * w, corners.y2 * h
        };
        // Width is the mean of the top and bottom edges, and height the mean of the left and right
        // edges. For example, edges of 800 and 760 give a width of 780. The minimum of 1 keeps
        // createBitmap from getting a zero size.
        int outWidth = Math.max(1, Math.round((distance(quad, 0, 1) + distance(quad, 3, 2)) / 2f));
        int outHeight = Math.max(1, Math.round((distance(quad, 0, 3) + distance(quad, 1, 2)) / 2f));
        float[] rect = {0, 0, outWidth, 0, outWidth, outHeight, 0, outHeight};
        Matrix matrix = new Matrix();
        // Four point pairs give a perspective mapping, so a slanted quadrilateral is straightened
        // into the output rectangle.
        matrix.setPolyToPoly(quad, 0, rect, 0, 4);
        Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the pixels as they are stretched or shrunk.
        new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        File target = new File(file.getCropFilePath());
        File parent = target.getParentFile();
        // Missing folders above the crop file are created before writing.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The stream is closed even if compress throws. Any existing crop file is overwritten, as
        // JPEG at quality 95.
        try (FileOutputStream out = new FileOutputStream(target)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * Points are stored as x,y pairs, so point a sits at [2a] and [2a+1]. For example, (0,0) to
     * (3,4) gives 5.
     */
    private static float distance(float[] points, int a, int b) {
        float dx = points[2 * a] - points[2 * b];
        float dy = points[2 * a + 1] - points[2 * b + 1];
        return (float) Math.hypot(dx, dy);
    }

    private void confirm() {
        Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        progressDialog = new ProgressDialogHelper(this, 17);
        progressDialog.dialog.show();
        // selectionMode takes precedence over returnResult. Without either flag, the save task
        // runs. Each task runs on ThreadUtil while the progress dialog shows.
        if (selectionMode) {
            ThreadUtil.execute(new CropResultTask(this));
        } else if (returnResult) {
            ThreadUtil.execute(new ScanResultTask(this));
        } else {
            ThreadUtil.execute(new SaveResultTask(this));
        }
    }

    private void showExitDialog() {
        DialogConfig config = new DialogConfig();
        config.title = getResources().getString(R.string.confirm);
        config.message = getResources().getString(R.string.discard_your_work);
        config.negativeText = getResources().getString(R.string.cancel);
        config.positiveText = getResources().getString(R.string.ok);
        // The answer is handled by EdgeImageExitListener.
        WeakDialogHolder.showDialog(this, config, new EdgeImageExitListener(this));
    }

    private void showDeleteDialog() {
        DialogConfig config = new DialogConfig();
        config.title = getResources().getString(R.string.p04_delete);
        config.message = getResources().getString(R.string.p04_delete_page);
        config.negativeText = getResources().getString(R.string.cancel);
        config.positiveText = getResources().getString(R.string.ok);
        // EdgeImageDeleteHandler handles the answer for the current page.
        WeakDialogHolder.showDialog(this, config, new EdgeImageDeleteHandler(this));
    }

    @Override
    public void onBackPressed() {
        if (modified || renamed || reordered) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back is checked first, so it works even while corners are being found or the list is
        // empty.
        if (id == R.id.edge_back) {
            onBackPressed();
        } else if (isAutoCropping || captureFiles.isEmpty()) {
            return;
        } else if (id == R.id.edge_confirm) {
            confirm();
        } else if (id == R.id.edge_toggle) {
            toggleCrop();
        } else if (id == R.id.edge_rotate) {
            if (!isActionPage(currentIndex)) {
                // modified is set before the task starts, and the loading dialog covers the screen
                // while RotateImageTask runs off the main thread.
                modified = true;
                LoadingDialogManager.showDialog(this);
                ThreadUtil.execute(new RotateImageTask(this, true));
            }
        } else if (id == R.id.edge_delete) {
            if (!isActionPage(currentIndex)) {
                showDeleteDialog();
            }
        } else if (id == R.id.edge_title) {
            if (!isActionPage(currentIndex)) {
                CaptureImageFile file = captureFiles.get(currentIndex);
                // The rename dialog gets the page's current name and path. EdgeImageRenameListener
                // receives the result.
                new RenameDialog2(this, file.getFileName(), file.getFilePath(), true,
                        new EdgeImageRenameListener(this)).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending refresh message so that refreshUi does not run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

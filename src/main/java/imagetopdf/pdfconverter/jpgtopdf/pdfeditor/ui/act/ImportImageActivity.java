package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsEvents;
import app.base.ThemedActivity;
import callbacks.BuildCallback;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.background.AppUtils;
import app.background.TaskRunnable;
import pdf.convert.ImageBatchConverter;
import events.DelayedRunnable;
import app.dispatch.DispatchRunnable2;
import dispatch.PdfBuildRunnable;
import events.ActionEvent;
import app.event.ItemUpdateEvent;
import events.RootAppFinishEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.export.DebugLog;
import app.export.PdfExporter;
import app.picker.grid.ImageListAdapter;
import app.importer.ImportHolder;
import app.imagecache.ImageCache;
import app.util.SortConfig;
import app.layout.TaskProgressController;
import app.listener.DispatchTask;
import model.FileItem;
import app.prefs2.AppSettings;
import app.preview.DispatchRunnable;
import app.files.DialogConfig;
import app.files.store.FileRecordStore;
import app.settings.DiagnosticsHelper;
import app.background2.DelegatingCallback;
import app.background2.ImportTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.l_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.adapter.FixGridLayoutManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ZoomListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SwipeActionCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ImageTimeComparator;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.B_2;

import org.greenrobot.eventbus.ThreadMode;

/** Grid of the images of one PDF, with selection, sorting, renaming and saving. */
public class ImportImageActivity extends ThemedActivity
        implements View.OnClickListener, PdfSaveDialog.SaveCallback {

    public static final String TAG = StringDecoder.decode("", "");

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;

    public LinearLayout addButton;
    public FrameLayout saveButton;
    public ImageView renameButton;
    public ImageView sortButton;
    public ImageView optionButton;

    public RelativeLayout bottomBar;

    public LinearLayout normalTools;
    public LinearLayout selectTools;

    public LinearLayout normalFooter;
    public LinearLayout selectFooter;

    public ImageView cancelButton;
    public TextView selectionCountText;
    public ImageView deleteButton;
    public ImageView selectAllButton;

    public int sourceType = -1;
    public String sourceName;
    public boolean fromAlbum;
    public String batchId;
    public String sourceId;

    public long pdfId;
    public String pdfName;
    public FileItem fileItem = new FileItem();
    public ImageListAdapter adapter;
    public boolean isNewIntent;

    public ProgressDialogHelper progressDialog;
    public boolean previewShown = false;
    public TextView hintText;
    public PdfSaveDialog saveDialog;
    public ImageView proBadge;
    public PasswordDialog passwordDialog;
    public Intent pendingData;
    public int pendingRequestCode, pendingResultCode;
    public TaskProgressController progressController;
    public boolean errorShown = false;

    public final ArrayList<Image> images = new ArrayList<>();
    public final ArrayList<Image> tempImages = new ArrayList<>();
    public SortConfig sortConfig = new SortConfig();
    /** Page size and margin of the PDF being built, taken from its record when it is loaded. */
    public final PageOptions pageOptions = new PageOptions();
    /** Whether the images came from a multiple selection. */
    public boolean isMultiSelect;
    /** Whether the file being built already carries a password. */
    public final ImportState importState = new ImportState();

    public static boolean isPaused = false;
    public static boolean isBuildFinished = false;
    public boolean needsRefresh = false;
    public boolean selectionActive = false;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 30:
                    if (images.isEmpty()) {
                        handler.sendEmptyMessage(35);
                    } else {
                        LoadingDialogManager.dismissDialog();
                        ImageListAdapter listAdapter = adapter;
                        if (sortConfig.mode != 4) {
                            java.util.Collections.sort(images, new ImageTimeComparator(sortConfig));
                        }
                        ArrayList<Image> adapterImages = listAdapter.images;
                        adapterImages.clear();
                        adapterImages.addAll(images);
                        listAdapter.addFooter();
                        listAdapter.selectionMode = false;
                        listAdapter.notifyDataSetChanged();
                        titleText.setText(fileItem.name);

                        AppSettings config = AppSettings.getInstance(ImportImageActivity.this);
                        boolean previewForced = AppSettings.getInstance(ImportImageActivity.this).previewForced;
                        boolean tipEnabled = AppSettings.getInstance().tipEnabled;
                        boolean previewSeen = !config.showTutorial;
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {}
                        if (!previewShown
                                && (AppSettings.getInstance(ImportImageActivity.this).previewEnabled || previewForced
                                        || tipEnabled && !previewSeen)
                                && (!images.isEmpty() && !isFinishing())) {
                            Image image = images.get(0);
                            if (image != null) {
                                new ImagePreviewDialog2(ImportImageActivity.this, image).show();
                                previewShown = true;
                            }
                        }

                        if (pendingData != null) {
                            saveDialog = new PdfSaveDialog(
                                    ImportImageActivity.this, fileItem, !TextUtils.isEmpty(batchId), ImportImageActivity.this);
                            saveDialog.pendingName = pdfName;
                            saveDialog.show();
                            onActivityResult(pendingRequestCode, pendingResultCode, pendingData);
                            pendingData = null;
                        }

                        if (isNewIntent && !paused) {
                            if (fileItem != null) {
                                PdfSaveDialog.showImportDialog(
                                        ImportImageActivity.this,
                                        fileItem.name,
                                        fileItem.isVip,
                                        2,
                                        ImportImageActivity.this
                                );
                            }
                        }
                    }
                    break;

                case 31:
                    isBuildFinished = true;
                    // Deferred until onResume while the activity is paused
                    if (isPaused) return;
                    Intent intent = new Intent(ImportImageActivity.this, PdfBuilderFinishedActivity.class);
                    intent.putExtra(IgnoreEncrypt.getPdfIdKey(), pdfId);
                    intent.putExtra(StringDecoder.decode("", ""), sourceId);
                    intent.putExtra(StringDecoder.decode("", ""), batchId);
                    intent.putExtra(StringDecoder.decode("", ""), sourceType);
                    intent.putExtra(StringDecoder.decode("", ""), pdfName);
                    startActivity(intent);
                    isBuildFinished = false;
                    finish();
                    break;

                case 32:
                    String newName = (String) msg.obj;
                    titleText.setText(newName);
                    break;

                case 33:
                    finish();
                    break;

                case 34:
                    if (msg.obj instanceof FileItem) {
                        FileItem newItem = (FileItem) msg.obj;
                        fileItem.name = newItem.name;
                        fileItem.path = newItem.path;
                    }
                    break;

                case 35:
                    LoadingDialogManager.dismissDialog();
                    if (!errorShown) {
                        errorShown = true;
                        MessageDialog.showMessageDialog(
                                ImportImageActivity.this,
                                getString(2131886667),
                                getString(2131886884),
                                false,
                                new DelegatingCallback(ImportImageActivity.this)
                        );
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /** Page size and margin of the PDF being built. */
    public static final class PageOptions {
        public int pageSize;
        public int pageMargin;
    }

    /** Password state of the file being built: ready once it carries a password. */
    public final class ImportState {
        public boolean isReady() {
            return fileItem.hasPassword;
        }
    }

    /** The delete confirmation of the selected images; TaskRunnable action 11 saves the remaining list of outer. */
    public abstract class SaveTask implements TipDialog.TipDialogListener {
        public final ImportImageActivity outer = ImportImageActivity.this;
    }

    public static void startPdfBuild(ImportImageActivity activity, FileItem item) {
        if (item == null) return;
        EventBus.getDefault().post(new ItemUpdateEvent(item, 1));
        AdLoadState manager = AdLoadState.getInstance(activity);
        BuildCallback callback = new BuildCallback(activity, 12, item, false);
        manager.executor.execute(new PdfBuildRunnable(6, manager, item, callback));
    }

    @Override
    public final void onFileSaved(final File file, final FileItem dialogItem) {
        ExecutorManager.getDefaultExecutor().execute(new ImportTask(4, this, file, dialogItem));
    }

    @Override
    public final void onImportRequested(int index) {
        if (!isNewIntent) {
            FileItem item = fileItem;
            if (item != null) {
                PdfSaveDialog.showImportDialog(this, item.name, item.isVip, 2, this);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558440;
    }

    @Override
    public final void bindViews() {
        backButton = findViewById(2131363013);
        titleText = findViewById(2131363024);
        recyclerView = findViewById(2131363028);
        addButton = findViewById(2131363017);
        saveButton = findViewById(2131363018);
        renameButton = findViewById(2131363026);
        sortButton = findViewById(2131363025);
        optionButton = findViewById(2131363023);

        bottomBar = findViewById(2131363016);

        normalTools = findViewById(2131363019);
        selectTools = findViewById(2131363020);
        normalFooter = findViewById(2131363021);
        selectFooter = findViewById(2131363022);

        cancelButton = findViewById(2131363014);
        selectionCountText = findViewById(2131363027);
        deleteButton = findViewById(2131363015);
        selectAllButton = findViewById(2131363012);

        hintText = findViewById(2131363571);

        AppSettings v = AppSettings.getInstance();
        if (v.showProBadge) {
            proBadge = findViewById(2131362690);
            proBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        bottomBar.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectionCountText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        adapter = new ImageListAdapter();
        adapter.images = new ArrayList<>();
        adapter.selectionMode = false;
        adapter.selectedImages = new ArrayList<>();
        adapter.activity = this;
        adapter.selectionCallback = this;

        FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AppUtils.logToCrashlytics("ImportImageActivity->addOnScrollListener()_onScrollStateChanged");
                if (newState == 0 && needsRefresh) {
                    adapter.notifyDataSetChanged();
                    needsRefresh = false;
                }
            }
        });

        ImportHolder dataCallback = new ImportHolder(this);
        SwipeActionCallback callback = new SwipeActionCallback(dataCallback, 0);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasCrashed) {
            return;
        }

        this.isNewIntent = false;
        sortConfig = AppSettings.getInstance(this).sortConfig;
        readIntent();
        if (TextUtils.isEmpty(batchId)) {
            hintText.setText(2131886234);
        } else {
            hintText.setText(2131886824);
        }

        StringDecoder.decode("",
                "");
        synchronized (SyncLock.class) {}
        loadImages();
        if (savedInstanceState != null && ConversionManager.state == 1) {
            ConversionManager.progressListener = zoomListener;
            PdfSaveDialog.showImportDialog(this, fileItem.name, fileItem.isVip, 1, this);
        }
    }

    public final void loadImages() {
        ImageCache.clear();
        pdfId = getIntent().getLongExtra(StringDecoder.decode("", ""), -1);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (pdfId != -1) {
            ExecutorManager.getDefaultExecutor().execute(new DispatchTask(this, 8));
            return;
        }

        AnalyticsEvents.logErrorEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + pdfId);
        if (!errorShown) {
            errorShown = true;
            MessageDialog.showMessageDialog(this, getString(2131886667), getString(2131886884), false,
                    new DelegatingCallback(this));
        }
    }

    public final void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        sourceName = intent.getStringExtra(StringDecoder.decode("", ""));
        sourceType = intent.getIntExtra(StringDecoder.decode("", ""), -1);
        batchId = intent.getStringExtra(StringDecoder.decode("", ""));
        sourceId = intent.getStringExtra(StringDecoder.decode("", ""));
        fromAlbum = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
        pdfName = intent.getStringExtra(StringDecoder.decode("", ""));
    }

    /**
     * Handles a tap on a grid item: the add item opens the picker, in selection mode the item's
     * selection is toggled, otherwise the editor opens at the tapped position.
     */
    public final void onImageClicked(final Image image, int index, boolean isSelected) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        if (image == null && index == -1) {
            AnalyticsEvents.logAddImageSource(this, StringDecoder.decode("", ""));
            Intent intent = new Intent(this, PickerImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), pdfId);
            intent.putExtra(StringDecoder.decode("", ""), pdfName);
            startActivity(intent);
            AnalyticsEvents.logPickerOpened(this, StringDecoder.decode("", ""));
        } else if (isSelected) {
            ImageListAdapter listAdapter = adapter;
            AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
            ArrayList<Image> adapterImages = listAdapter.images;
            if (adapterImages != null && index >= 0) {
                try {
                    if (index <= adapterImages.size()) {
                        Image clicked = adapterImages.get(index);
                        boolean wasSelected = clicked.isSelected;
                        clicked.isSelected = !wasSelected;
                        ArrayList<Image> selected = listAdapter.selectedImages;
                        if (!wasSelected) {
                            selected.add(clicked);
                        } else {
                            selected.remove(clicked);
                        }
                        listAdapter.notifyItemChanged(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (adapter.getSelectedCount() == 0) {
                selectionCountText.setText("");
                deleteButton.setVisibility(View.GONE);
            } else {
                selectionCountText.setText(getResources().getString(2131887073, "" + adapter.getSelectedCount()));
                deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            try {
                AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                ArrayList<Image> imageList = new ArrayList<>();

                for (Image item : adapter.getImages()) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    item.getId();
                    if (item.getId() == -110 && TextUtils.equals(item.getName(), StringDecoder.decode("", ""))
                            && TextUtils.equals(item.getPath(), StringDecoder.decode("", ""))) {
                        // placeholder item, not a real image
                    } else {
                        imageList.add(item);
                    }
                }

                if (imageList.isEmpty()) return;
                Intent intent2 = new Intent(this, EditImageActivity.class);
                ArrayList<Image> cache = ImageCache.images;
                cache.clear();
                cache.addAll(imageList);
                intent2.putExtra(StringDecoder.decode("", ""), index);
                intent2.putExtra(StringDecoder.decode("", ""), pdfId);
                intent2.putExtra(StringDecoder.decode("", ""), sourceName);
                intent2.putExtra(StringDecoder.decode("", ""), sourceType);
                intent2.putExtra(StringDecoder.decode("", ""), pdfName);
                startActivity(intent2);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isFinishing() && saveDialog != null) {
            final ImageBatchConverter converter = saveDialog.pendingTask;
            if (converter != null) {
                if (converter.executor != null) {
                    converter.executor.shutdownNow();
                    converter.executor = null;
                }
            }
            if (saveDialog.isShowing()) {
                saveDialog.dismiss();
            }
        }
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        if (ThrottledClickListener.isRepeatedView(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case 2131363014:
                selectionActive = false;
                normalTools.setVisibility(View.VISIBLE);
                selectTools.setVisibility(View.GONE);
                normalFooter.setVisibility(View.VISIBLE);
                selectFooter.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                adapter.clearSelection();
                return;

            case 2131363015:
                // Ask for confirmation before deleting the selected images
                DialogConfig config = new DialogConfig();
                config.title = getResources().getString(2131886910);
                config.positiveText = getResources().getString(2131886262);
                config.negativeText = getResources().getString(2131886261);

                WeakDialogHolder.showDialog(this, config, new SaveTask() {
                    @Override
                    public final void onPositive() {
                    }

                    @Override
                    public final void onNegative() {
                        selectionActive = false;
                        ImageListAdapter listAdapter = adapter;
                        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                        listAdapter.selectionMode = false;
                        ArrayList<Image> adapterImages = listAdapter.images;
                        ArrayList<Image> selected = listAdapter.selectedImages;
                        adapterImages.removeAll(selected);
                        selected.clear();
                        listAdapter.addFooter();
                        listAdapter.notifyDataSetChanged();

                        ExecutorManager.getDefaultExecutor().execute(new TaskRunnable(this, 11));

                        normalTools.setVisibility(View.VISIBLE);
                        selectTools.setVisibility(View.GONE);
                        normalFooter.setVisibility(View.VISIBLE);
                        selectFooter.setVisibility(View.GONE);
                        bottomBar.setVisibility(View.VISIBLE);

                        tempImages.clear();

                        WeakDialogHolder.dismissDialog();
                    }
                });

                break;

            case 2131363012:
                // Toggles between selecting every image and none
                if (adapter.getSelectedCount() == adapter.images.size()) {
                    ImageListAdapter listAdapter = adapter;
                    AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                    listAdapter.selectionMode = true;
                    Iterator<Image> iterator = listAdapter.images.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isSelected = false;
                    }
                    listAdapter.notifyDataSetChanged();
                    selectionCountText.setText("");
                    deleteButton.setVisibility(View.GONE);
                } else {
                    ImageListAdapter listAdapter = adapter;
                    AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                    listAdapter.selectionMode = true;
                    Iterator<Image> iterator = listAdapter.images.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isSelected = true;
                    }
                    listAdapter.notifyDataSetChanged();
                    selectionCountText.setText(getResources().getString(2131887073, "" + adapter.getSelectedCount()));
                    deleteButton.setVisibility(View.VISIBLE);
                }
                break;

            case 2131363013:
                AnalyticsEvents.logClickEvent(this, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                DebugLog.getInstance().onExit();
                finish();
                break;

            case 2131363017:
                AnalyticsEvents.logAddImageSource(this, StringDecoder.decode("", ""));
                if (pdfId == -1) {
                    return;
                }

                Intent intent = new Intent(this, PickerImageActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), pdfId);
                intent.putExtra(StringDecoder.decode("", ""), pdfName);
                startActivity(intent);
                AnalyticsEvents.logPickerOpened(this, StringDecoder.decode("", ""));
                break;

            case 2131363018:
                if (pdfId == -1) {
                    return;
                }

                InterstitialAdManager.getInstance().showAd(EmptyActivity.ensureActivity(this));
                if (!TextUtils.isEmpty(batchId)) {
                    AnalyticsEvents.logSaveEvent(this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else if (!TextUtils.isEmpty(sourceId)) {
                    AnalyticsEvents.logSaveEvent(this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    if (sourceType != 0 && sourceType != 1) {
                        AnalyticsEvents.logSaveEvent(this, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else {
                        AnalyticsEvents.logSaveEvent(this, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }

                saveDialog = new PdfSaveDialog(this, fileItem, !TextUtils.isEmpty(batchId), this);
                saveDialog.pendingName = pdfName;
                saveDialog.show();

                ArrayList<Image> images1 = new ArrayList<>();
                images1.addAll(adapter.getImages());
                PdfExporter.saveImagesAsNew(14, images1, pdfId, -1);
                if (images1.size() <= 2) {
                    // up to 2
                    AnalyticsEvents.logClickEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else if (images1.size() <= 21) {
                    // 3-21
                    AnalyticsEvents.logClickEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    // more than 21
                    AnalyticsEvents.logClickEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                break;

            case 2131363025:
                try {
                    selectionActive = false;
                    AnalyticsEvents.logEvent(this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));

                    AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                    ArrayList<Image> list = new ArrayList<>();

                    for (Image image : adapter.getImages()) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        image.getId();
                        if (image.getId() == -110
                                && TextUtils.equals(image.getName(), StringDecoder.decode("", ""))
                                && TextUtils.equals(image.getPath(), StringDecoder.decode("", ""))) {
                            // placeholder item, not a real image
                        } else {
                            list.add(image);
                        }
                    }
                    if (list.isEmpty()) return;
                    ImageSelection.getInstance(this);
                    ArrayList<Image> selection = ImageSelection.processedImages;
                    selection.clear();
                    selection.addAll(list);

                    Intent sortIntent = new Intent(this, ImportImageManualSortActivity.class);
                    sortIntent.putExtra(StringDecoder.decode("", ""), sourceName);
                    sortIntent.putExtra(StringDecoder.decode("", ""), sourceType);
                    sortIntent.putExtra(StringDecoder.decode("", ""), pdfId);
                    sortIntent.putExtra(StringDecoder.decode("", ""), pdfName);
                    startActivity(sortIntent);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;

            case 2131363026:
                AnalyticsEvents.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                showRenameDialog();

                break;

            case 2131363023:
                AnalyticsEvents.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (pdfId == -1) {
                    return;
                }
                if (proBadge != null) {
                    proBadge.setVisibility(View.GONE);
                    AppSettings settings = AppSettings.getInstance();
                    settings.showProBadge = false;
                    settings.save();
                }
                PdfSaveDialog.showImportDialog(this, fileItem.name, fileItem.isVip, 0, this);
                break;

            default:
                break;
        }

    }

    public final void bindProgressController(TaskProgressController controller) {
        AnalyticsEvents.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        ExecutorManager.getDefaultExecutor().execute(new DispatchRunnable2(6, this, controller));
    }

    @Override
    public final void onCancel() {
        runOnUiThread(new DelayedRunnable(this, 13));
    }

    public final void showRenameDialog() {
        try {
            RenameDialog2 dialog = new RenameDialog2(this, fileItem, new RenameDialog2.NameListener() {
                @Override
                public final void onRenamed(final String name, final String path) {
                    AnalyticsEvents.logEvent(ImportImageActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    Message handlerMsg = Message.obtain();
                    handlerMsg.what = 32;
                    handlerMsg.obj = name;
                    handler.sendMessage(handlerMsg);
                    fileItem.name = name;
                    fileItem.path = path;
                    ExecutorManager.getDefaultExecutor().execute(new Runnable() {
                        @Override
                        public final void run() {
                            FileRecordStore.updateRecord(ImportImageActivity.this, fileItem);
                        }
                    });
                }

                @Override
                public final void onNameChosen(String name) {

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The save dialog's password action for a file that has one already: the password dialog. */
    public final void startImport() {
        showPasswordDialog();
    }

    public final void showPasswordDialog() {
        try {
            passwordDialog = new PasswordDialog(
                    this, true, fileItem, new ImportSourceCallback(this)
            );
            passwordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            ExecutorManager.getDefaultExecutor().execute(new DispatchRunnable(this, 10));
            return;
        }

        // Results that arrive before the save dialog exists are replayed once it is shown
        if (requestCode == 10003 || requestCode == 10004 || requestCode == 10006) {
            if (saveDialog == null) {
                pendingRequestCode = requestCode;
                pendingResultCode = resultCode;
                pendingData = data;
            }
        }

        if (requestCode == 10003) {
            if (resultCode == 20001 && saveDialog != null && saveDialog.isShowing()) {
                saveDialog.updateSizeLabel(AppSettings.getInstance(this).quality);
            }
            return;
        }

        if (requestCode == 10006) {
            if (saveDialog != null && !saveDialog.isShowing()) {
                saveDialog.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (selectTools.getVisibility() == View.VISIBLE) {
            selectionActive = false;
            adapter.clearSelection();
            normalTools.setVisibility(View.VISIBLE);
            selectTools.setVisibility(View.GONE);
            normalFooter.setVisibility(View.VISIBLE);
            selectFooter.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            tempImages.clear();
        } else {
            AnalyticsEvents.logClickEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            DebugLog.getInstance().onExit();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishActivity(ActionEvent event) {
        int action = event.action;
        if (action == 3) {
            finish();
        } else if (action == 5) {
            loadImages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRootAppFinish(RootAppFinishEvent event) {
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isNewIntent = true;
        setIntent(intent);
        readIntent();
        loadImages();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        if (isBuildFinished) {
            handler.sendEmptyMessage(31);
        }
        ImageCache.clear();
    }

    /**
     * Reports the running conversion's result and progress to the progress controller.
     */
    public final ZoomListener zoomListener = new ZoomListener() {
        @Override
        public final void onZoomStart() {
            boolean alive = B_2.r(ImportImageActivity.this);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (alive) {
                AnalyticsEvents.logEvent(ImportImageActivity.this, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                AnalyticsEvents.logSaveSuccess(ImportImageActivity.this);

                MessageUtils.postCenterToast(ImportImageActivity.this, getString(2131886828));

                if (progressController != null) {
                    progressController.onZoomStart();
                }
            }
        }

        @Override
        public final void onZoomEnd() {
            boolean alive = B_2.r(ImportImageActivity.this);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (alive) {
                if (ConversionManager.imageCount > 1) {
                    MessageUtils.showMessageToast(ImportImageActivity.this, getString(2131886825,
                            DiagnosticsHelper.format(new StringBuilder(), ConversionManager.imageCount, "")));
                } else {
                    MessageUtils.showMessageToast(ImportImageActivity.this, getString(2131886812, StringDecoder.decode("", "")));
                }

                if (progressController != null) {
                    progressController.onZoomEnd();
                }
            }
        }

        @Override
        public final void onZoomChanged(float progress) {
            boolean alive = B_2.r(ImportImageActivity.this);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (alive && progressController != null) {
                progressController.onZoomChanged(progress);
            }
        }
    };
}

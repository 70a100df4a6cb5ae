package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.dialog.ActionClickListener;
import app.ui.dialog.CloseDialogClickListener;
import app.layout.TaskProgressController;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar;
import app.prefs2.AppSettings;
import progress.ProgressRunnable;
import tracking.EventLogger;
import app.background.AppUtils;
import res.PageSizeNames;
import ui.sheet.BaseDialog;
import pdf.convert.ImageBatchConverter;
import listener.DialogClickListener;
import model.ConvertConfig;
import model.ConvertItem;
import app.export.DebugLog;
import app.analytics.AnalyticsEvents;
import app.image.io.ImageSelection;
import app.image.io.StorageHelper;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.listener.ReaderClickListener;
import app.common.Logger;
import model.FileItem;
import app.preview.PathUtils;
import premium.PremiumManager;
import app.ads7.ActivityHelper;
import app.files.store.FileRecordStore;
import app.util.SortConfig;
import app.dispatch.StringUtils;
import app.task.BackgroundTask;
import util.ConfigReader;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.RegexPatterns;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class PdfSaveDialog extends BaseDialog {
    public static final int NONE;
    public static final int DEFAULT_MODE = 0;
    public final boolean cancelOnTouchOutside;
    public String customName;
    public final FileItem fileConfig;
    public final boolean isBatch;
    public String originalName;
    public String pendingName;
    public String pendingPath;
    public int sourceType = -1;
    public final SaveCallback callback;
    public final Activity hostActivity;
    public int pageSizeMode = NONE;
    public int orientation = 1;
    public boolean confirmed = false;
    public boolean optionOneEnabled = false;
    public boolean optionTwoEnabled = false;
    public final StringBuilder textBuffer = new StringBuilder();
    public AppCompatEditText nameInput;
    public ImageView modeToggle;
    public ImageView rangeIcon;
    public ImageView optionOneView;
    public ImageView optionTwoView;
    public TextView qualityLabel;
    public TextView rangeText;
    public String resultPath;
    public ProgressDialogHelper toast;
    /** The mark on the page-size row, hidden once the row is opened (ActionClickListener 3). */
    public View hintView;
    public FrameController frameController;
    public ListDialog pageLoader;
    public ImageBatchConverter pendingTask;

    static {
        NONE = 0;
        StringDecoder.decode("", "");
    }

    public PdfSaveDialog(Activity activity, FileItem fileConfig, boolean isBatch, SaveCallback callback) {
        super(activity);
        this.hostActivity = activity;
        this.cancelOnTouchOutside = true;
        this.fileConfig = fileConfig;
        this.isBatch = isBatch;
        this.callback = callback;
    }

    public PdfSaveDialog(Context context) {
        this((Activity) context, null, false, null);
    }

    @Override
    public boolean isPrimaryDialog() {
        return true;
    }

    /**
    * Builds and shows the import action dialog. pdfMode 1 shows progress and stores the controller
    * as pending; mode 2 shows progress and starts the task at once; any other mode does neither.
    */
    public static void showImportDialog(
        ImportImageActivity mainActivity,
        String defaultName,
        boolean enableExport,
        int pdfMode,
        ImportImageActivity mainActivity2
    ) {
        final PdfSaveDialog dialog = new PdfSaveDialog(mainActivity);
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        View root = inflater.inflate(R.layout.dialog_import_action, null);
        View btnConfirm = root.findViewById(R.id.buttonGenerateFile);
        View checkboxContainer = root.findViewById(R.id.checkboxContainer);
        View contentContainer = root.findViewById(R.id.importDialogContainer);
        View protectView = root.findViewById(R.id.protectView);
        protectView.setOnClickListener(new DismissClickListener(0));
        MyProgressBar progressBar = (MyProgressBar)root.findViewById(R.id.progressBar);
        // INVISIBLE rather than GONE keeps the tip's space in the layout.
        checkboxContainer.setVisibility(
            AppSettings.getInstance().showImportTip ? View.VISIBLE : View.INVISIBLE
        );
        // The controller gets the progress bar, the content view, the blocking view and the dialog
        // so the task can update and close this dialog.
        TaskProgressController progressController = new TaskProgressController();
        progressController.progressBar = progressBar;
        progressController.contentView = contentContainer;
        progressController.loadingView = protectView;
        progressController.dialog = dialog;
        ProgressRunnable progressRunnable = new ProgressRunnable(
            protectView, contentContainer, progressBar, checkboxContainer, dialog
        );
        if (pdfMode == 1) {
            protectView.post(progressRunnable);
            // The task is not started here; the activity holds the controller for a later start.
            mainActivity2.progressController = progressController;
        } else if (pdfMode == 2) {
            protectView.post(progressRunnable);
            mainActivity2.bindProgressController(progressController);
        }
        ImportConfirmClickListener listener = new ImportConfirmClickListener(
            mainActivity,
            protectView,
            progressRunnable,
            mainActivity2,
            progressController,
            dialog
        );
        btnConfirm.setOnClickListener(listener);
        TextView pdfMessage = (TextView)root.findViewById(R.id.pdfMessage);
        pdfMessage.setText(defaultName);
        TextView btnAddImage = (TextView)root.findViewById(R.id.btnAddImage);
        btnAddImage.setOnClickListener(new listener.DialogClickListener(3, mainActivity2, dialog));
        TextView btnSelectImages = (TextView)root.findViewById(R.id.btnSelectImages);
        btnSelectImages.setOnClickListener(new ImportDialogClickListener(mainActivity2, dialog, 0));
        TextView btnOpenPdfApp = (TextView)root.findViewById(R.id.openPdfAppAction);
        if (enableExport) {
            Drawable icon = AppCompatResources.getDrawable(mainActivity, R.drawable.ic_pdf_premium);
            if (icon != null) {
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            }

            btnOpenPdfApp.setCompoundDrawablesRelative(icon, null, null, null);
            btnOpenPdfApp.setText(R.string.generate_pdf_export);
        } else {
            Drawable icon = AppCompatResources.getDrawable(mainActivity, R.drawable.ic_open_pdf_app);
            if (icon != null) {
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            }

            btnOpenPdfApp.setCompoundDrawablesRelative(icon, null, null, null);
            btnOpenPdfApp.setText(mainActivity.getResources().getString(R.string.custom_file_name));
        }

        btnOpenPdfApp.setOnClickListener(new app.task.ActionClickListener(2, mainActivity2, dialog));
        TextView btnDelete = (TextView)root.findViewById(R.id.pdfDelete);
        btnDelete.setOnClickListener(new app.task.ActionClickListener2(1, mainActivity, mainActivity2, dialog));
        TextView btnClose = (TextView)root.findViewById(R.id.pdfSignIn);
        btnClose.setOnClickListener(new CloseDialogClickListener(3, mainActivity2, dialog));
        dialog.setContentView(root);
        // The card is looked up only after setContentView, because before that it is not yet
        // inflated. When it is absent the colour is skipped.
        View divider = dialog.getDelegate().findViewById(R.id.dialogImportCard);
        if (divider != null) {
            divider.setBackgroundColor(mainActivity.getApplicationContext().getResources().getColor(R.color.bg_dialog_tab));
        }

        boolean nightMode = AppSettings.get(mainActivity).nightMode;
        int dayColor = mainActivity.getApplicationContext().getResources().getColor(R.color.black_color_day);
        int nightColor = mainActivity.getApplicationContext().getResources().getColor(R.color.black_conlor_night);
        dialog.applyColors(dayColor, nightColor, nightMode, false);
        // Shown only after every view is wired and themed, so no click can reach a half-built
        // dialog.
        dialog.show();
    }

    public static ConvertConfig buildSaveRequest(PdfSaveDialog dialog, String inputName, TextView rangeText, ImageView modeToggle, boolean force) {
        String name = dialog.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = inputName;
        }
        String basePath = StorageHelper.getInstance().getExternalBaseDir();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String newName = ConfigReader.builderOf(basePath).append(name).append(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).toString();
        String oldPath = ConfigReader.builderOf(basePath).append(inputName).append(StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).toString();
        if (JsonHelper.getSelectType(dialog.fileConfig.settingsJson) != 0 || JsonHelper.getPageType(dialog.fileConfig.settingsJson) == 1) {
            // Keep the file in its current folder
            StringBuilder buffer = new StringBuilder();
            String parentDir = dialog.fileConfig.path.substring(NONE, dialog.fileConfig.path.lastIndexOf(StringDecoder.decode("", "")) + 1);
            newName = PathUtils.appendDecoded("H2Rm", "7LoDLBJE", buffer.append(parentDir).append(name).append(StringDecoder.decode("", "")));
            oldPath = dialog.fileConfig.path;
        }

        StringDecoder.decode("", "");
        // Waits until no other thread holds the SyncLock class monitor
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        SyncLock.startSync();

        int orientation = dialog.pageSizeMode;
        String pageSize = StringDecoder.decode("", "");
        if (orientation == NONE) {
            pageSize = StringDecoder.decode("", "");
        } else {
            if (orientation == 1) {
                pageSize = StringDecoder.decode("", "");
            } else {
                if (orientation == 2) {
                    pageSize = StringDecoder.decode("", "");
                }
            }
        }

        boolean keepOriginal = AppSettings.getInstance(dialog.hostActivity).keepOriginal;

        FileItem newItem = dialog.fileConfig;
        newItem.name = name;
        String pageType = rangeText.getText().toString().trim();
        int quality = AppSettings.getInstance(dialog.hostActivity).quality;
        boolean centerText = AppSettings.getInstance(dialog.hostActivity).centerText;
        if (modeToggle.isSelected() && !TextUtils.isEmpty(pageType)) {
            dialog.fileConfig.selected = true;
            String settings = JsonHelper.updateSettingsJson(dialog.fileConfig.settingsJson, pageType, AppSettings.getInstance(dialog.hostActivity).keepOriginal, dialog.orientation, dialog.pageSizeMode, AppSettings.getInstance(dialog.hostActivity).quality, centerText);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            dialog.fileConfig.settingsJson = settings;
        } else {
            dialog.fileConfig.selected = false;
            dialog.fileConfig.settingsJson = JsonHelper.updateSettingsJson(dialog.fileConfig.settingsJson, "", AppSettings.getInstance(dialog.hostActivity).keepOriginal, dialog.orientation, dialog.pageSizeMode, AppSettings.getInstance(dialog.hostActivity).quality, centerText);
        }

        FileItem toPdf = new FileItem();
        FileItem copySource = dialog.fileConfig;
        toPdf.dateAdded = copySource.dateAdded;
        toPdf.path = copySource.path;
        toPdf.name = copySource.name;
        toPdf.lastModified = copySource.lastModified;
        toPdf.selected = copySource.selected;
        toPdf.settingsJson = copySource.settingsJson;
        toPdf.cachePath = copySource.cachePath;
        toPdf.imagesJson = copySource.imagesJson;
        toPdf.id = copySource.id;
        toPdf.parentId = copySource.parentId;
        toPdf.uid = copySource.uid;
        toPdf.mimeType = copySource.mimeType;
        toPdf.pageCount = copySource.pageCount;
        toPdf.type = copySource.type;
        toPdf.folder = copySource.folder;

        ConvertConfig request = new ConvertConfig();
        request.quality = quality;
        ArrayList<Image> images;
        if (toPdf.type == 4) {
            images = JsonHelper.jsonToImages(toPdf.imagesJson);
        } else {
            SortConfig sort = AppSettings.getInstance(dialog.hostActivity).sortConfig;
            images = JsonHelper.jsonToImages(toPdf.imagesJson);
            java.util.Collections.sort(images, new imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ImageTimeComparator(sort));
        }

        ArrayList<ConvertItem> convertItems = new ArrayList<>();
        FileUtils.getTotalSizeMb(images);
        float available = StorageUtils.getAvailableStorageMb();
        float size = 0.0F;
        Iterator<Image> iterator = images.iterator();
        while (iterator.hasNext()) {
            Image image = iterator.next();
            size += image.getSize();
        }
        // Estimated output size in MB for the chosen quality
        float sizeMb = size / 1024.0F / 1024.0F * 0.85F * 0.85F * quality / 100.0F + FileUtils.baseSizeMb;
        float sizeMb2 = new BigDecimal(sizeMb).setScale(2, 4).floatValue();
        ImageSelection.getInstance(dialog.hostActivity).setProgress(sizeMb2);
        if (!force && sizeMb2 > available) {
            StorageDialog.showWarning(dialog.hostActivity, false);
            return null;
        }

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        int index = 0;
        while (index < images.size()) {
            Image image = images.get(index);
            String path = image.getPath();
            String newPath = image.getEndPath();
            if (!TextUtils.isEmpty(newPath) && StringUtils.isValidPath(newPath)) {
                path = newPath;
            }

            ConvertItem item = new ConvertItem();
            item.name = image.getName();
            item.path = path;
            item.outputPath = toPdf.cachePath;
            convertItems.add(item);
            index++;
        }

        request.items = convertItems;
        request.pageSizeType = dialog.orientation;
        request.orientation = orientation;
        request.withMargin = keepOriginal;
        request.password = Logger.concat("", pageType);
        request.title = name;
        request.outputDir = StorageHelper.getInstance().getInternalBaseDir();
        FileItem record = FileRecordStore.findRecordByPath(dialog.hostActivity, newName);
        if (!force && StringUtils.isValidPath(newName)) {
            if (dialog.isBatch) {
                dialog.showResultToast(pageSize, quality, StringDecoder.decode("", ""), keepOriginal);
                FileItem pendingItem = ImageSelection.pageListener;
                if (pendingItem != null) {
                    if (record != null) {
                        StringDecoder.decode("", "");
                        SyncLock.endSync();
                        if (record.id != dialog.fileConfig.id) {
                            MessageUtils.showMessageToast(dialog.hostActivity, dialog.hostActivity.getResources().getString(2131886146));
                            return null;
                        }
                    }

                    StringDecoder.decode("", "");
                    SyncLock.endSync();
                    int premiumChanged = PremiumManager.getInstance().premiumEnabled && (pendingItem.type != 2 || pendingItem.pageCount != 12) ? 1 : 0;
                    if (!pendingItem.equals(dialog.fileConfig) || premiumChanged != 0) {
                        StringDecoder.decode("", "");
                        DebugLog.log();
                        dialog.resultPath = oldPath;
                        return request;
                    } else {
                        StringDecoder.decode("", "");
                        SyncLock.endSync();
                        if (dialog.callback != null) {
                            if (ActivityHelper.hasAdAvailable(dialog.hostActivity)) {
                                ActivityHelper.showAd(dialog.hostActivity);
                            }

                            dialog.toast.showDialog(dialog.hostActivity);
                            StringBuilder messageBuilder;
                            String messageText;
                            String messageKey;
                            if (LocaleManager.isContextRtl(dialog.hostActivity)) {
                                messageBuilder = new StringBuilder();
                                messageBuilder.append(StringDecoder.decode("", ""));
                                messageBuilder.append(images.size());
                                messageText = "fTAp";
                                messageKey = "8SQzouc5";
                            } else {
                                messageBuilder = new StringBuilder();
                                messageBuilder.append(StringDecoder.decode("", ""));
                                messageBuilder.append(images.size());
                                messageText = "KQ==";
                                messageKey = "BlcsbFfC";
                            }
                            String message = PathUtils.appendDecoded(messageText, messageKey, messageBuilder);
                            dialog.toast.setProgressWithMessage(NONE, message);
                            Handler handler = new Handler(Looper.getMainLooper());
                            Runnable runnable = new BackgroundTask(4, dialog, images, pendingItem);
                            handler.postDelayed(runnable, 1000L);
                        }
                    }
                }
            } else {
                dialog.showResultToast(pageSize, quality, StringDecoder.decode("", ""), keepOriginal);
                if (record != null) {
                    if (record.id != dialog.fileConfig.id) {
                        if (!TextUtils.equals(record.path, dialog.fileConfig.path) || JsonHelper.getRecentTime(record.settingsJson) != 0L) {
                            MessageUtils.showMessageToast(dialog.hostActivity, dialog.hostActivity.getResources().getString(2131886146));
                        } else {
                            StringDecoder.decode("", "");
                            DebugLog.log();
                            dialog.resultPath = oldPath;
                            return request;
                        }
                    } else {
                        StringDecoder.decode("", "");
                        DebugLog.log();
                        dialog.resultPath = oldPath;
                        return request;
                    }
                } else {
                    if (FileRecordStore.findRecordByUid(dialog.hostActivity, newName) != null) {
                        StringDecoder.decode("", "");
                        DebugLog.log();
                        dialog.resultPath = oldPath;
                        return request;
                    } else {
                        MessageUtils.showMessageToast(dialog.hostActivity, dialog.hostActivity.getResources().getString(2131886146));
                    }
                }
            }
        } else {
            if (force) {
                return request;
            }
            if (record == null || dialog.fileConfig.id == record.id) {
                dialog.showResultToast(pageSize, quality, StringDecoder.decode("", ""), keepOriginal);
                if (dialog.isBatch) {
                    StringDecoder.decode("", "");
                    DebugLog.log();
                    dialog.resultPath = oldPath;
                }

                return request;
            }
            MessageUtils.showMessageToast(dialog.hostActivity, dialog.hostActivity.getResources().getString(2131886146));
        }
        return null;
    }

    @Override
    public final void dismiss() {
        try {
            InputMethodManager imm = this.nameInput == null ? null : (InputMethodManager) this.nameInput.getContext().getSystemService(StringDecoder.decode("", ""));
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(this.nameInput.getApplicationWindowToken(), NONE);
            }

            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showResultToast(String pageSize, int quality, String status, boolean keepOriginal) {
        String fileNameType;
        if (!TextUtils.isEmpty(this.customName)) {
            fileNameType = StringDecoder.decode("", "");
        } else {
            if (!TextUtils.isEmpty(this.originalName)) {
                fileNameType = StringDecoder.decode("", "");
            } else {
                if (this.sourceType != 0 && this.sourceType != 1) {
                    fileNameType = StringDecoder.decode("", "");
                } else {
                    fileNameType = StringDecoder.decode("", "");
                }
            }
        }

        if (quality == 100) {
            String paramOne = StringDecoder.decode("", "");
            StringBuilder paramBuilder = ConfigReader.builderOf(fileNameType);
            paramBuilder.append(StringDecoder.decode("", ""));
            StringUtils.appendDecoded(paramBuilder, this.optionOneEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "Xw==", "4UTx0qtZ");
            StringUtils.appendDecoded(paramBuilder, this.optionTwoEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "M28laV8=", "8kckIvvF");
            paramBuilder.append(keepOriginal ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            paramBuilder.append(StringDecoder.decode("", "")).append(pageSize).append(StringDecoder.decode("", "")).append(status);
            String paramTwo = paramBuilder.toString();
            int eventFlags = AnalyticsEvents.flags;
            EventLogger.logEvent(this.hostActivity, StringDecoder.decode("", ""), paramOne, paramTwo);
        } else if (quality == 75) {
            String paramOne = StringDecoder.decode("", "");
            StringBuilder paramBuilder = ConfigReader.builderOf(fileNameType);
            paramBuilder.append(StringDecoder.decode("", ""));
            StringUtils.appendDecoded(paramBuilder, this.optionOneEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "Xw==", "3Tq0Wqlh");
            StringUtils.appendDecoded(paramBuilder, this.optionTwoEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "DWgHZxBf", "VTXOVaYr");
            paramBuilder.append(keepOriginal ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            paramBuilder.append(StringDecoder.decode("", "")).append(pageSize).append(StringDecoder.decode("", "")).append(status);
            String paramTwo = paramBuilder.toString();
            int eventFlags = AnalyticsEvents.flags;
            EventLogger.logEvent(this.hostActivity, StringDecoder.decode("", ""), paramOne, paramTwo);
        } else if (quality == 60) {
            String paramOne = StringDecoder.decode("", "");
            StringBuilder paramBuilder = ConfigReader.builderOf(fileNameType);
            paramBuilder.append(StringDecoder.decode("", ""));
            StringUtils.appendDecoded(paramBuilder, this.optionOneEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "Xw==", "9h7HmkAL");
            StringUtils.appendDecoded(paramBuilder, this.optionTwoEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "DW0LZF8=", "BwNsyspS");
            paramBuilder.append(keepOriginal ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            paramBuilder.append(StringDecoder.decode("", "")).append(pageSize).append(StringDecoder.decode("", "")).append(status);
            String paramTwo = paramBuilder.toString();
            int eventFlags = AnalyticsEvents.flags;
            EventLogger.logEvent(this.hostActivity, StringDecoder.decode("", ""), paramOne, paramTwo);
        } else if (quality == 20) {
            String paramOne = StringDecoder.decode("", "");
            StringBuilder paramBuilder = ConfigReader.builderOf(fileNameType);
            paramBuilder.append(StringDecoder.decode("", ""));
            StringUtils.appendDecoded(paramBuilder, this.optionOneEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "Xw==", "HHBRG4p2");
            StringUtils.appendDecoded(paramBuilder, this.optionTwoEnabled ? StringDecoder.decode("", "") : StringDecoder.decode("", ""), "M2w4d18=", "WeFtQ3NP");
            paramBuilder.append(keepOriginal ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            paramBuilder.append(StringDecoder.decode("", "")).append(pageSize).append(StringDecoder.decode("", "")).append(status);
            String paramTwo = paramBuilder.toString();
            int eventFlags = AnalyticsEvents.flags;
            EventLogger.logEvent(this.hostActivity, StringDecoder.decode("", ""), paramOne, paramTwo);
        }
    }

    public final void updateSizeLabel(int level) {
        if (this.qualityLabel == null) {
            return;
        }

        if (level == 100) {
            this.qualityLabel.setText(this.hostActivity.getResources().getString(2131886518));
        } else if (level == 75) {
            this.qualityLabel.setText(this.hostActivity.getResources().getString(2131886772));
        } else if (level == 60) {
            this.qualityLabel.setText(this.hostActivity.getResources().getString(2131886574));
        } else if (level == 20) {
            this.qualityLabel.setText(this.hostActivity.getResources().getString(2131886572));
        }

        if (this.toast != null) {
            this.toast.gravity = AppSettings.getInstance(this.hostActivity).centerText ? Gravity.BOTTOM : Gravity.CENTER;
            this.toast.setDetail(this.hostActivity.getString(2131886770), AppSettings.getInstance(this.hostActivity).centerText);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the import action dialog (showImportDialog) has set its own content and has no file to save
        if (this.fileConfig == null) {
            return;
        }
        setContentView(2131558510);
        setCancelable(false);
        setCanceledOnTouchOutside(this.cancelOnTouchOutside);
        boolean nightMode = AppSettings.getInstance(getContext()).nightMode;
        applyColors(getContext().getResources().getColor(2131100515), getContext().getResources().getColor(2131100512), nightMode, false);
        FileItem fileItem = this.fileConfig;
        this.orientation = JsonHelper.getPageSize(fileItem.settingsJson);
        this.pageSizeMode = JsonHelper.getOrientation(fileItem.settingsJson);
        this.nameInput = findViewById(2131362395);
        String docName = fileItem.name;
        if (!TextUtils.isEmpty(docName) && RegexPatterns.pattern.matcher(docName).find()) {
            String cleanName = docName == null ? null : RegexPatterns.pattern.matcher(docName).replaceAll("");
            if (!TextUtils.isEmpty(fileItem.path)) {
                fileItem.path = fileItem.path.replace(docName, cleanName);
            }

            fileItem.name = cleanName;
            docName = cleanName;
        }

        this.nameInput.setText(docName);
        this.rangeText = findViewById(2131363612);
        this.modeToggle = findViewById(2131362720);
        this.modeToggle.setOnClickListener(new ReaderClickListener(this, 4));
        this.rangeIcon = findViewById(2131362396);
        View qualityRow = findViewById(2131363235);
        this.qualityLabel = findViewById(2131362398);
        TextView previewButton = findViewById(2131362397);
        TextView confirmButton = findViewById(2131362394);
        TextView confirmBatchButton = findViewById(2131362323);
        ImageView closeButton = findViewById(2131362392);
        TextView orientationLabel = findViewById(2131363608);
        TextView sizeLabel = findViewById(2131363601);
        int orientationIndex = this.orientation;
        Activity context = this.hostActivity;
        orientationLabel.setText(PageSizeNames.getPageSizeName(orientationIndex, context));
        sizeLabel.setText(AppUtils.getLabelForIndex(this.pageSizeMode, context));
        this.hintView = findViewById(R.id.save_orientation_hint);
        findViewById(2131362200).setOnClickListener(new ActionClickListener(3, this, orientationLabel));
        findViewById(2131362199).setOnClickListener(new DialogClickListener(2, this, sizeLabel));
        if (this.isBatch) {
            confirmButton.setText(2131886811);
            confirmBatchButton.setText(2131886824);
        } else {
            confirmButton.setText(2131886232);
            confirmBatchButton.setText(2131886234);
        }

        int quality = AppSettings.getInstance(context).quality;
        updateSizeLabel(quality);
        qualityRow.setOnClickListener(new OpenCompressionClickListener(this));
        CheckBox keepToggle = findViewById(2131362169);
        keepToggle.setChecked(AppSettings.getInstance(context).keepOriginal);
        keepToggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
        if (fileItem.selected) {
            this.rangeText.setVisibility(View.VISIBLE);
            this.rangeIcon.setVisibility(View.VISIBLE);
            this.modeToggle.setSelected(true);
            String pages = JsonHelper.getPassword(fileItem.settingsJson);
            this.rangeText.setText(pages);
        }

        AppCompatImageView clearButton = findViewById(2131362393);
        String finalDocName = docName;
        clearButton.setOnClickListener(new ShowKeyboardClickListener(this, finalDocName, clearButton));
        this.nameInput.setOnTouchListener(new EditTouchListener(this, clearButton));
        this.nameInput.setOnEditorActionListener(new EditorActionListener(this));
        InputFilter[] filters = new InputFilter[]{new FileNameFilter()};
        this.nameInput.setFilters(filters);
        this.nameInput.addTextChangedListener(new TextChangeWatcher(this, clearButton));
        this.rangeIcon.setOnClickListener(new PasswordToggleClickListener(this));
        this.toast = new ProgressDialogHelper(context, Gravity.CENTER);
        this.toast.setMessage(context.getResources().getString(2131886244));
        this.toast.gravity = AppSettings.getInstance(context).centerText ? Gravity.BOTTOM : Gravity.CENTER;
        this.toast.setDetail(context.getString(2131886770), AppSettings.getInstance(context).centerText);
        confirmButton.setOnClickListener(new ShareClickListener(this, finalDocName));
        closeButton.setOnClickListener(new DismissDialogClickListener(this));
        previewButton.setOnClickListener(new ConvertClickListener(this, finalDocName));
        this.optionOneView = findViewById(2131362693);
        if (AppSettings.getInstance(context).showGalleryButton) {
            this.optionOneView.setVisibility(View.VISIBLE);
        } else {
            this.optionOneView.setVisibility(View.GONE);
        }

        this.optionTwoView = findViewById(2131362721);
        if (AppSettings.getInstance(context).showCameraButton) {
            this.optionTwoView.setVisibility(View.VISIBLE);
        } else {
            this.optionTwoView.setVisibility(View.GONE);
        }
    }

    /** The progress shown while the file is written (kept as toast). */
    public ProgressDialogHelper getProgressDialog() {
        return toast;
    }

    /** The save dialog's hand-over to its screen ([host] holds the dialog as saveDialog). */
    public static final class Callback {
        public final ImportImageActivity host;

        public Callback(ImportImageActivity host) {
            this.host = host;
        }

        /** A click of a dialog opened by the save; reaches the screen through [host]. */
        public static final class DialogClickHandler {
            public final Callback host;

            public DialogClickHandler(Callback host) {
                this.host = host;
            }
        }
    }

    public interface SaveCallback {
        void onFileSaved(File file, FileItem exportedItem);

        /** The import action dialog is asked for again (ImportImageActivity shows it in mode 2); others ignore it. */
        default void onImportRequested(int index) {
        }

        void onCancel();
    }
}

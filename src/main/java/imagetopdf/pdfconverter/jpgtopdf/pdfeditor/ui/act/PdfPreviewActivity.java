/*
 * Shows a PDF record's pages as a zoomable list and either converts the current image selection
 * into a PDF or offers share, edit and rename for a PDF that is already saved. initData reads the
 * launch extras, gets the record from FileRecordStore (and, in "type_progress" mode, from the JSON
 * snapshot in ImageSelection), then passes it to handler as Handler_PDF_LOAD_DATA, which builds
 * the page adapter. The convert button checks storage, size and name clashes, saves the record,
 * runs ImageBatchConverter behind a progress dialog, and hands the finished file to PdfSaveTask,
 * whose callback calls saveConvertedFile. That method updates the database and posts
 * Handler_PDF_CONVERT_SHOW_FINISH_SAVE, and handler then opens PdfBuilderFinishedActivity. The
 * paused and finishPending flags hold that last step back until onResume if the screen is in the
 * background; EventBus is registered in initData and unregistered in onDestroy.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import permission.PermissionChecker;

import b5.SizeMessages;


import ce.DialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;

import app.files.store.FileRecordStore;
import settings.PreferenceHelper;

import app.json.JsonHelper;

import pdf.convert.ImageBatchConverter;

import model.ConvertConfig;

import ge.ConfirmDialogData;

import listener.Callback;

import events.ActionEvent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import share.SharePdfLoader;

import executor.AppExecutors;

import m5.MemoryMessages;

import nd.ConvertDelayRunnable;
import nd.ShowMessageRunnable;

import app.picker.grid.ImagePreviewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import base.BaseActivity;

import survey.SatisfactionSurvey;

import analytics.Analytics;

import util.AppThreadPool;
import utils.ClickFilter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.RegexPatterns;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil;
import ve.StorageChecker;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;

import app.prefs2.AppSettings;

import model.FileItem;

import device.MemoryUtil;

import app.image.io.ImageSelection;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import app.image.io.StorageHelper;
import zc.PdfSaveTask;
import zc.ResultCallback;

/**
 * Acts as the click listener for the close, rename, share, edit and more buttons through onClick;
 * the convert button gets its own listener in initData so it can run the conversion.
 */
public class PdfPreviewActivity extends BaseActivity implements View.OnClickListener {
    /** Hears the new name typed into RenameDialog: onRename from its OK button, accept from the keyboard's done key. */
    public interface TextEntryCallback {
        void onRename(String name);

        void accept(String name);
    }

    /**
     * These views are assigned in findViews and stay null until then; initData calls methods on
     * several of them right away, so findViews has to run before it.
     */
    public TextView editButton;
    public TextView convertButton;
    public TextView shareButton;
    public AppCompatImageView renameButton;
    public AppCompatImageView moreButton;
    public AppCompatImageView closeButton;
    public TextView nameText;
    public TextView pagePosition;
    public LinearLayout convertLayout;
    public LinearLayout footLayout;
    public TextView topTipsView;
    public ZoomRecyclerView previewList;

    public static final int NO_VALUE = 0;
    /**
     * Message code whose obj is the FileItem to display; a null obj clears pdfRecord and leaves
     * the list empty.
     */
    private static final int Handler_PDF_LOAD_DATA = 20;
    /**
     * Message code for a finished save; handler does not read msg.obj here but uses pdfRecord.id,
     * which is why onResume can resend it as an empty message.
     */
    public static final int Handler_PDF_CONVERT_SHOW_FINISH_SAVE = 21;
    /**
     * Set from the "from" extra, which getBooleanExtra defaults to false, so it is never null
     * after initData; it picks the Save or Convert label, the overwrite rules in the convert
     * click, and the "edit" extra passed on to the finished screen.
     */
    public Boolean fromSave;
    public LinearLayoutManager layoutManager;
    /**
     * Page count taken from the record's image list when the load message arrives; the page
     * indicator and the progress text "(0/n)" use it.
     */
    public int pageCount;
    public ImagePreviewAdapter adapter;
    /**
     * -1 means no id came in the intent; the edit click falls back to pdfRecord.id in that case.
     */
    public long previewId = -1;
    /**
     * Replaced by the "preview_pdf_type" extra, which may be null; every comparison puts the
     * constant first, so a null just matches no mode.
     */
    public String previewType = "type_no";
    /**
     * Starts as an empty FileItem and is replaced by the load message; it becomes null if that
     * message carries null, which is why the click handlers check for null first.
     */
    public FileItem pdfRecord = new FileItem();
    /**
     * Kept so onDestroy can shut down the executor of a conversion that is still running.
     */
    public ImageBatchConverter converter;
    /**
     * A new dialog is built on each convert click; onDestroy dismisses whichever one was built
     * last.
     */
    public ProgressDialogHelper progressDialog;

    /**
     * The text is the localized error prefix followed by errorMsg; because Java string
     * concatenation is used, a null errorMsg shows the word "null".
     */
    public static void showErrorDialog(PdfPreviewActivity activity, String errorMsg) {
        ConfirmDialogData data = new ConfirmDialogData();
        data.title = activity.getResources().getString(R.string.image_to_pdf_app_name);
        data.message = activity.getResources().getString(R.string.error_x) + errorMsg;
        DialogHelper.showConfirm(activity, data, null);
    }

    /** Closes its preview screen (DispatchTask kind 10 finishes host). */
    public static final class ExitCallback {
        public final PdfPreviewActivity host;

        public ExitCallback(PdfPreviewActivity host) {
            this.host = host;
        }
    }

    /** Hears the preview's load; outer is the screen. */
    public static final class LoadListener {
        public final PdfPreviewActivity outer;

        public LoadListener(PdfPreviewActivity outer) {
            this.outer = outer;
        }

        /** Hears a failed load; outer is the load listener. */
        public static final class ErrorCallback {
            public final LoadListener outer;

            public ErrorCallback(LoadListener outer) {
                this.outer = outer;
            }

            /** Shows the storage warning on the screen (TaskRunnable kind 15). */
            public static final class WarningTask {
                public final ErrorCallback outer;

                public WarningTask(ErrorCallback outer) {
                    this.outer = outer;
                }
            }
        }
    }

    @Override
    public void initData() {
        // The check prevents a second initData call from registering again, because EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // -1 when the extra is missing, which matches the field's default.
        previewId = intent.getLongExtra("preview_id", -1);
        previewType = intent.getStringExtra("preview_pdf_type");
        fromSave = intent.getBooleanExtra("from", false);
        String event;
        if (fromSave) {
            convertButton.setText(R.string.save);
            event = "save";
        } else {
            convertButton.setText(R.string.convert);
            event = "convert";
        }
        Analytics.logEvent(this, "file_preview_show", event);
        // A finished PDF is read by id on a new thread; the result comes back through handler so
        // the adapter is set on the main thread.
        if ("type_finish_pdf".equals(previewType)) {
            convertLayout.setVisibility(View.GONE);
            footLayout.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileItem dbData = FileRecordStore.findRecordById(PdfPreviewActivity.this,
                            previewId);
                    Message msg = Message.obtain();
                    msg.what = Handler_PDF_LOAD_DATA;
                    msg.obj = dbData;
                    handler.sendMessage(msg);
                }
            }).start();
        } else if ("type_progress".equals(previewType)) {
            SatisfactionSurvey.show(this);
            try {
                topTipsView.setVisibility(View.GONE);
                convertLayout.setVisibility(View.VISIBLE);
                footLayout.setVisibility(View.INVISIBLE);
                // This lookup and the one below run on the main thread. If parsing gives null, the
                // screen closes; if findRecordById returns null, the field write throws and the
                // catch closes the screen.
                FileItem saveData = JsonHelper.parseRecord(ImageSelection.getInstance(PdfPreviewActivity.this).lastPath);
                if (saveData == null) {
                    finish();
                    return;
                }

                FileItem dbData = FileRecordStore.findRecordById(PdfPreviewActivity.this, saveData.id);
                dbData.settingsJson = saveData.settingsJson;
                dbData.name = saveData.name;
                dbData.extraInfo = saveData.extraInfo;
                // The more button is hidden in progress mode, so that click only happens for
                // finished PDFs.
                moreButton.setVisibility(View.GONE);
                Message msg = Message.obtain();
                msg.what = Handler_PDF_LOAD_DATA;
                msg.obj = dbData;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
        closeButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        previewList.setEnableScale(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        previewList.setLayoutManager(layoutManager);
        // 添加滑动监听
        previewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动状态改变时调用
                if ("type_finish_pdf".equals(previewType)) {
                    // The tips bar appears only when scrolling stops, and only for finished PDFs.
                    topTipsView.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑动时调用
                //计算分页
                int curPosition;
                // Shows the first visible page, counted from 1 (first visible index 2 gives
                // "3/N"). Once the list cannot scroll further down it shows "N/N", so the last
                // page is reported even when several pages fit on screen at once.
                if (recyclerView.canScrollVertically(1)) {
                    curPosition = layoutManager.findFirstVisibleItemPosition() + 1;
                } else {
                    curPosition = pageCount;
                }
                pagePosition.setText(String.format("%s/%s", curPosition, pageCount));
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps on the same view id are dropped, so one tap cannot start two
                // conversions.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                try {
                    if (!StorageChecker.checkStorage(PdfPreviewActivity.this, null)) {
                        return;
                    }
                    // Conversion options are read from a static field that is shared with the
                    // screens that built the selection.
                    ConvertConfig options = ImageSelection.selectionListener;
                    long fileMaxSize = MemoryUtil.getMaxFileSize();
                    // Stops before any work if the selected images are larger than the limit from
                    // MemoryUtil.
                    if (ImageSelection.getInstance(PdfPreviewActivity.this).size > fileMaxSize) {
                        MessageDialog.showMessageDialog(PdfPreviewActivity.this, "", SizeMessages.FILE_TOO_LARGE_MESSAGE, false, null);
                        return;
                    }

                    String nameInput = nameText.getText().toString().trim();
                    String name;
                    // The trimmed name field wins; an empty field falls back to the name in the
                    // options.
                    if (TextUtils.isEmpty(nameInput)) {
                        name = options.name;
                    } else {
                        name = nameInput;
                    }
                    //清洗非法字符
                    if (name != null) {
                        name = RegexPatterns.pattern.matcher(name).replaceAll("");
                    }
                    pdfRecord.name = name;
                    String dir = StorageHelper.getExternalOutputDir();
                    Log.d("YMT", "0512>>>>>>>>>>>>>>>>>DIR1=" + dir);

                    // No separator is added here, so dir must already end with one; for example
                    // dir "/x/out/" and name "Scan" give "/x/out/Scan.pdf".
                    String destPath = dir + name + ".pdf";
                    try {
                        //根据路径从数据库中查询对应的数据
                        FileItem dbData = FileRecordStore.findRecordByPath(PdfPreviewActivity.this, destPath);
                        File file = new File(destPath);
                        if (file.exists()) {
                            // When the target file already exists, the rules depend on mode. In
                            // save mode the name is rejected only if a different record owns that
                            // path. An unchanged record skips conversion, and a changed record
                            // reconverts over it.
                            if (Boolean.TRUE.equals(fromSave)) {
                                Analytics.logEvent(PdfPreviewActivity.this, "file_preview_convert_click", "save");
                                //保存转换后文件
                                FileItem editingData = ImageSelection.pageListener;
                                // 每个文件的 name 都不能横向重名
                                // 1、根据保存路径、db中查到PdfHistoryData dbData dbData.getId() != pdfRecord.getId()产生冲突
                                if (dbData != null) {
                                    LogUtil.debug("convert>>>>>>>>根据保存路径、db中查到PdfHistoryData dbData.getId() = " + dbData.id);
                                    if (dbData.id != pdfRecord.id) {
                                        ToastUtils.showTextToast(PdfPreviewActivity.this, getResources().getString(R.string.already_in_use));
                                        return;
                                    }
                                }
                                // 2、文件无改动,直接跳转到完成页
                                if (editingData.equals(pdfRecord)) {
                                    if (PermissionChecker.needsPermissionRequest(PdfPreviewActivity.this)) {
                                        SatisfactionSurvey.show(PdfPreviewActivity.this);
                                    }
                                    LogUtil.info("文件无改动,直接跳转到完成页");
                                    // Shows the same progress dialog as a real conversion, held at
                                    // 0, and then hands off to ConvertDelayRunnable after 1000 ms;
                                    // the return skips the conversion below.
                                    progressDialog = new ProgressDialogHelper(PdfPreviewActivity.this, 80);
                                    progressDialog.setMessage(getResources().getString(R.string.converting));
                                    progressDialog.setDetail(getString(R.string.reduce_size_further_converting_tip), AppSettings.getInstance(PdfPreviewActivity.this).centerText);
                                    progressDialog.showDialog(PdfPreviewActivity.this);
                                    progressDialog.setProgressWithMessage(0, "(0/" + pageCount + ")");
                                    // This local handler shadows the activity's handler field and
                                    // posts straight to the main looper.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new ConvertDelayRunnable(PdfPreviewActivity.this, editingData, 0), 1000);
                                    return;
                                } else {
                                    // 3、文件有改动
                                    g1_2 pathTask = new g1_2(pdfRecord.path, 1);
                                    AppThreadPool.executor.submit(pathTask);
                                    LogUtil.info("文件有改动");
                                }
                            } else {
                                // convert页
                                if (dbData != null) {
                                    // 1、正常流程进来,如果和之前是同一个文件，覆盖
                                    if (dbData.id == pdfRecord.id) {
                                        LogUtil.debug("正常流程进来,如果和之前是同一个文件，覆盖");
                                        g1_2 pathTask = new g1_2(pdfRecord.path, 1);
                                        AppThreadPool.executor.submit(pathTask);
                                        return;
                                    }
                                    // 2、正常流程进来,如果和之前是不同的文件，同一个数据库对象(path相同) 直接删除
                                    if (TextUtils.equals(dbData.path, pdfRecord.path) && JsonHelper.getPasswordType(dbData.settingsJson) == 0) {
                                        // 删除原文件
                                        deleteFile(pdfRecord.path);
                                        return;
                                    }
                                } else if (FileRecordStore.findRecordByName(PdfPreviewActivity.this, destPath) != null) {
                                    // 3、数据库中没有该路径的记录时，再按该路径查询一次
                                    g1_2 pathTask = new g1_2(pdfRecord.path, 1);
                                    AppThreadPool.executor.submit(pathTask);
                                    return;
                                }
                                Analytics.logEvent(PdfPreviewActivity.this, "file_preview_convert_click", "convert");
                                ToastUtils.showTextToast(PdfPreviewActivity.this, getResources().getString(R.string.already_in_use));
                                return;
                            }
                        } else {
                            // The target file does not exist here; a record with the same id that
                            // owns the path is still turned away, and any other case submits g1_2
                            // and goes on to convert.
                            if (dbData != null && dbData.id == pdfRecord.id) {
                                ToastUtils.showTextToast(PdfPreviewActivity.this, getResources().getString(R.string.already_in_use));
                                return;
                            } else {
                                g1_2 pathTask = new g1_2(pdfRecord.path, 1);
                                AppThreadPool.executor.submit(pathTask);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Analytics.logEvent(PdfPreviewActivity.this, "file_preview_convert_click", "convert");
                    // The record is stored with its new name before conversion starts, so
                    // saveConvertedFile can find it again by id.
                    FileRecordStore.updateRecord(PdfPreviewActivity.this, pdfRecord);

                    progressDialog = new ProgressDialogHelper(PdfPreviewActivity.this, 80);
                    progressDialog.setMessage(getResources().getString(R.string.converting));
                    progressDialog.setDetail(getString(R.string.reduce_size_further_converting_tip), AppSettings.getInstance(PdfPreviewActivity.this).centerText);
                    // With null options the dialog is built but never shown and no conversion
                    // runs.
                    if (options != null) {
                        if (PermissionChecker.needsPermissionRequest(PdfPreviewActivity.this)) {
                            SatisfactionSurvey.show(PdfPreviewActivity.this);
                        }
                        converter = new ImageBatchConverter();
                        converter.startConversion(true, PdfPreviewActivity.this, options, new Callback() {
                            @Override
                            public void onStart() {
                                // 开始转换，显示进度弹窗
                                progressDialog.showDialog(PdfPreviewActivity.this);
                            }

                            @Override
                            public void onItemDone(int total, int progress) {
                                // 更新进度条
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("Ymt", "07132>>>>>>>>>>>>>>>>>>>>>progress=" + progress);
                                        // Float division turns counts into a whole percent; for
                                        // example 3 of 8 gives 37.5, which is cut down to 37.
                                        int percent = (int) (progress * 1.0f / total * 100);
                                        progressDialog.setProgressWithMessage(percent, progress + "/" + total);
                                    }
                                });
                            }

                            @Override
                            public void onComplete(File pdfFile) {
                                // Callbacks that arrive after the screen is closing do nothing, so
                                // no dialogs are shown on a dead activity.
                                if (!isFinishingOrDestroyed()) {
                                    if (pdfFile == null) {
                                        showErrorDialog(PdfPreviewActivity.this, "pdfFile is null");
                                        Analytics.logEvent(PdfPreviewActivity.this, "pdfFile_is_null", "pdfFile_is_null");
                                    } else {
                                        StorageHelper pdfDirectory = StorageHelper.getInstance();
                                        ResultCallback callback = new ResultCallback() {
                                            @Override
                                            public void onPathReady(String savePath) {
                                                // An empty save path is reported as an error, and
                                                // saveConvertedFile is not called.
                                                if (TextUtils.isEmpty(savePath)) {
                                                    showErrorDialog(PdfPreviewActivity.this, "path is null");
                                                    Analytics.logEvent(PdfPreviewActivity.this, "path_is_null", "path_is_null");
                                                } else {
                                                    saveConvertedFile(PdfPreviewActivity.this, savePath);
                                                }
                                            }

                                            @Override
                                            public void onResult(int ret, Exception e) {
                                                // A ret of 1 means success; any other value shows
                                                // e's message, or an empty one when e is null.
                                                if (ret == 1) {
                                                    runOnUiThread(new ShowMessageRunnable(PdfPreviewActivity.this, 0));
                                                } else {
                                                    final String errorMsg = e == null ? "" : e.getMessage();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showErrorDialog(PdfPreviewActivity.this, errorMsg);
                                                        }
                                                    });
                                                }
                                            }
                                        };
                                        // The save runs on the shared AppExecutors executor and
                                        // reports through the callback above.
                                        AppExecutors.getInstance().executor.execute(new PdfSaveTask(pdfDirectory, PdfPreviewActivity.this, pdfFile, callback));
                                    }
                                    // The progress dialog is dismissed as soon as the save task is
                                    // queued, without waiting for the save to finish.
                                    runOnUiThread(progressDialog::dismissDialog);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!isFinishingOrDestroyed()) {
                                    runOnUiThread(progressDialog::dismissDialog);
                                    // Low memory gets the memory-full message in place of the raw
                                    // exception text.
                                    if (MemoryUtil.isLowMemory(PdfPreviewActivity.this)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.d("aaaaa", "run(ConvertSettingDialog.java:549)内存已满");
                                                MessageDialog.showMessageDialog(PdfPreviewActivity.this, "", MemoryMessages.MEMORY_FULL_MESSAGE, false, null);
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showErrorDialog(PdfPreviewActivity.this, e.getMessage());
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static and given the activity as an argument; it is called from the save callback with the
     * final path, and it ends by posting the finish message so the screen changes on the main
     * thread whatever thread calls it.
     */
    public static void saveConvertedFile(PdfPreviewActivity pdfPreviewActivity, String savePath) {
        Analytics.logEvent(pdfPreviewActivity, "documents_direc_save", "documents_direc_save");
        if (pdfPreviewActivity.pdfRecord != null) {
            File file = new File(savePath);
            // 保存记录
            FileItem dbData = FileRecordStore.findRecordById(pdfPreviewActivity, pdfPreviewActivity.pdfRecord.id);
            long timeNow = System.currentTimeMillis();
            // An empty stored path marks the first save, and only that save sets createdTime.
            if (TextUtils.isEmpty(dbData.path)) {
                dbData.createdTime = timeNow;
            }

            dbData.modifiedTime = timeNow;
            dbData.path = file.getAbsolutePath();
            // Status 1 is stored for a saved PDF.
            dbData.status = 1;
            dbData.name = pdfPreviewActivity.pdfRecord.name;
            dbData.size = file.length();
            dbData.extraInfo = pdfPreviewActivity.pdfRecord.extraInfo;
            dbData.settingsJson = pdfPreviewActivity.pdfRecord.settingsJson;
            SharePdfLoader.getInstance(pdfPreviewActivity).shareTask = null;
            int storedPasswordType = JsonHelper.getPasswordType(dbData.settingsJson);
            // When the new settings have password type 0, other records at the same path with a
            // nonzero password type are deleted; dbData itself has type 0, so it is kept.
            if (storedPasswordType == 0) {
                //移除同一存储路径下设置了密码类型的其它记录
                List<FileItem> dbResultList = FileRecordStore.findRecordsByPath(pdfPreviewActivity, dbData.path);
                ListIterator<FileItem> listIterator = dbResultList.listIterator();
                while (listIterator.hasNext()) {
                    FileItem next = listIterator.next();
                    int passwordType = JsonHelper.getPasswordType(next.settingsJson);
                    if (passwordType != 0) {
                        FileRecordStore.deleteRecord(pdfPreviewActivity, next);
                    }
                }
            }
            // The update happens before the finish message is sent, so the finished screen reads
            // the saved record by id.
            FileRecordStore.updateRecord(pdfPreviewActivity, dbData);
            Message msg = Message.obtain();
            msg.what = Handler_PDF_CONVERT_SHOW_FINISH_SAVE;
            msg.obj = file;
            pdfPreviewActivity.handler.sendMessage(msg);
            // The save counter grows by one per new record until it reaches 2; for example 0
            // becomes 1, 1 becomes 2, and then it stays at 2.
            if (dbData.isNewRecord) {
                int saveCount = PreferenceHelper.getSaveCount(pdfPreviewActivity);
                if (saveCount != 2) {
                    PreferenceHelper.setSaveCount(pdfPreviewActivity, saveCount + 1);
                }
            }
            int rate = PreferenceHelper.getRateCount(pdfPreviewActivity);
            // The rate counter grows only until it reaches 1.
            if (rate != 1) {
                PreferenceHelper.setRateCount(pdfPreviewActivity, rate + 1);
            }
        }
    }


    /**
     * Created during construction of the activity on the main thread, so the messages from the
     * loader thread and from saveConvertedFile are handled on the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Handler_PDF_LOAD_DATA:
                    pdfRecord = (FileItem) msg.obj;
                    if (pdfRecord == null) {
                        return;
                    }
                    if (null != nameText) {
                        nameText.setText(pdfRecord.name + "");
                    }
                    ArrayList<Image> images = JsonHelper.jsonToImages(pdfRecord.imagesJson);
                    pageCount = images.size();
                    // Quality defaults to 100 and margin to false; missing keys or settings that
                    // fail to parse keep these defaults.
                    int quality = 100;
                    String jsonDB = pdfRecord.settingsJson;
                    Log.d("YCT","0226>>>>>>>>>>>>jsonDB="+jsonDB);
                    if (JsonHelper.isJsonLike(jsonDB)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonDB);
                            quality = jsonObject.optInt("quality", 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    boolean hasMargin = false;
                    if (JsonHelper.isJsonLike(jsonDB)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonDB);
                            hasMargin = jsonObject.optBoolean("isHaveMargin", false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int pageSize = JsonHelper.getPageType(jsonDB);
                    int orientation = JsonHelper.getOrientation(jsonDB);
                    adapter = new ImagePreviewAdapter(PdfPreviewActivity.this, images, quality, hasMargin, pageSize, orientation);
                    previewList.setAdapter(adapter);
                    // The indicator starts at "1/N"; with no images it reads "1/0".
                    pagePosition.setText(String.format("%s/%s", 1, images.size()));
                    break;

                case Handler_PDF_CONVERT_SHOW_FINISH_SAVE:
                    // The flag is set before the pause check so onResume can send this message
                    // again. If the screen is paused the handler returns without opening anything.
                    finishPending = true;
                    if (paused) {
                        return;
                    }
                    Intent intent = new Intent(PdfPreviewActivity.this, PdfBuilderFinishedActivity.class);
                    intent.putExtra("pdf_id", pdfRecord.id);
                    intent.putExtra("home", getIntent().getStringExtra("home"));
                    // Save mode marks the next screen with "edit"; convert mode forwards whatever
                    // "edit" extra this screen received.
                    if (fromSave) {
                        intent.putExtra("edit", "edit");
                    } else {
                        String preEdit = getIntent().getStringExtra("edit");
                        intent.putExtra("edit", preEdit);
                    }

                    startActivity(intent);
                    EventBus.getDefault().post(new ActionEvent(3));
                    // The flag is cleared before finish so a later onResume does not open the
                    // finished screen a second time.
                    finishPending = false;
                    finish();
                    break;
            }
        }
    };


    public boolean paused = false;
    public boolean finishPending = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_pdf_preview_file_share:
                if (pdfRecord == null) {
                    return;
                }
                // Sharing needs a saved file path; a record that has not been saved yet is
                // ignored.
                if (TextUtils.isEmpty(pdfRecord.path)) {
                    return;
                }
                Analytics.logEvent(PdfPreviewActivity.this, "pdfview_share_click", "pdfview_share_click");
                FileUtils3.shareFile(this, new File(pdfRecord.path));
                break;
            case R.id.act_pdf_preview_file_edit:
                if (pdfRecord == null) {
                    return;
                }
                Analytics.logEvent(PdfPreviewActivity.this, "pdfview_edit_click", "pdfview_edit_click");
                try {
                    // When no id came in the intent, the loaded record's id is used instead; once
                    // pdfRecord is set, this gives -1 only if the record's own id is -1.
                    if (previewId == -1 && pdfRecord != null) {
                        previewId = pdfRecord.id;
                    }
                    if (previewId != -1) {
                        // The record is stored for the editor, and the save-mode convert click
                        // later compares against it to detect edits.
                        ImageSelection.pageListener = pdfRecord;
                        Intent intent = new Intent(PdfPreviewActivity.this, ImportImageActivity.class);
                        intent.putExtra("picker_id", pdfRecord.id);
                        intent.putExtra("edit", getIntent().getStringExtra("edit"));
                        intent.putExtra("home", getIntent().getStringExtra("home"));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.act_pdf_preview_more:
                if (pdfRecord == null) {
                    return;
                }
                // This button only logs an event; it has no other action.
                Analytics.logEvent(this, "pdfview_more_click", "pdfview_more_click");
                break;
            case R.id.act_pdf_preview_close:
                if ("type_progress".equals(previewType)) {
                    Analytics.logEvent(this, "file_preview_back", "file_preview_back");
                }
                // finish does not stop this method, so the survey check below still runs while the
                // screen closes.
                finish();
                if (PermissionChecker.hasStoragePermission(this)) {
                    if (MemoryUtil.isMemoryOk(this)) {
                        SatisfactionSurvey.show(this);
                    }
                }
                break;
            case R.id.act_pdf_preview_rename:
                if (pdfRecord == null) {
                    return;
                }
                String event;
                if ("type_progress".equals(previewType)) {
                    event = "file_preview_rename_click";
                } else {
                    event = "pdfview_rename_click";
                }
                Analytics.logEvent(this, event, event);
                // Progress mode only renames the pending output, so it uses InputTextDialog and
                // also updates the conversion options; finished PDFs use RenameDialog2, which
                // returns both the new name and the new path.
                try {
                    ("type_progress".equals(previewType)
                            ? new InputTextDialog(this, false, true, pdfRecord.name, new InputTextDialog.InputCallback() {
                                @Override
                                public void onInput(String name) {
                                    Analytics.logEvent(PdfPreviewActivity.this, "file_preview_rename_done", "file_preview_rename_done");
                                    nameText.setText(name);
                                    pdfRecord.name = name;
                                    // 重命名后 更新转换配置中的名称
                                    ImageSelection.selectionListener.name = name;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 数据库更新
                                            FileRecordStore.updateRecord(PdfPreviewActivity.this, pdfRecord);
                                            // 发送文件变更事件
                                            EventBus.getDefault().post(new ActionEvent(5));

                                        }
                                    }).start();
                                }
                            })
                            : new RenameDialog2(this, pdfRecord, new RenameDialog2.NameListener() {
                                @Override
                                public void onRenamed(final String newName, final String newPath) {
                                    nameText.setText(newName);
                                    pdfRecord.name = newName;
                                    pdfRecord.path = newPath;
                                    pdfRecord.modifiedTime = System.currentTimeMillis();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Uses previewId from the intent, so this update goes
                                            // to the record that was opened; the screen's copy is
                                            // updated first on the main thread.
                                            FileItem dbData = FileRecordStore.findRecordById(PdfPreviewActivity.this, previewId);
                                            dbData.name = newName;
                                            dbData.path = newPath;
                                            FileRecordStore.updateRecord(PdfPreviewActivity.this, dbData);
                                        }
                                    }).start();
                                }

                                @Override
                                public void onNameChosen(String filePath) {
                                }
                            })).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void findViews() {
        closeButton = findViewById(R.id.act_pdf_preview_close);
        nameText = findViewById(R.id.act_pdf_preview_name);
        renameButton = findViewById(R.id.act_pdf_preview_rename);
        pagePosition = findViewById(R.id.tv_curr_pos);
        moreButton = findViewById(R.id.act_pdf_preview_more);
        shareButton = findViewById(R.id.act_pdf_preview_file_share);
        editButton = findViewById(R.id.act_pdf_preview_file_edit);
        previewList = findViewById(R.id.rv_pdf_preview);
        convertLayout = findViewById(R.id.act_pdf_preview_convert);
        convertButton = findViewById(R.id.act_pdf_preview_file_convert);
        footLayout = findViewById(R.id.act_pdf_preview_foot);
        topTipsView = findViewById(R.id.tv_top_tips);
    }

    /**
     * Used by the conversion callbacks to skip UI work once the screen is closing.
     */
    public boolean isFinishingOrDestroyed() {
        return isDestroyed() || isFinishing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 only increments a stored counter, stopping once it reaches 1.
        if (requestCode == 0) {
            int requestCount = PreferenceHelper.getRequestCount(this);
            if (requestCount != 1) {
                PreferenceHelper.setRequestCount(this, requestCount + 1);
            }
        } else {
            if (resultCode == RESULT_OK) {
                // A successful result with code 19900 opens the returned URI in a PDF viewer and
                // grants it read access; a null intent throws inside the try and is only printed.
                if (requestCode == 19900) {
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "application/pdf");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if ("type_progress".equals(previewType)) {
            Analytics.logEvent(this, "file_preview_back", "file_preview_back");
        }
        // Same survey check as the close button, run after the back press is handled.
        super.onBackPressed();
        if (PermissionChecker.hasStoragePermission(this)) {
            if (MemoryUtil.isMemoryOk(this)) {
                SatisfactionSurvey.show(this);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishActivity(ActionEvent eventMessage) {
        // Action 4 from any sender closes this screen; it is delivered on the main thread.
        if (eventMessage.action == 4) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts conversion threads that are still running, and nulling the
        // executor stops it from being reused.
        if (converter != null) {
            if (converter.executor != null) {
                converter.executor.shutdownNow();
                converter.executor = null;
            }
        }
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, a finish message only sets finishPending and opens no screen.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Sends again the finish message that arrived while the screen was paused.
        if (finishPending) {
            handler.sendEmptyMessage(Handler_PDF_CONVERT_SHOW_FINISH_SAVE);
        }
    }
}

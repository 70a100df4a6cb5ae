/*
 * Shows the result screen after images are converted to a PDF or an edited PDF is saved. onCreate
 * reads the record id from the intent, and a background task loads the record and its first page.
 * It posts the record to messageHandler, which fills the name and save location on the main
 * thread, and then posts the page count and thumbnail itself. Once loaded, the header buttons and
 * the grid of result options can share, rename, open or locate the file, or hand it to the preview
 * screen and close. On a fresh start it logs the entry route, may show a survey and either the
 * feedback panel or a rating dialog, and bumps the conversion counters. On a recreate it restores
 * the feedback state written in onSaveInstanceState instead.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ResultOptionAdapter;

import analytics.Analytics;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import app.dispatch2.CallbackDispatcher;
import callback.FeedbackDismissListener;
import callback.RatingCallback;

import executor.AppExecutors;

import remote.RemoteConfig;

import app.files.store.FileRecordStore;
import settings.PreferenceHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import dialog.RateDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;

import app.file.scan.PdfPageRenderer;

import events.ActionEvent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.FinishedResultViewController;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.HighlightedMessageDialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.SurveyListener;

import model.FileItem;

import option.ConvertOption;

import permission.PermissionChecker;

import app.prefs2.AppSettings;

import app.json.JsonHelper;

import app.analytics.AnalyticsEvents;

import survey.Cg_6_4_10_Utils;

import task.ActivityTask;

import tip.TipUtils;
import tip.TipView;

import util.AppThreadPool;
import utils.ClickFilter;
import app.file.scan.FileOpener;
import app.file.scan.FileCache;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil;
import utils.PackageChecker;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils;

import app.preview.PreviewLauncher;

/**
 * pdf转换完
 */
public class PdfBuilderFinishedActivity extends BaseActivity implements View.OnClickListener, ResultOptionAdapter.OnOptionClickListener {

    public ImageView backButton;
    public ImageView previewImage;
    public TextView pageCountView;
    public TextView fileNameView;
    public ImageView renameButton;
    public TextView shareButton;
    public TextView viewButton;
    public TextView locationView;
    public ViewStub normalFeedbackStub;
    public ViewStub completeFeedbackStub;
    public ViewStub fiveStarFeedbackStub;
    public RecyclerView optionsRecycler;
    public ResultOptionAdapter optionsAdapter;
    /**
     * When true, the next onResume shows FeedbackDialog once and clears the flag so it does not
     * show again on later resumes.
     */
    public boolean showSurveyOnResume;

    /**
     * Created at most once, by initFeedback. Its state is saved as currentStatus so that a
     * recreated screen reopens the same feedback step.
     */
    public FinishedResultViewController feedbackController;
    /**
     * Set only on the main thread by message 0, and null until the background load ends. Every
     * click and option handler returns early while it is null.
     */
    public FileItem pdfInfo;
    public String editPath;
    public String fromSource;
    /**
     * -1 means the intent carried no id; initPdfData then loads nothing and the screen keeps its
     * empty texts.
     */
    public long pdfId = -1;

    public static final int DEFAULT_STATUS = 0;
    /**
     * Saved across recreation; when true, onCreate shows FeedbackDialog again after the screen is
     * rebuilt.
     */
    public boolean feedbackSuccessShown;

    /**
     * Values set here: 0 means the feedback panel, 1 means the rating dialog was shown, 3 means
     * the thanks panel is showing, and 2 means the thanks panel was closed. On restore, 0, 1 and 3
     * rebuild their view, while 2 shows nothing.
     */
    public int satisfyStatus = DEFAULT_STATUS; //初始状态为0
    /** The request code of the document this screen sends to an outside PDF viewer (see onActivityResult). */
    public static final int REQUEST_CODE = 19900;
    /** How the user leaves this screen: 2 once a "next" or feedback action took over. */
    public int exitAction;
    /** The page name handed on to the preview screen with fromSource (none: null). */
    public String pageName;
    /**
     * Name at load time. onBackPressed compares it with the current record name to tell whether a
     * rename happened on this screen.
     */
    public String lastSavedName;

    /**
     * Kept so that showThanksView inflates fiveStarFeedbackStub only once, since a ViewStub cannot
     * be inflated a second time.
     */
    public View feedbackView;

    /**
     * Runs on the main thread. what=0 carries the loaded FileItem, what=1 carries a new display
     * name after a rename, and what=2 shows the "saved" tip. It is nulled in onDestroy, so
     * background senders check it for null first.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    pdfInfo = (FileItem) msg.obj;
                    if (pdfInfo != null) {
                        fileNameView.setText(pdfInfo.name);
                        lastSavedName = pdfInfo.name;
                        // Prefix such as "Location: ", so the span below can start right after it.
                        String textPro = String.format("%s%s", getString(R.string.location), ": ");
                        try {
                            String pdfPath = pdfInfo.path;
                            if (!TextUtils.isEmpty(pdfPath)) {
                                // Well-known mount roots of internal storage are shown under a
                                // readable label, and other roots such as removable cards stay as
                                // they are.
                                if (pdfPath.contains("/storage/emulated/0")) {
                                    pdfPath = pdfPath.replace("/storage/emulated/0", "/Internal Storage");
                                }
                                if (pdfPath.contains("/storage/sdcard0")) {
                                    pdfPath = pdfPath.replace("/storage/sdcard0", "/Internal Storage");
                                }
                                // Drops the file name to keep the folder, e.g. "/Internal
                                // Storage/Documents/a.pdf" becomes "/Internal Storage/Documents".
                                // A path with no slash makes substring throw, which the catch
                                // below logs, and the location text is then left unset.
                                pdfPath = pdfPath.substring(0, pdfPath.lastIndexOf("/"));
                                String tempPath = String.format("%s%s", textPro, pdfPath);
                                // The span covers only the folder part, from where it begins after
                                // the prefix to the end of the text.
                                int start = tempPath.indexOf(pdfPath);
                                int end = tempPath.length();
                                SpannableString res = new SpannableString(tempPath);
                                // Below Android O the location is plain text, and locationView
                                // gets no click listener, so tapping it does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    res.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_color_100_5269ff)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置部分字体颜色
                                    res.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体部分加下划线
                                    locationView.setOnClickListener(PdfBuilderFinishedActivity.this);
                                }
                                locationView.setText(res);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    String name = (String) msg.obj;
                    fileNameView.setText(name);
                    break;
                case 2:
                    // Message 2 comes from survey callbacks that can fire after the screen has
                    // finished, and showing a tip then would touch a dead window.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    //提示保存成功！
                    showTipMessage(PdfBuilderFinishedActivity.this, TextUtils.isEmpty(editPath) ? R.string.converted_to_pdf : R.string.save_successfully_with_excl);


                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_builder_finished;
    }

    @Override
    public void bindViews() {
        backButton = findViewById(R.id.pdf_act_pdf_finish_back);
        previewImage = findViewById(R.id.pdf_act_pdf_finish_show);
        pageCountView = findViewById(R.id.pdf_act_pdf_finish_num);
        fileNameView = findViewById(R.id.pdf_act_pdf_finish_name);
        renameButton = findViewById(R.id.pdf_act_pdf_finish_rename);
        shareButton = findViewById(R.id.pdf_act_pdf_finish_share);
        viewButton = findViewById(R.id.pdf_act_pdf_finish_view);
        normalFeedbackStub = findViewById(R.id.vs_pdf_finish_feedback_normal);
        completeFeedbackStub = findViewById(R.id.vs_pdf_finish_feedback_complete);
        fiveStarFeedbackStub = findViewById(R.id.vs_pdf_finish_feedback_five_start);
        optionsRecycler = findViewById(R.id.recyclerView);
        RelativeLayout rlTitle = findViewById(R.id.rl_pdf_success);
        rlTitle.setPadding(0, SystemBarUtils.getStatusBarHeight(this), 0, 0);

        locationView = findViewById(R.id.tv_out_location);
    }


    @Override
    public void setupOptions() {
        backButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        viewButton.setOnClickListener(this);
        // Three fixed columns, so the four or five options wrap into two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        optionsRecycler.setLayoutManager(layoutManager);
        optionsAdapter = new ResultOptionAdapter(this);
        optionsAdapter.listener = this;
        optionsRecycler.setAdapter(optionsAdapter);

        List<ConvertOption> conversionOptions = new ArrayList<>();
        conversionOptions.add(new ConvertOption(1, R.string.open_with, R.mipmap.ic_convert_open_with));
        conversionOptions.add(new ConvertOption(2, R.string.save_location, R.drawable.ic_convert_file));
        conversionOptions.add(new ConvertOption(4, R.string.doodle, R.drawable.ic_convert_graffiti));
        conversionOptions.add(new ConvertOption(5, R.string.add_text, R.drawable.ic_convert_text));
        // Inserting at index 2 keeps the options ordered by id: 1, 2, 3, 4, 5 when the messaging
        // app is installed, and 1, 2, 4, 5 when it is not.
        if (PackageChecker.isInstalled(this, "com.whatsapp")) {
            conversionOptions.add(2, new ConvertOption(3, R.string.whats_app, R.drawable.ic_convert_whatsapp));
        }
        // Replaces the whole list, so calling setupOptions again does not add duplicate options.
        optionsAdapter.items.clear();
        optionsAdapter.items.addAll(conversionOptions);
        optionsAdapter.notifyDataSetChanged();
    }



    /**
     * Shows a "done" tip inside ll_parent. It does nothing when that parent is missing or a tip
     * view (ly_my_message) is already in it, so repeated calls do not stack tips.
     */
    public static void showTipMessage(final PdfBuilderFinishedActivity activity, int strId) {
        final ViewGroup parent = activity.findViewById(R.id.ll_parent);
        String msgStr = activity.getString(strId);
        if (parent != null) {
            if (null == parent.findViewById(R.id.ly_my_message)) {
                // On Android P and later, TipView is a Runnable posted to the decor view, so it
                // runs on a later main-loop pass; older versions show the tip at once through
                // TipUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.getWindow().getDecorView().post(
                            new TipView(activity, parent, msgStr, R.drawable.ic_icon_generate_great, true, null));
                } else {
                    TipUtils.show(activity, parent, msgStr, R.drawable.ic_icon_generate_great, true, null);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps on the same view id are dropped before any action runs.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_out_location:
                if (pdfInfo==null)return;
                Analytics.logEvent(this, "result_location_click", "result_location_click");
                FileOpener.openLocation(this,pdfInfo.path);
                break;
            case R.id.pdf_act_pdf_finish_back:
                onBackPressed();
                break;
            case R.id.pdf_act_pdf_finish_rename:
                // The event is logged before the null check, so a tap during loading is counted
                // even though no dialog opens.
                Analytics.logEvent(this, "result_rename_click", "result_rename_click");
                if (pdfInfo==null)return;
                try {
                    new RenameDialog2(this, pdfInfo,
                            new RenameDialog2.NameListener() {
                                @Override
                                public void onRenamed(String newName, String newPath) {
                                    // The label is updated through the handler, and the record is
                                    // then updated in memory. The database write runs off the main
                                    // thread, using the same FileItem object.
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = newName;
                                    // The label change goes through messageHandler, while the
                                    // fields below are changed directly on the shared pdfInfo
                                    // object that other handlers read.
                                    messageHandler.sendMessage(msg);
                                    pdfInfo.name = newName;
                                    pdfInfo.path = newPath;
                                    final FileItem info = pdfInfo;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileRecordStore.updateRecord(PdfBuilderFinishedActivity.this, info);
                                        }
                                    }).start();
                                }

                                @Override
                                public void onNameChosen(String filePath) {
                                }
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pdf_act_pdf_finish_share:
                Analytics.logEvent(this, "result_share_click", "result_share_click");
                if (pdfInfo==null)return;
                String pdfPath = pdfInfo.path;
                if (!TextUtils.isEmpty(pdfPath)) {
                    FileUtils3.shareFile(this, new File(pdfPath));
                    AnalyticsEvents.logShareResult(this, pdfInfo);
                }
                break;
            case R.id.pdf_act_pdf_finish_view:
                Analytics.logEvent(this, "result_open_click", "result_open_click");
                if (pdfInfo==null)return;
                Analytics.logEvent(this, "pdfview_show", "result");
                FileItem pdf = pdfInfo;
                String from = fromSource;
                if (pdf != null) {
                    // The record is remembered with PreviewLauncher before launch, and page mode 3
                    // opens a plain view, unlike the 1 and 2 used by the doodle and text options.
                    PreviewLauncher.rememberPending(pdf);
                    PdfPreviewEntity item = PreviewLauncher.toPreviewEntity(pdf);
                    PreviewLauncher.launchPdfPreview(this, item.getPath(), item, 3, from, null);
                }

                // This screen closes after handing off, so leaving the preview does not return
                // here.
                finish();
                break;
        }
    }

    /**
     * A tap on one of the result actions of setupOptions: 1 opens the PDF with another app, 2 shows
     * where it was saved, 3 sends it with WhatsApp, 4 (doodle) and 5 (add text) open it in the PDF
     * viewer on page mode 1 or 2 and close this screen, like FinishedActionClickListener.
     */
    @Override
    public void onOptionClick(ConvertOption option) {
        // Nothing runs until the record has loaded and has a path, since every option works on
        // this file.
        if (pdfInfo == null || TextUtils.isEmpty(pdfInfo.path)) return;
        File file = new File(pdfInfo.path);
        switch (option.id) {
            case 1:
                FileUtils3.openFile(this, file);
                break;
            case 2:
                HighlightedMessageDialog dialog = new HighlightedMessageDialog(this, pdfInfo, pdfInfo.path);
                dialog.activity = this;
                dialog.show();
                break;
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.whatsapp");
                    intent.setType("application/pdf");
                    // FileCache supplies a Uri for the file, and the read-permission flag below
                    // lets the receiving app open it.
                    intent.putExtra(Intent.EXTRA_STREAM, FileCache.getUri(this, file));
                    intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 5:
                PreviewLauncher.rememberPending(pdfInfo);
                PdfPreviewEntity entity = PreviewLauncher.toPreviewEntity(pdfInfo);
                // Doodle (4) opens page mode 1 and add text (5) opens page mode 2, both passing
                // fromSource as the source.
                PreviewLauncher.launchPdfPreview(this, entity.getPath(), entity, option.id == 4 ? 1 : 2, fromSource, null);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the content is laid out behind a transparent status bar.
        // bindViews pads the title bar by the status bar height to make up for it.
        try {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits =
                    WindowManager.LayoutParams
                            .FLAG_TRANSLUCENT_STATUS; // 0x04000000
            winParams.flags &= ~bits;
            window.setAttributes(winParams);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        // When BaseActivity reports that initialisation should be skipped, no intent data,
        // analytics or dialogs are handled.
        if (shouldSkipInit()) return;

        RemoteConfig.getInstance().refresh();


        editPath = getIntent().getStringExtra("edit");
        fromSource = getIntent().getStringExtra("from");
        // A missing source defaults to "1" for the preview screens launched later.
        if (TextUtils.isEmpty(fromSource)) {
            fromSource = "1";
        }
        // Entry label for result_show. The home extra wins, then an edit path, and then fromWhere
        // 0 or 1 means image selection; any other value, including the missing -1, counts as the
        // camera.
        String from;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("home"))) {
            from = "home_convert";
        } else if (!TextUtils.isEmpty(editPath)) {
            from = "edit_save";
        } else {
            int fromWhere = getIntent().getIntExtra("fromWhere", -1);
            if (fromWhere == 0 || fromWhere == 1) {
                from = "imgselect_convert";
            } else {
                from = "camera_convert";
            }
        }

        Analytics.logEvent(PdfBuilderFinishedActivity.this, "result_show", from);


        EventBus.getDefault().post(new ActionEvent(4));
        LogUtil.i("PdfBuilderFinishedActivity===1111======" + (savedInstanceState == null));
        // A null bundle means a fresh start; otherwise the screen is being recreated and only the
        // saved feedback state is rebuilt.
        if (savedInstanceState == null) {
            if (PermissionChecker.isGranted(this)) {
                // The survey needs the permission. If it fails or is closed, message 2 shows the
                // saved tip; a successful survey shows no tip.
                Cg_6_4_10_Utils.showSurvey(this, new SurveyListener() {
                    @Override
                    public void onResult(boolean bIsSuccess) {
                        if (!bIsSuccess) {
                            if (messageHandler != null) {
                                messageHandler.sendEmptyMessage(2);
                            }
                        }
                    }

                    @Override
                    public void close() {
                        if (messageHandler != null) {
                            messageHandler.sendEmptyMessage(2);
                        }
                    }
                });
            }

            // With the permission the inline feedback panel starts at step 0. Without it, the
            // rating dialog is shown instead, and its time and a rating-asked flag are stored.
            if (PermissionChecker.isGranted(this)) {
                initFeedback(0);
            } else {
                satisfyStatus = 1;
                //通过RatingHelper弹框
                RateDialog.show(PdfBuilderFinishedActivity
                                .this,
                        new RatingCallback(PdfBuilderFinishedActivity.this));
                PreferenceHelper.setRatingTime(PdfBuilderFinishedActivity
                        .this, System.currentTimeMillis());
                AppSettings appConfig = AppSettings.getInstance(this);
                appConfig.ratingAsked = true;
            }

            // The counters are raised only on a fresh start, so a rotation does not count the same
            // conversion twice, e.g. convertCount 4 becomes 5.
            AppSettings appConfig = AppSettings.getInstance(this);
            int convertCount = appConfig.convertCount;
            LogUtil.i("PdfBuilderFinishedActivity====convertCount=" + convertCount);
            appConfig.convertCount = (++convertCount);
            appConfig.convertTotal++;
            appConfig.save(this);
        } else {

            // Restores the values written in onSaveInstanceState; a missing currentStatus falls
            // back to step 0.
            feedbackSuccessShown = savedInstanceState.getBoolean("isShowFeedBackSuccess", false);
            satisfyStatus = savedInstanceState.getInt("satisfyAskStatus", DEFAULT_STATUS);
            int currentStatus = savedInstanceState.getInt("currentStatus", 0);
            if (feedbackSuccessShown) {
                Dialog dialog = new FeedbackDialog(PdfBuilderFinishedActivity.this);
                dialog.setOnDismissListener(new FeedbackDismissListener(PdfBuilderFinishedActivity.this));
                dialog.show();
            }
            if (satisfyStatus == DEFAULT_STATUS) {
                initFeedback(currentStatus);
            } else if (satisfyStatus == 1) {
                satisfyStatus = 1;

                RateDialog.show(this, new RatingCallback(this));
            } else if (satisfyStatus == 3) {
                showThanksView();
            }
        }

        // Runs in both branches because pdfInfo is never saved in the bundle and must be reloaded
        // after a recreate.
        initPdfData();
    }

    private void initPdfData() {
        pdfId = getIntent().getLongExtra("pdf_id", -1);
        if (pdfId != -1) {
            Runnable runnable = new Runnable() {
                public void run() {

                    // Message 0 is sent before rendering, so the name and location can appear
                    // while the page is still being drawn.
                    FileItem pdfInfo = FileRecordStore.findRecordById(PdfBuilderFinishedActivity.this, pdfId);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = pdfInfo;
                    if (messageHandler != null) {
                        messageHandler.sendMessage(msg);
                    }

                    PdfPageRenderer pdf = null;
                    try {
                        pdf = new PdfPageRenderer(PdfBuilderFinishedActivity.this, pdfInfo.path);
                        if (pdf.needsPassword()) {
                            // An encrypted PDF is opened with the password stored in the record's
                            // settings JSON before any page is read.
                            pdf.authenticatePassword(JsonHelper.getPassword(pdfInfo.settingsJson));
                        }
                        String pageNum = "";
                        // Counts of 1000 or more show as "999+", e.g. 1200 shows "999+" while 37
                        // shows "37".
                        if (pdf.countPages() >= 1000) {
                            pageNum = "999+";
                        } else {
                            pageNum += pdf.countPages();
                        }
                        // Renders a square thumbnail of 100dp by 100dp, converted to pixels for
                        // this screen's density.
                        Bitmap thumbnail = pdf.renderThumbnail(getResources().getDimensionPixelSize(R.dimen.cm_dp_100), getResources().getDimensionPixelSize(R.dimen.cm_dp_100));
                        final String pageText = pageNum;
                        // The views are changed back on the main thread, and a null bitmap leaves
                        // the preview image unchanged.
                        AppThreadPool.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                pageCountView.setText(pageText);
                                if (thumbnail != null) {
                                    previewImage.setImageBitmap(thumbnail);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The renderer is released whether rendering succeeded or threw.
                        if (pdf != null) {
                            pdf.onDestroy();
                        }
                    }
                }
            };
            AppThreadPool.executor.submit(runnable);

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (showSurveyOnResume) {
            showSurveyOnResume = false;
            Dialog dialog = new FeedbackDialog(PdfBuilderFinishedActivity.this);
            dialog.setOnDismissListener(new FeedbackDismissListener(PdfBuilderFinishedActivity.this));
            dialog.show();
        }
        // Queues ActivityTask with code 1 on the shared executor on every resume, not only the
        // first.
        AppExecutors.getInstance().executor.execute(new ActivityTask(this, 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isShowFeedBackSuccess", feedbackSuccessShown);
        outState.putInt("satisfyAskStatus", satisfyStatus);
        // With no controller, currentStatus is left out, and the restore reads 0.
        if (feedbackController != null) {
            outState.putInt("currentStatus", feedbackController.state);
        }
        super.onSaveInstanceState(outState);
    }

    public final void initFeedback(int currentStatus) {
        // The remote flag defaults to "1" and an empty value also counts as enabled; any other
        // value turns the feedback panel off.
        String isEnableFeedback = RemoteConfig.getString("enable_feedback", "1");
        if (TextUtils.isEmpty(isEnableFeedback)) {
            isEnableFeedback = "1";
        }
        if (!isEnableFeedback.equals("1")) {
            return;
        }
        // Only the first call creates the controller, so a later currentStatus is ignored once a
        // controller exists.
        if (feedbackController == null) {
            feedbackController = (new FinishedResultViewController
                    (this, currentStatus, normalFeedbackStub,
                            completeFeedbackStub, fiveStarFeedbackStub, new CallbackDispatcher(this, 0)));
        }
    }


    public final void showThanksView() {
        try {
            // The status is set before inflating, so even if inflation throws, a recreate tries
            // the thanks panel again.
            satisfyStatus = 3;
            if (feedbackView == null) {
                feedbackView = fiveStarFeedbackStub.inflate();
                TextView tvFeedbackTip = feedbackView.findViewById(R.id.tv_feedback_tip);
                tvFeedbackTip.setText(getString(R.string.thanks_for_loving_x,
                        getString(R.string.pdf_converter)) + "\n" + getString(R.string.rating_we_like_you));
                View ivCloseFeedback = feedbackView.findViewById(R.id.iv_close);
                ivCloseFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing moves to status 2, which onCreate's restore branch does not
                        // rebuild, so the panel stays gone after rotation.
                        satisfyStatus = 2;
                        feedbackView.setVisibility(View.GONE);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 only updates the launch count. A count of 1 is kept, and any other count
        // goes up by one, e.g. 0 becomes 1 and 3 becomes 4.
        if (requestCode == 0) {
            int count = PreferenceHelper.getLaunchCount(this);
            if (count != 1) {
                PreferenceHelper.setLaunchCount(this, count + 1);
            }
            return;
        }

        if (resultCode == RESULT_OK) {
            // For a successful 19900 result, the returned document is handed to a PDF viewer with
            // read permission. A null data intent throws here and is only logged.
            if (requestCode == 19900) {
                try {
                    Uri fileUri = data.getData();
                    if (fileUri != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileUri, "application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Drops queued messages so none are handled after the views are gone.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }


    /** Goes on from the finished PDF to the home screen, as leaving this screen does. */
    public final void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the home screen is then started on top.
        super.onBackPressed();

        // The back event is logged only when the name differs from the one loaded, which means a
        // rename happened here.
        if (pdfInfo != null && !TextUtils.equals(lastSavedName, pdfInfo.name)) {
            Analytics.logEvent(this, "result_back_click", "result_back_click");
        }

        startActivity(new Intent(this, MainActivity.class));
    }
}

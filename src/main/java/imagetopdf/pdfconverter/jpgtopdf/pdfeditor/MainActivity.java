/*
 * Runs the app's main screen. A home tab and a files tab are swapped as fragments, and the title
 * bar switches between a normal layout and a multi-select layout. A slot shows a home native ad.
 * onCreate does the one-time start work: consent and notice dialogs, open counters and EventBus
 * registration. Each onResume reloads data, handles any share carried by the current intent
 * through readPDF, and schedules ad loading through the handler. Fragments and background tasks
 * report back through the @Subscribe methods, and state shared across these paths lives in fields
 * such as paused, restarted and mainMode and in singletons such as AppSettings, AppState,
 * HomeNativeAds and ReaderConstants.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import startup.AppInitializer;
import app.preview.PreviewLauncher;
import app.util2.AdInitializer;

import adconfig.NativeAdConfigs;

import app.mediation.AdLoader;

import com.google.ads.ADRequestList;

import app.ads.ExitAdManager;
import ads.HomeNativeAds;
import ads.OpenAdManager;
import ads.PreloadListener;
import ads.ReloadListener;
import ads.RewardAdManager;
import ads.SplashAdManager;

import analytics.Analytics;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.prefs2.AppSettings;

import consent.ConsentCancelListener;
import consent.ConsentContinueListener;

import consentlog.ConsentLogger;

import crop.CropProgress;

import dialog.ExitDialog;
import dialog.LaterClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import dialog.NoticeDialog;
import dialog.RateDialog;
import dialog.ScanRunnable;
import dialog.SortAscClickListener;
import dialog.SortCancelClickListener;
import dialog.SortDateClickListener;
import dialog.SortDescClickListener;
import dialog.SortModifiedDateClickListener;
import dialog.SortNameClickListener;
import dialog.SortOkClickListener;
import dialog.SortSizeClickListener;
import dialog.ThemeRestarter;

import app.event.DeleteSelectedEvent;
import app.event.FinishMainEvent;
import app.event.MultiSelectEvent;
import app.event.RefreshEvent;
import app.event.RemoveAdsEvent;
import app.event.SelectModeEvent;
import app.event.UpdateTitleEvent;
import app.event.UriParseFinishedEvent;

import app.listener.MainTabFragment;

import remote.RemoteConfig;

import guide.SelectTipOverlay;

import history.RecentFiles;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.ToolsFileImportActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SearchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import app.conversion.HomeFragment;

import importer.ImageParseTask;

import java.io.File;
import java.util.ArrayList;

import launch.LaunchChecker;

import listener.MainPageListener;

import loader.FileListCallback;
import share.SharePdfLoader;

import model.FileItem;

import org.greenrobot.eventbus.ThreadMode;

import parsing.ImageParseCallback;

import permission.StoragePermission;

import app.file.scan.PrefsCache;

import device.MemoryUtil;

import scan.ScanProgress;

import settings.PreferenceHelper;

import share.ReaderConstants;

import app.event.HomeAdLoadedEvent;
import app.event.ShareParseFailedEvent;

import app.util.AppStateFlags;
import app.util.SortConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import startup.StartupFlow;

import state.AppState;
import state.FilesTabState;

import survey.SatisfactionSurvey;

import tasks.CropDoneTask;
import tasks.ErrorDialogListener;
import tasks.HomeDataTask;
import tasks.MultiSelectTask;

import util.AppThreadPool;
import utils.ClickFilter;
import utils.EventCounter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import utils.FirstTimeFlags;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil;
import utils.PackageChecker;
import utils.ShareChecker;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainPageListener, LaterClickListener {
    /**
     * Counts the onResume calls that are not an instance's first resume. It is static, so the
     * count carries over to new instances of this activity in the same process. onResume reloads
     * ads only while the count is even, so a reload happens on every other later resume.
     */
    public static int reloadAdCount = 0;
    /**
     * Restarts the activity when dark mode is on and a theme change is still pending, but the
     * running configuration is not in night mode. uiMode & 48 keeps the night-mode bits
     * (UI_MODE_NIGHT_MASK), and 32 is UI_MODE_NIGHT_YES. For example, with darkMode and
     * themePending set and night bits of 16, 16 != 32 and a restart follows. The pending flag is
     * then cleared and saved so the restart happens once. Returning true tells the handler's
     * start-up cases to stop their own work.
     */
    public static boolean restartIfThemeChanged(MainActivity activity) {
        if (AppSettings.getInstance(activity).darkMode && AppSettings.getInstance(activity).themePending && ((activity.getResources().getConfiguration().uiMode & 48) != 32)) {
            ThemeRestarter.restart(activity, activity);
            AppSettings.getInstance(activity).themePending = false;
            AppSettings.getInstance(activity).save(activity);
            return true;
        }
        return false;
    }

    /**
     * Finds every view, then picks the layout variant from AppState.layoutType. In variant 0 the
     * bottom navigation is hidden, the second add button shows and the home tab is forced.
     * Otherwise the navigation bar stays and the files tab label follows MemoryUtil.getVariant.
     * The content area gets a negative bottom margin of 90dp or 44dp, so it reaches that far past
     * its normal bottom edge. The method ends by selecting the tab in tabPosition and wiring the
     * click listeners.
     */
    @Override
    public void initViews() {
        MemoryUtil.init(this);
        adContainer = findViewById(R.id.main_have_content_ad);
        titleBar = findViewById(R.id.pdf_act_main_title);
        navigationBar = findViewById(R.id.cly_navigation_bar);
        selectImageButton = findViewById(R.id.pdf_act_main_select_image);
        pdfMenu = findViewById(R.id.pdf_act_main_title_pdf_menu);
        deleteMenu = findViewById(R.id.pdf_act_main_title_del_menu);
        titleMenu2 = findViewById(R.id.lly_main_title_menu2);
        selectMenuIcon = findViewById(R.id.pdf_act_main_title_menu_select);
        sortMenuIcon = findViewById(R.id.pdf_act_main_title_menu_sort);
        moreMenuIcon = findViewById(R.id.pdf_act_main_title_menu_more);
        deleteAllIcon = findViewById(R.id.pdf_act_main_title_del_menu_all);
        deleteIcon = findViewById(R.id.pdf_act_main_title_del_menu_del);
        selectTitleBar = findViewById(R.id.pdf_act_main_title_ll_2);
        backButton = findViewById(R.id.pdf_act_main_title_back_2);
        selectCountText = findViewById(R.id.pdf_act_main_title_select_num);
        findViewById(R.id.iv_home_search).setOnClickListener(this);
        titleName = findViewById(R.id.pdf_act_main_title_name);
        homeTab = findViewById(R.id.cly_tab_home);
        filesTab = findViewById(R.id.cly_tab_files);
        // Must run after homeTab and filesTab are found, because the overlay it may create is
        // handed both tab views.
        showSelectImagesTip(true);
        // Must be set before showTabFragment below, which reads fragmentManager for every lookup
        // and transaction.
        fragmentManager = getSupportFragmentManager();
        selectImageButton2 = findViewById(R.id.pdf_act_main_select_image2);
        selectImageButton2.setOnClickListener(this);
        // Variant 0 is the single-page layout; tabPosition is forced to 0 here even when a saved
        // value was restored in onCreate.
        if (AppState.getInstance().layoutType == 0) {
            tabPosition = 0;
            navigationBar.setVisibility(View.GONE);
            selectImageButton2.setVisibility(View.VISIBLE);
            // The cast to LinearLayout.LayoutParams assumes rly_content sits directly inside a
            // LinearLayout; any other parent would throw ClassCastException here.
            ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findViewById(R.id.rly_content)).getLayoutParams();
            if (null != layoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = -getResources().getDimensionPixelSize(R.dimen.cm_dp_90);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findViewById(R.id.rly_content)).getLayoutParams();
            if (null != layoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = -getResources().getDimensionPixelSize(R.dimen.cm_dp_44);
            }
            ((TextView) findViewById(R.id.tv_tab_files)).setText(MemoryUtil.getVariant(this) == 1 ? R.string.img_reader : R.string.files);
        }
        // tabPosition is 0 on a fresh start or in variant 0, otherwise the value saved in
        // onSaveInstanceState and read back in onCreate.
        if (tabPosition == 0) {
            homeTab.setSelected(true);
            showTabFragment(0);
        } else {
            filesTab.setSelected(true);
            showTabFragment(1);
        }
        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Callback of LaterClickListener. It sets restarted again, which handler cases 17 and 18 check
     * and clear, and reloads home data on a new thread.
     */
    @Override
    public void onClickLater() {
        try {
            LogUtil.info("onClickLater");
            restarted = true;
            // The try only covers creating and starting the thread; exceptions thrown inside
            // HomeDataTask on that thread are not caught here.
            new Thread(new HomeDataTask(MainActivity.this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首页文件夹
    public LinearLayout adContainer;
    public RelativeLayout titleBar;
    public ConstraintLayout navigationBar, homeTab, filesTab;
    public AppCompatImageView selectImageButton;
    public ImageView selectImageButton2;
    public LinearLayout pdfMenu;
    public ImageView selectMenuIcon;
    public ImageView sortMenuIcon;
    public ImageView moreMenuIcon;
    public TextView titleName;
    /**
     * The two values of mainMode. Select mode swaps the title for the selection bar and hides the
     * bottom navigation. The back key and the back arrow both return to normal mode through
     * showNormalTitle.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_SELECT = 0;
    //首页文件夹 多选
    public LinearLayout deleteMenu, titleMenu2;
    public ImageView deleteAllIcon, deleteIcon;
    public LinearLayout selectTitleBar, selectImagesTips;
    public ImageView backButton;

    public TextView selectCountText;
    /**
     * Starts in normal mode; onClick moves it to MODE_SELECT from the select menu and from
     * select-all.
     */
    public int mainMode = MODE_NORMAL;//默认正常模式
    public SelectTipOverlay selectTipOverlay;
    public FrameLayout rootContent;
    public LottieAnimationView addAnimView;
    /**
     * The default object is replaced in onCreate by AppSettings' homeSortConfig. The field then
     * refers to the settings' own object, so changes made through it are visible through
     * AppSettings as well. The sort dialog reads it for the initial radio states and passes it to
     * the OK listener.
     */
    public SortConfig sortConfig = new SortConfig();       //获取排序配置
    /**
     * The tab fragment now on screen. showTabFragment hides it on the next switch, and
     * onActivityResult forwards every result to it.
     */
    public Fragment currentFragment;
    //选择 选项卡
    public int tabPosition;

    /**
     * Routes every title, tab and menu click to onClick in this class. It also sets the ad slot's
     * visibility once, since it runs at the end of initViews.
     */
    @Override
    public void bindClickListeners() {
        backButton.setOnClickListener(this);
        titleName.setOnClickListener(this);
        selectMenuIcon.setOnClickListener(this);
        sortMenuIcon.setOnClickListener(this);
        moreMenuIcon.setOnClickListener(this);
        selectImageButton.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        deleteAllIcon.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        filesTab.setOnClickListener(this);
        updateAdContainer();
    }

    /**
     * Shows the ad slot only when ads have not been removed and the home ad is enabled. It runs at
     * view setup and again on RemoveAdsEvent, so removing ads hides the slot without recreating
     * the screen.
     */
    public void updateAdContainer() {
        LogUtil.debug("00000>>>>>>>>>>" + AppSettings.getInstance(this).adRemoved + "," + MemoryUtil.isHomeAdEnabled(this));
        if (!AppSettings.getInstance(this).adRemoved && MemoryUtil.isHomeAdEnabled(this)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /** Shows the feedback dialog once while its pending flag in the settings is set. */
    public void showFeedbackDialogIfNeeded() {
        FeedbackDialog.showOnce(this, "", null);
    }

    // 显示导入图片提示动画
    public void showSelectImagesTip(boolean bShow) {
        // The single-page variant never shows the import tip, whether asked to show or to hide it.
        if (AppState.getInstance().layoutType == 0) {
            return;
        }

        // The flag defaults to true, so the tip appears until a hide call stores false. Once it is
        // false, both show and hide calls return early below and change nothing.
        SharedPreferences sp = PrefsCache.getPrefs(this);
        boolean selectImagesTip = false;
        try {
            selectImagesTip = sp.getBoolean("select_images_tip_new", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!selectImagesTip) {
            return;
        }

        // Show path. It plays the add animation, which is also clickable and routed to onClick
        // like the add buttons, then hides the real add button behind it.
        if (bShow) {
            addAnimView = findViewById(R.id.lav_home_add_anim);
            addAnimView.setOnClickListener(this);
            addAnimView.setVisibility(View.VISIBLE);
            addAnimView.playAnimation();

            // The null check keeps the full-screen overlay from being added to
            // android.R.id.content twice when the tip is shown again in the same instance.
            if (null == selectTipOverlay) {
                selectTipOverlay = new SelectTipOverlay(this, homeTab, filesTab, addAnimView, new SelectTipOverlay.Listener() {});
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                rootContent = findViewById(android.R.id.content);
                rootContent.addView(selectTipOverlay, layoutParams);
                // Moves the overlay above the other children of the content frame, so it draws
                // over the screen.
                selectTipOverlay.bringToFront();
            }

            selectImageButton.setVisibility(View.INVISIBLE);

            selectImagesTips = findViewById(R.id.lly_select_images_tips);
            selectImagesTips.setVisibility(View.VISIBLE);
        } else {
            // Hide path. false is stored first, so the tip never comes back, even if a later step
            // in this branch fails.
            SharedPreferences sp1 = PrefsCache.getPrefs(this);
            try {
                sp1.edit().putBoolean("select_images_tip_new", false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Removes the overlay only while it is still attached, and drops the reference
            // afterwards.
            if (rootContent != null && selectTipOverlay != null && selectTipOverlay.getParent() != null) {
                rootContent.removeView(selectTipOverlay);
                selectTipOverlay = null;
            }

            // addAnimView is only looked up on the show path. An instance that never showed the
            // tip skips this block and leaves the add button as initViews set it.
            if (addAnimView != null) {
                addAnimView.cancelAnimation();
                addAnimView.setVisibility(View.GONE);

                selectImageButton.setVisibility(View.VISIBLE);
            }

            // Shrinks the tip bubble toward its bottom centre over 500 ms; setting the pivot to
            // (width / 2, height) fixes that point in place. When the animation ends the bubble is
            // hidden and its scale reset to 1, so it is full size if made visible again.
            if (selectImagesTips != null) {
                selectImagesTips.setPivotY(selectImagesTips.getHeight());
                selectImagesTips.setPivotX(selectImagesTips.getWidth() / 2);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectImagesTips, "scaleX", 1f, 0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectImagesTips, "scaleY", 1f, 0f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        selectImagesTips.setVisibility(View.GONE);
                        selectImagesTips.setScaleX(1);
                        selectImagesTips.setScaleY(1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animSet.play(scaleX).with(scaleY);
                animSet.setDuration(500);
                animSet.start();
            }
        }
    }

    /**
     * firstRun holds until this instance's first onResume. restarted is set by onCreate, onRestart
     * and onClickLater, and each of handler cases 17 and 18 clears it once it has acted.
     */
    public boolean firstRun = true, restarted = false;


    /**
     * While paused is true, readPDF and onEventFinishUriParse leave a share untouched; onResume
     * clears the flag before calling readPDF.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The latest title and sort visibility asked for by UpdateTitleEvent. They are saved in
     * onSaveInstanceState and restored in onCreate, so a recreated screen keeps them.
     */
    public boolean showTitle = true, showSort = true;
    public boolean paused;
    /** The start-up dialog shown now (consent, notice); the Files tab waits with its permission dialog while it shows. */
    public Dialog activeDialog;
    /** Consent (GDPR) step of the start: 0 not asked, 1 reset, 2 paused, 3 done, 10 asked now; gdprDone once it ended. */
    public int gdprState;
    public boolean gdprDone;
    /** The consent callbacks may reload ads on resume only once these are set. */
    public boolean resumeEnabled, canShowAds;

    /** Hands a dialog the screen it was opened from (FunctionFeedbackDialog goes back through it). */
    public static class MainActivityHost {
        public Activity activity;
    }

    /** Hands the exit ad dialog (ui.dialog.AdContainerDialog) the screen it closes. */
    public static class ExitDialogCallback {
        public final MainActivity outer;

        public ExitDialogCallback(MainActivity outer) {
            this.outer = outer;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so its setup is done before anything the base class does
        // during creation.
        AppInitializer.init(this);
        LogUtil.debug("updateInterval:" + RemoteConfig.getPrefs(this).getInt("update_interval", 5));

        // Restores the title, sort and tab fields before super.onCreate, so they hold their saved
        // values before any view setup; initViews reads tabPosition. A recreated activity also
        // sets StartupFlow.enabled to false.
        if (savedInstanceState != null) {
            StartupFlow.enabled = false;
            showTitle = savedInstanceState.getBoolean("is_show_title", true);
            showSort = savedInstanceState.getBoolean("is_show_sort", showSort);
            tabPosition = savedInstanceState.getInt("tab_position", 0);
        }
        super.onCreate(savedInstanceState);
        // Marks the main screen as live; quitApp2 clears this flag again.
        AppState.getInstance().mainActive = true;
        androidx.savedstate.a_2.c("MainActivity>>>", ">>>>onCreate()>>>+getTaskId() = " + getTaskId());
        restarted = true;
        // Open-count bookkeeping. Any earlier open clears firstOpen. The open_app counter is set
        // to the read count plus one, except when that count is 5. For example, 2 writes 3, while
        // 5 writes nothing.
        int i = PreferenceHelper.getOpenTimes(this);
        if (i > 0) {
            AppSettings.getInstance(this).firstOpen = false;
        }
        if (i != 5) {
            EventCounter.getInstance(this).set("open_app", i + 1);
        }
        // After this assignment the field and AppSettings share the same config object, as noted
        // on the field.
        sortConfig = AppSettings.getInstance(this).homeSortConfig;         //获取排序配置
        LogUtil.info(PackageChecker.getInfo(this));
        try {
            // EventBus throws when a subscriber registers twice, hence the isRegistered check. The
            // matching unregister is in onDestroy.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Error error) {
            error.printStackTrace();
        }

        // FirstTimeFlags makes this event fire on the first home screen only, keyed by
        // new_home_show.
        if (FirstTimeFlags.isFirstTime(this, "new_home_show")) {
            Analytics.logEvent(this, "new_home_show", "new_home_show");
        }

        // Quoted setting and privacy labels joined with a dash. They replace each "#" in the
        // consent tip text below.
        String privacyText = "\"" + getString(R.string.main_setting) + "\" - " + "\"" + getString(R.string.ad_privacy_policy) + "\"";
        // Google gdpr
        try {
            // The consent dialog is shown only when the consent mode is 0 and the consent status
            // is UNKNOWN. Any throwable while building it is logged, and start-up carries on
            // without the dialog.
            if (RemoteConfig.getConsentMode(this) == 0 && RemoteConfig.getConsentStatus(this) == ConsentStatus.UNKNOWN) {
                AlertDialog the_dialog =  new AlertDialog.Builder(this).create();
                activeDialog = the_dialog;
                // AlertDialog installs its own layout on its first show. The custom content is
                // therefore set on the window after show(), since setting it earlier would be
                // overwritten.
                the_dialog.show();

                View view = LayoutInflater.from(this).inflate(R.layout.ad_dialog_consent, null);
                the_dialog.getWindow().setContentView(view);
                the_dialog.getWindow().setBackgroundDrawableResource(R.color.ad_color_transparent);

                TextView tvConsentContent = view.findViewById(R.id.ad_consent_tip);
                tvConsentContent.setText(getString(R.string.ad_consent_tip).replace("#", privacyText));
                // Divides 14 by the system font scale so the text keeps a fixed size. At fontScale
                // 1.3 the request is about 10.8sp, which displays at about 14sp.
                tvConsentContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 / getResources().getConfiguration().fontScale);

                Button btnContinue = view.findViewById(R.id.ad_consent_continue_btn);
                // The continue and cancel listeners receive this activity. Back cancels the dialog
                // because it is cancelable, while a tap outside does not.
                btnContinue.setOnClickListener(new ConsentContinueListener(this, null, the_dialog));
                the_dialog.setOnCancelListener(new ConsentCancelListener(this, null));
                the_dialog.setCancelable(true);
                the_dialog.setCanceledOnTouchOutside(false);
                ConsentLogger.getInstance().log(this, "Consent:show dialog");
            } else {
                ConsentLogger.getInstance().log(this, "Consent: Do not show dialog");
            }
        } catch (Throwable throwable) {
            ConsentLogger.getInstance().logError(this, throwable);
            ConsentLogger.getInstance().log(this, "Consent: Do not show dialog");
        }

        try {
            // The notice dialog is shown at most once: showNotice is cleared and saved whether it
            // was shown or not. If both dialogs appear, activeDialog ends up pointing at the
            // notice dialog.
            if (AppSettings.getInstance(this).showNotice) {
                activeDialog = new NoticeDialog(this, false, false);
                activeDialog.show();
            }
            AppSettings.getInstance(this).showNotice = false;
            AppSettings.getInstance(this).save(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // home_oncreate is logged only for launches that carry no shared images. Its value records
        // whether is_cross_splash was set ("new") or not ("old").
        if (intent != null && !intent.hasExtra("share_images")) {
            boolean isCrossSplash = intent.getBooleanExtra("is_cross_splash", false);
            Analytics.logEvent(this, "home_oncreate", isCrossSplash ? "new" : "old");
        }
        int type = AppState.getInstance().layoutType;
        boolean isNewUser = AppSettings.getInstance(this).isNewUser;
        String user = isNewUser ? "new" : "old";
        // The value joins the layout variant with the user age, e.g. layoutType 1 and a new user
        // give "b_new", layoutType 0 and an old user give "a_old".
        Analytics.logEvent(this, "file_app_open", (type == 1 ? "b_" : "a_") + user);

        // Page 1 is the home page; the files tab sets 3 and the home tab sets 1 again in onClick.
        AppStateFlags.currentPage = 1;
    }

    @Override
    public void onResume() {
        Log.d("MainActivity>>>", "1026>>>>>>>>>>>>>>onResume");
        // paused is cleared before readPDF, which would otherwise skip a share waiting in the
        // intent.
        paused = false;
        SharePdfLoader loader = SharePdfLoader.getInstance(this);
        // The share scan goes to the shared thread pool, while HomeDataTask gets a thread of its
        // own below.
        AppThreadPool.executor.submit(new ScanRunnable(loader, 1));

        try {
            new Thread(new HomeDataTask(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before super.onResume, so the share extras are handled and removed before the base
        // class's resume work.
        readPDF();
        super.onResume();

        SyncLock.refresh();

        Log.d("MainActivity>>>", "1026>>>>>>>>>>>>>>onResume firstRun=" + firstRun);
        Log.d("MainActivity>>>", "1026>>>>>>>>>>>>>>onResume reloadAd=" + reloadAdCount);
        // The first resume of an instance defers ad work by 300 ms through message 13, which loads
        // the exit ad and preloads the home native ad. Later resumes act only when reloadAdCount
        // is even, loading the exit ad if it is not ready and reloading the home ad. The count
        // then grows: 0 reloads, 1 skips, 2 reloads.
        if (firstRun) {
            firstRun = false;
            handler.sendEmptyMessageDelayed(13, 300);
        } else {
            if (reloadAdCount % 2 == 0) {
                if(!ExitAdManager.getInstance().isAdReady(this)) {
                    Log.e("MainActivity>>>", "1026>>>>>>>>>>>>>>onResume 没有广告去加载");
                    ExitAdManager.getInstance().loadAd(this);
                }

                Log.d("YMT", "04132>>>>>>>>>>>符合显示广告要求");
                Log.d("YMT", "04132>>>>>>>>>>>符合显示广告要求 没有广告，去reload");
                reloadHomeNativeAd();
            }

            reloadAdCount++;
        }

        Log.d("MainActivity>>>", "1026>>>>>>>>>>>>>>openTimes=" + PreferenceHelper.getOpenTimes(this));
        // In the two-tab variant, files_icon_show carries the variant letter plus "_Y" on the very
        // first show. firstShow is then saved as false, so later events carry "_N".
        if (AppState.getInstance().layoutType == 1) {
            FilesTabState cVar;
            Analytics.logEvent(this, "files_icon_show", (MemoryUtil.getVariant(this) == 1 ? "b" : "a") + (FilesTabState.getInstance().firstShow ? "_Y" : "_N"));
            cVar = FilesTabState.getInstance();
            cVar.firstShow = false;
            cVar.save();
        }
    }

    // Requests a new home native ad unless the pending one is still fresh
    private void reloadHomeNativeAd() {
        HomeNativeAds ads = HomeNativeAds.getInstance();
        // Locks on the HomeNativeAds singleton so this method and preloadHomeNativeAd do not
        // interleave their reads and writes of its loaders and timestamps.
        synchronized (ads) {
            if (!MemoryUtil.isNativeAdEnabled(this)) {
                return;
            }
            if (AppSettings.getInstance(this).adRemoved) {
                androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>=====subscribe success, remove ads, interrupt reload");
                return;
            }
            // A pending ad view younger than the refresh interval is kept and nothing is
            // requested. With an interval of 60000 ms, an ad loaded 45000 ms ago returns here. One
            // loaded 70000 ms ago is detached and released, and a new request follows.
            if (ads.pendingAdView != null) {
                long interval = MemoryUtil.getAdRefreshInterval(this);
                if (System.currentTimeMillis() - ads.lastLoadTime <= interval) {
                    androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>=====(System.currentTimeMillis() - lastAdLoadTime) < " + interval
                            + ", interrupt reload");
                    return;
                }
                ads.detachAdView();
                ads.release(this);
            }
            // Separately, a request older than the expire time is released even if no view came
            // from it. A lastRequestTime of 0 means no request yet, so this check is skipped.
            if (ads.lastRequestTime != 0L && System.currentTimeMillis() - ads.lastRequestTime > MemoryUtil.getAdExpireTime(this)) {
                ads.detachAdView();
                ads.release(this);
            }
            androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>===reload========CountryCode=" + AdInitializer.resolveCountryCode(this));
            // Results go to ReloadListener, and the request fills pendingLoader, leaving the shown
            // ad and its loader in place. onEventMainThread(HomeAdLoadedEvent) later moves
            // pendingLoader and pendingAdView into the current slot.
            ADRequestList requests = new ADRequestList(new ReloadListener(ads));
            String adId;
            // Settings can supply a custom ad id that replaces the default in the request configs.
            if (AppSettings.getInstance(this).customAdEnabled) {
                adId = AppSettings.getInstance(this).customAdId;
            } else {
                adId = "";
            }
            androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>===04132>>>>>>>>>>>" + adId);
            requests.addAll(NativeAdConfigs.build(this, R.layout.ad_home_native_card, adId, -1.0F));
            ads.pendingLoader = new AdLoader();
            ads.pendingLoader.load(this, requests);
            // Stamped once the load has started; the expire check above compares against it on the
            // next call.
            ads.lastRequestTime = System.currentTimeMillis();
        }
    }

    // Preloads the home native ad unless the current one is still fresh
    private void preloadHomeNativeAd() {
        HomeNativeAds ads = HomeNativeAds.getInstance();
        // Works like reloadHomeNativeAd, with two differences. Freshness is judged on the current
        // loader rather than on a pending view, and the request fills ads.loader directly through
        // PreloadListener. In this class it runs from handler message 16.
        synchronized (ads) {
            if (!MemoryUtil.isNativeAdEnabled(this)) {
                return;
            }
            if (AppSettings.getInstance(this).adRemoved) {
                androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>=====subscribe success, remove ads, interrupt preLoad");
                return;
            }
            if (ads.loader != null) {
                if (System.currentTimeMillis() - ads.lastLoadTime <= MemoryUtil.getAdRefreshInterval(this)) {
                    return;
                }
                ads.detachAdView();
                ads.release(this);
            }
            if (ads.lastRequestTime != 0L && System.currentTimeMillis() - ads.lastRequestTime > MemoryUtil.getAdExpireTime(this)) {
                ads.detachAdView();
                ads.release(this);
            }
            androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>=====HomeNBAds===preLoad========CountryCode="
                    + AdInitializer.resolveCountryCode(this));
            ADRequestList requests = new ADRequestList(new PreloadListener(ads));
            String adId;
            if (AppSettings.getInstance(this).customAdEnabled) {
                adId = AppSettings.getInstance(this).customAdId;
            } else {
                adId = "";
            }
            androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>04132>>>>>>>>>>>" + adId);
            requests.addAll(NativeAdConfigs.build(this, R.layout.ad_home_native_card, adId, -1.0F));
            ads.loader = new AdLoader();
            ads.loader.load(this, requests);
            ads.lastRequestTime = System.currentTimeMillis();
        }
    }

    /**
     * Handles a share carried by the current intent according to its share_type extra. onNewIntent
     * stores each new intent, so a share arriving while the screen is open is seen on the
     * following resume.
     */
    private void readPDF() {
        Intent sourceIntent = getIntent();
        androidx.savedstate.a_2.c("MainActivity>>>", ">>>>fromOtherAppShare()>>>enter>>>>ReaderConstants.finishParseShare = " + ReaderConstants.finishParseShare);
        boolean finish = true;
        try {
            // Type 10 shows the rate dialog, sets crop progress to 50 and posts CropDoneTask after
            // 500 ms. This happens before the already-handled and paused checks, so it runs even
            // then.
            int shareType = sourceIntent.getIntExtra("share_type", 0);
            if (shareType == 10) {
                try {
                    RateDialog.show(MainActivity.this, "", true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CropProgress.getInstance(this).setProgress(50.0F);
                handler.postDelayed(CropDoneTask.INSTANCE, 500);
                return;
            } else if (ReaderConstants.finishParseShare || paused) {  //若果是分享已被处理，或已退出，就返回
                return;
            }

            // Type 2 means a shared PDF. The single-page variant opens it directly. The two-tab
            // variant switches to the files tab through performClick, which runs the same onClick
            // path as a user tap.
            if (shareType == 2) {
                if (AppState.getInstance().layoutType == 0) {
                    handleSharePreview2();
                } else {
                    if (filesTab != null) {
                        filesTab.performClick();
                    }
                }
                return;
            }
            // Type 1 means shared images and needs share_time. A missing value (-1) returns with
            // the extras cleared. If ShareChecker.check fails, finish becomes false, so the extras
            // stay and the next resume tries again.
            if (shareType == 1) {
                long share_time = sourceIntent.getLongExtra("share_time", -1);
                if (share_time == -1) {
                    return;
                }
                finish = ShareChecker.check(this, null);
                if (!finish) {
                    return;
                }
                try {
                    // The shared image URIs are parsed by ImageParseTask, which reports to
                    // ImageParseCallback. A failure to start it posts ShareParseFailedEvent, as
                    // does any other exception in this method.
                    ArrayList<Uri> uriList = sourceIntent.getParcelableArrayListExtra("share_images");
                    ImageParseTask parseTask = new ImageParseTask(this, new ImageParseCallback(this));
                    parseTask.execute(uriList);
                } catch (Exception e) {
                    EventBus.getDefault().post(new ShareParseFailedEvent());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            EventBus.getDefault().post(new ShareParseFailedEvent());
            e.printStackTrace();
        } finally {
            // Removing the share extras and storing the intent back keeps the same share from
            // being handled again on every later onResume.
            if (finish && sourceIntent != null) {
                sourceIntent.removeExtra("share_type");
                sourceIntent.removeExtra(Intent.EXTRA_STREAM);
                sourceIntent.removeExtra("share_time");
                sourceIntent.removeExtra("share_images");
                setIntent(sourceIntent);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscription made in onCreate and frees Glide's memory cache
        // and the home native ad. Removing handler callbacks drops delayed messages still queued,
        // such as the 300 ms start message.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HomeNativeAds.getInstance().release(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Lets handler cases 17 and 18 run their start-up checks again after the activity comes
        // back from being stopped.
        restarted = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed. In select mode it only leaves select mode. With ads removed it
        // quits at once. Otherwise the exit dialog shows when the exit ad is ready, and if the ad
        // is not ready or show() throws, the app quits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.info("MainActivity===0000======");
            if (mainMode == MODE_SELECT) {
                showNormalTitle();
            } else {
                if (AppSettings.getInstance(this).adRemoved) {
                    quitApp2();
                    return true;
                }
                if(ExitAdManager.getInstance().isAdReady(this)) {
                    Dialog exitDialog = new ExitDialog(this, new ExitDialog.Listener() {
                    });
                    // In the exit dialog the first back press only sets exitPending, and a second
                    // press dismisses the dialog and quits. Dismissing by any means resets
                    // exitPending, so each new dialog needs two presses again.
                    exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (!exitPending) {
                                    exitPending = true;
                                } else {
                                    dialog.dismiss();
                                    quitApp2();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            exitPending = false;
                        }
                    });
                    try {
                        LogUtil.info("MainActivity===4444======" + exitDialog.isShowing());
                        exitDialog.show();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                quitApp2();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restores the normal title and either the second add button or the bottom navigation,
     * depending on the variant. SelectModeEvent(false, false) tells subscribers that selection
     * mode has ended.
     */
    public void showNormalTitle() {
        mainMode = MODE_NORMAL;
        deleteMenu.setVisibility(View.GONE);
        pdfMenu.setVisibility(View.VISIBLE);
        selectTitleBar.setVisibility(View.GONE);
        titleName.setVisibility(View.VISIBLE);
        if (AppState.getInstance().layoutType == 0) {
            selectImageButton2.setVisibility(View.VISIBLE);
        } else {
            navigationBar.setVisibility(View.VISIBLE);
        }
        selectCountText.setText("");
        EventBus.getDefault().post(new SelectModeEvent(false, false));
    }

    /**
     * Resets the survey's last show time, releases the open and splash ads and clears the new-user
     * flag in memory; the flag is not saved here. It then clears the activity flags in AppState
     * and FilesTabState and finishes the activity.
     */
    public final void quitApp2() {
        androidx.savedstate.a_2.c("MainActivity>>>", "quitApp()");
        androidx.savedstate.a_2.c("", "ADUtils>>>===1111======time=" + SatisfactionSurvey.lastShowTime);
        SatisfactionSurvey.lastShowTime = 0;
        androidx.savedstate.a_2.c("", "ADUtils>>>===2222======time=" + SatisfactionSurvey.lastShowTime);
        OpenAdManager.getInstance().release(this);
        SplashAdManager.getInstance().release(this);
        RewardAdManager.getInstance();
        AppSettings.getInstance(this).isNewUser = false;
        AppState state = AppState.getInstance();
        state.onQuit();
        AppState.getInstance().mainActive = false;
        FilesTabState.getInstance().active = false;
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ClickFilter.isFastClick(65297);
        // Only request 12 with a first result of PERMISSION_GRANTED reaches
        // StoragePermission.callback. A denial or a cancelled request, whose arrays are empty,
        // calls nothing, so onDenied is never invoked from here.
        if (requestCode == 12) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                StoragePermission.Callback callback = StoragePermission.callback;
                if (null != callback) {
                    callback.onGranted();
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        androidx.savedstate.a_2.c("", "RouteHelper>>>share>>>>>>>>main>>onNewIntent() enter");
        super.onNewIntent(intent);
        // Storing the new intent lets readPDF and handleSharePreview2 read its extras through
        // getIntent. onResume follows onNewIntent, so readPDF sees the share straight away.
        setIntent(intent);
    }

    /**
     * Handles three cases. With ads removed it does nothing. If the current ad is older than the
     * refresh interval, that ad is released without showing anything. Otherwise a pending ad, when
     * present, replaces the current one: the old loader is destroyed first, then the pending
     * loader and view move into the current slot and the pending fields are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeAdLoadedEvent event) {
        HomeNativeAds ads = HomeNativeAds.getInstance();
        ViewGroup container = adContainer;
        try {
            if (AppSettings.getInstance(this).adRemoved) {
                androidx.savedstate.a_2.c("AdTest>>>", "HomeNBAds>>>=====subscribe success, remove ads, interrupt showAd");
            } else if (System.currentTimeMillis() - ads.lastLoadTime > MemoryUtil.getAdRefreshInterval(this)) {
                ads.detachAdView();
                ads.release(this);
            } else {
                ads.detachAdView();
                if (ads.pendingAdView != null) {
                    AdLoader oldLoader = ads.loader;
                    if (oldLoader != null) {
                        oldLoader.destroy(this);
                        ads.loader = null;
                    }
                    ads.loader = ads.pendingLoader;
                    ads.pendingLoader = null;
                    ads.adView = ads.pendingAdView;
                    ads.pendingAdView = null;
                }
                // addView throws if the view still has a parent, so the container is emptied and
                // the ad view detached before adding. With no ad view, lastLoadTime is reset to 0,
                // so the next freshness check in reload or preload treats the slot as stale and
                // requests again.
                if (ads.adView != null) {
                    container.removeAllViews();
                    ads.detachAdView();
                    container.addView(ads.adView);
                    ads.adView.setVisibility(View.VISIBLE);
                } else {
                    ads.lastLoadTime = 0L;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky, so a RemoveAdsEvent posted before this screen registered is still delivered on
     * registration. Removing it afterwards stops it from being delivered again to a later
     * instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRemoveAds(RemoveAdsEvent event) {
        if (event == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        updateAdContainer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateMainTitle(UpdateTitleEvent event) {
        showTitle = event.showTitle;
        showSort = event.showSort;
        // The title bar and PDF menu become INVISIBLE and keep their space, while the sort icon
        // becomes GONE. In the single-page variant the second add button follows showTitle too.
        titleBar.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        sortMenuIcon.setVisibility(showSort ? View.VISIBLE : View.GONE);
        pdfMenu.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        titleMenu2.setVisibility(event.showMenu2 ? View.VISIBLE : View.GONE);
        if (AppState.getInstance().layoutType == 0 && selectImageButton2 != null) {
            selectImageButton2.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishUriParse(UriParseFinishedEvent m) {
        if (m == null) {
            return;
        }
        androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>onEventFinishUriParse()>>处理分享>>>event.isWaitingScan() = " + m.waitingScan);
        // Handled only in the single-page variant while resumed. A result that is still waiting on
        // the scan is left alone.
        if (paused || AppState.getInstance().layoutType == 1) {
            return;
        }
        if (!m.waitingScan) {
            handleSharePreview2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMultiSelect(MultiSelectEvent event) {
        if (event == null) {
            return;
        }
        // MultiSelectTask runs on the shared thread pool rather than on the main thread, where the
        // event is delivered.
        AppThreadPool.execute(new MultiSelectTask(MainActivity.this, event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishMainEvent event) {
        // Closes this activity directly, without the cleanup done in quitApp2.
        finish();
    }

    /**
     * Opens a PDF that another app shared, once any scan it depends on has settled.
     */
    public void handleSharePreview2() {
        Intent intent = getIntent();
        androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>handleSharePreview()>>处理分享>>>enter");
        // read_uri_enable defaults to true, so permission is requested only when storage access is
        // missing and the intent turns URI reading off. On grant, RefreshEvent(3) is posted and
        // waiting progress shows unless a scan is already running. In every case the method
        // returns, so the PDF is not opened on this call.
        readUriEnabled = intent.getBooleanExtra("read_uri_enable", true);
        if (!StoragePermission.isGranted(MainActivity.this) && !readUriEnabled) {
            StoragePermission.request(this, new StoragePermission.Callback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshEvent(3));
                    if (ReaderConstants.scanInProgress) {
                        return;
                    }
                    androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>handleSharePreview()>>>onGrant>>isWaitingScanning() = true");
                    ScanProgress.showWaiting(MainActivity.this);
                }

                @Override
                public void onDenied() {
                }
            });
            return;
        }
        // While SharePdfLoader is still waiting on its scan, the share is put off. With a scan in
        // progress pendingStartupCheck is set; otherwise the waiting progress is shown. When no
        // such wait applies but ScanProgress is still running, it is cancelled before the share is
        // read.
        if (SharePdfLoader.getInstance(this).isWaitingScanning()) {//已经在解析所有图片
            if (ReaderConstants.scanInProgress)
            {
                ReaderConstants.pendingStartupCheck = true;
            } else {
                androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>handleSharePreview()>>isWaitingScanning() = true");
                ScanProgress.showWaiting(this);
            }
            return;
        } else if (ScanProgress.isRunning()) {//线程还在运行，所有先停止，后取分享数据
            ScanProgress.cancel();
        }
        // From here on readPDF returns early, so later resumes do not handle this share again.
        ReaderConstants.finishParseShare = true;//表示已处理过分享
        androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>handleSharePreview()>>处理分享2");
        String sharePdfUri = intent.getStringExtra("share_pdf_uri");
        if (!TextUtils.isEmpty(sharePdfUri)) {
            androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>>>handleSharePreview()>>sharePdfUri = " + sharePdfUri);
            // The URI and type extras are removed, and the file is taken out of
            // SharePdfLoader.sharedFiles, so each shared file opens at most once. If it is found,
            // the preview opens and the file is added to recent files. If not, an error dialog
            // shows, file_parse is logged and pendingStartupCheck is set.
            intent.removeExtra("share_pdf_uri");
            intent.removeExtra("share_type");
            SharePdfLoader.getInstance(this);
            FileItem shareData = TextUtils.isEmpty(sharePdfUri) ? null : SharePdfLoader.sharedFiles.remove(sharePdfUri);
            androidx.savedstate.a_2.c("", "MainActivity>>>RouteHelper>>>share>>>>>>FileListFragment>>>>handleSharePreview()>>>sharePdfUri" + sharePdfUri + ",shareData.getPath() = " + (shareData == null ? "" : shareData.path));
            if (shareData != null) {
                PreviewLauncher.openPdfPreview(this, shareData, "share", null);
                RecentFiles.add(this, shareData);
            } else {
                ReaderConstants.pendingStartupCheck = true;
                MessageDialog.showMessageDialog(this, getString(R.string.error), getString(R.string.due_to_format_error), false, ErrorDialogListener.INSTANCE);
                Analytics.logEvent(this, "file_parse", "file_parse");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops queued handler messages before the instance may be destroyed. The three keys
        // written below are the ones onCreate reads back.
        handler.removeCallbacksAndMessages(null);
        outState.putBoolean("is_show_title", showTitle);
        outState.putBoolean("is_show_sort", showSort);
        outState.putInt("tab_position", tabPosition);
    }

    /**
     * Set in initViews and used by every showTabFragment call.
     */
    public FragmentManager fragmentManager;
    /** The home list's import tool: opens the file import page. */
    public void openTool() {
        startActivity(new Intent(this, ToolsFileImportActivity.class));
    }

    /** The options dialog's "open home": shows the home tab. */
    public void openMain() {
        showTabFragment(0);
    }

    /**
     * Position 0 shows the home fragment and 1 the files fragment. A fragment found by its tag,
     * for example one the FragmentManager restored after recreation, is reused instead of created.
     * The current fragment is hidden and the new one shown or added in a single transaction. Any
     * other position commits nothing and sets currentFragment to null.
     */
    public void showTabFragment(int position) {
        Fragment showFragment = null;
        String tag = null;
        switch (position) {
            case 0: {
                tag = "HomeFragment";
                showFragment = fragmentManager.findFragmentByTag(tag);
                if (showFragment == null) {
                    showFragment = new HomeFragment();
                }
            }
            break;
            case 1: {
                tag = "FilesFragment";
                showFragment = fragmentManager.findFragmentByTag(tag);
                if (showFragment == null) {
                    showFragment = new MainTabFragment();
                }
            }
            break;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (showFragment != null) {
            if (showFragment.isAdded()) {
                ft.show(showFragment);
            } else {
                ft.add(R.id.nav_host_fragment, showFragment, tag);
            }
            ft.commit();
        }
        currentFragment = showFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 raises the return count from 0 to 1 only the first time. A successful request
        // 19900 hands the returned URI to any app that views PDFs, with read permission granted.
        // Every result is then passed on to the current tab fragment, such as the result of the
        // search page started with code 10010.
        if (requestCode == 0) {
            int count = PreferenceHelper.getReturnCount(this);
            if (count == 0) {
                PreferenceHelper.setReturnCount(this, count + 1);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 19900) {
            try {
                final Uri uri = data.getData();
                if (uri != null) {
                    Intent sendUriIntent = new Intent(Intent.ACTION_VIEW);
                    sendUriIntent.setDataAndType(uri, "application/pdf");
                    sendUriIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(sendUriIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_search:
                // The event name depends on which tab is selected when the search icon is tapped.
                String action = homeTab.isSelected() ? "home_search_click" : "files_search_click";
                Analytics.logEvent(MainActivity.this, action, action);
                Intent intent = new Intent(this, SearchActivity.class);
                startActivityForResult(intent, 10010);
                return;
            case R.id.lav_home_add_anim:
            case R.id.pdf_act_main_select_image:
            case R.id.pdf_act_main_select_image2:
                // Repeat taps that ClickFilter.isFastClick rejects for this view id are dropped
                // before anything opens.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                // Any add tap hides the import tip for good, since the hide path stores the flag
                // as false.
                showSelectImagesTip(false);
                Intent pickerIntent = new Intent(MainActivity.this, PickerImageActivity.class);
                pickerIntent.putExtra("show_ad", MemoryUtil.isAdEnabled(this));
                pickerIntent.putExtra("KEY_ACTION_FROM", "main_add");
                MainActivity.this.startActivity(pickerIntent);
                // The file list is loaded only to log home_add_click: "2" when files exist and "1"
                // when the list is empty.
                SharePdfLoader.getInstance(this).loadFiles(new FileListCallback() {
                    @Override
                    public void onLoaded(ArrayList<FileItem> data) {
                        Analytics.logEvent(MainActivity.this, "home_add_click", data.size() > 0 ? "2" : "1");
                    }
                });
                Analytics.logEvent(this, "imgselect_show", "1");
                if (FirstTimeFlags.isFirstTime(this, "new_imgselect_show_1_1")) {
                    Analytics.logEvent(this, "new_imgselect_show", "1_1");
                }
                break;
            case R.id.pdf_act_main_title_menu_select:
                String text = homeTab.isSelected() ? "home_select_click" : "files_select_click";
                Analytics.logEvent(this, text, text);
                // Enters select mode. The delete menu and selection bar replace the normal title,
                // the bottom bar and second add button are hidden, and SelectModeEvent(true,
                // false) starts selection in the subscribers.
                mainMode = MODE_SELECT; //多选模式
                deleteMenu.setVisibility(View.VISIBLE);
                pdfMenu.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                navigationBar.setVisibility(View.GONE);
                selectImageButton2.setVisibility(View.GONE);
                selectTitleBar.setVisibility(View.VISIBLE);
                titleName.setVisibility(View.GONE);
                EventBus.getDefault().post(new SelectModeEvent(true, false));
                break;
            case R.id.pdf_act_main_title_menu_sort://排序
                text = homeTab.isSelected() ? "home_sort_click" : "files_sort_click";
                Analytics.logEvent(MainActivity.this, text, text);
                String action1 = "sort_show";
                action = "sort_show";
                if (homeTab.isSelected()) { //首页

                } else { //文件夹
                    action1 = "sort_show";
                }
                Analytics.logEvent(MainActivity.this, action1, action);
                // The local variable shadows the field; it is the same object, used for the
                // initial radio states and passed to the OK listener.
                SortConfig sortConfig = this.sortConfig;
                BottomSheetDialog sortConfigDialog = new BottomSheetDialog(this);
                View sortConfigView = LayoutInflater.from(this).inflate(R.layout.dia_main_sort, null);
                RadioButton radioButtonSize = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_size_r);
                RadioButton radioButtonName = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_name_r);
                RadioButton radioButtonDate = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_date_r);
                RadioButton radioButtonMDate = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_m_date_r);
                RadioButton radioButtonA = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_A_r);
                RadioButton radioButtonD = (RadioButton) sortConfigView.findViewById(R.id.dia_main_sort_D_r);

                // sortType 0 checks size, 1 name, 2 date and 3 modified date. Any other value
                // leaves all four unchecked.
                switch (sortConfig.sortType) {
                    case 0:
                        radioButtonSize.setChecked(true);
                        radioButtonDate.setChecked(false);
                        radioButtonName.setChecked(false);
                        radioButtonMDate.setChecked(false);
                        break;
                    case 1:
                        radioButtonSize.setChecked(false);
                        radioButtonDate.setChecked(false);
                        radioButtonName.setChecked(true);
                        radioButtonMDate.setChecked(false);
                        break;
                    case 2:
                        radioButtonSize.setChecked(false);
                        radioButtonDate.setChecked(true);
                        radioButtonName.setChecked(false);
                        radioButtonMDate.setChecked(false);
                        break;
                    case 3:
                        radioButtonSize.setChecked(false);
                        radioButtonDate.setChecked(false);
                        radioButtonName.setChecked(false);
                        radioButtonMDate.setChecked(true);
                        break;
                }

                // sortOrder 11 checks ascending and 12 descending; any other value leaves both
                // unchecked.
                switch (sortConfig.sortOrder) {
                    case 11:
                        radioButtonA.setChecked(true);
                        radioButtonD.setChecked(false);
                        break;
                    case 12:
                        radioButtonA.setChecked(false);
                        radioButtonD.setChecked(true);
                        break;
                }

                // Each row listener gets the radio group it toggles. The OK listener gets
                // sortConfig, all six buttons and the dialog, and cancel gets only the dialog.
                sortConfigView.findViewById(R.id.dia_main_sort_size).setOnClickListener(new SortSizeClickListener(radioButtonDate, radioButtonSize, radioButtonName, radioButtonMDate));
                sortConfigView.findViewById(R.id.dia_main_sort_name).setOnClickListener(new SortNameClickListener(radioButtonDate, radioButtonSize, radioButtonName, radioButtonMDate));
                sortConfigView.findViewById(R.id.dia_main_sort_date).setOnClickListener(new SortDateClickListener(radioButtonDate, radioButtonSize, radioButtonName, radioButtonMDate));
                sortConfigView.findViewById(R.id.dia_main_sort_m_date).setOnClickListener(new SortModifiedDateClickListener(radioButtonDate, radioButtonSize, radioButtonName, radioButtonMDate));
                sortConfigView.findViewById(R.id.dia_main_sort_A).setOnClickListener(new SortAscClickListener(radioButtonA, radioButtonD));
                sortConfigView.findViewById(R.id.dia_main_sort_D).setOnClickListener(new SortDescClickListener(radioButtonA, radioButtonD));
                sortConfigView.findViewById(R.id.dia_main_sort_cancle).setOnClickListener(new SortCancelClickListener(sortConfigDialog));
                sortConfigView.findViewById(R.id.dia_main_sort_ok).setOnClickListener(
                        new SortOkClickListener(this, sortConfig, radioButtonName, radioButtonSize, radioButtonDate, radioButtonMDate, radioButtonA, radioButtonD,
                                MainActivity.this, sortConfigDialog)
                );
                sortConfigDialog.setContentView(sortConfigView);
                // Recolours the sheet's own container, design_bottom_sheet, with a colour resource
                // instead of the default sheet background.
                sortConfigDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                        .setBackgroundColor(getApplicationContext().getResources().getColor(R.color.color_00_000000));
                // setContentView places the view inside the sheet container, whose
                // BottomSheetBehavior is set to open fully. skipCollapsed makes it hide without
                // stopping at half height.
                if (sortConfigView.getParent() != null) {
                    //noinspection RedundantCast
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(((View)sortConfigView.getParent()));
                    if (behavior != null) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setSkipCollapsed(true);
                    }
                }
                sortConfigDialog.show();
                break;
            case R.id.pdf_act_main_title_menu_more:
                text = homeTab.isSelected() ? "home_setting_click" : "files_setting_click";
                Analytics.logEvent(MainActivity.this, text, text);
                MainActivity.this.startActivity(new Intent(this, SettingActivity.class));
                // The satisfaction survey is offered only when ads are enabled, after settings has
                // been started.
                if (MemoryUtil.isAdEnabled(this)) {
                    SatisfactionSurvey.show(this);
                }
                break;
            case R.id.pdf_act_main_title_back_2:
                if (mainMode == MODE_SELECT) {
                    showNormalTitle();
                }
                break;
            case R.id.pdf_act_main_title_del_menu_del:
                EventBus.getDefault().post(new DeleteSelectedEvent());
                break;
            case R.id.pdf_act_main_title_del_menu_all:
                // Select-all keeps select mode and posts SelectModeEvent(true, true), asking the
                // subscribers to select every item.
                mainMode = MODE_SELECT;
                EventBus.getDefault().post(new SelectModeEvent(true, true));
                break;

            case R.id.cly_tab_home:
                AppStateFlags.currentPage = 1;
                homeTab.setSelected(true);
                filesTab.setSelected(false);
                // The home tab restores the title visibility last set by UpdateTitleEvent.
                titleBar.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
                showTabFragment(0);
                tabPosition = 0;
                break;
            case R.id.cly_tab_files: {
                // files_icon_click is logged only when switching in from the home tab, with "_Y"
                // on the first click ever; firstClick is then saved as false.
                if (!filesTab.isSelected()) {
                    String from = MemoryUtil.getVariant(this) == 1 ? "b" : "a";
                    String open = FilesTabState.getInstance().firstClick ? "_Y" : "_N";
                    Analytics.logEvent(this, "files_icon_click", from + open);
                    FilesTabState.getInstance().firstClick = false;
                    FilesTabState.getInstance().save();
                }
                AppStateFlags.currentPage = 3;
                homeTab.setSelected(false);
                filesTab.setSelected(true);
                // The files tab always shows the title bar and PDF menu, whatever showTitle holds.
                titleBar.setVisibility(View.VISIBLE);
                pdfMenu.setVisibility(View.VISIBLE);
                showTabFragment(1);
                tabPosition = 1;
                break;
            }
        }
    }

    /**
     * Built during construction on the main thread, so the handler is bound to the main looper and
     * every case below runs there.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 12:
                    // msg.obj must be a File, or the cast throws.
                    FileUtils3.shareFile(MainActivity.this, (File) msg.obj);
                    return;
                case 13:
                    // Splits the start message into 14 (exit ad) and 16 (home ad preload), queued
                    // in that order behind whatever is already waiting.
                    handler.sendEmptyMessage(14);
                    handler.sendEmptyMessage(16);
                    break;
                case 15:
                    Intent intent = new Intent(MainActivity.this, ImportImageActivity.class);
                    // arg1 is widened to long for picker_id. FLAG_ACTIVITY_NEW_TASK starts the
                    // import page as a new task.
                    intent.putExtra("picker_id", (long) msg.arg1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(intent);
                    return;
                case 16:
                    Log.d("YMT", "04132>>>>>>>>>>>收到消息，去请求");
                    Log.d("YMT", "04132>>>>>>>>>>>收到消息，没有广告换，去预加载");
                    preloadHomeNativeAd();
                    break;
                case 14:
                    // Requests the exit ad only when none is ready, the same check onResume makes.
                    if (!ExitAdManager.getInstance().isAdReady(MainActivity.this)) {
                        ExitAdManager.getInstance().loadAd(MainActivity.this);
                    }
                    break;
                case 17:
                    MainActivity activity = MainActivity.this;
                    // Acts once per restarted flag. A theme restart takes priority; otherwise the
                    // rate dialog is offered.
                    if (activity.restarted) {
                        activity.restarted = false;
                        if (restartIfThemeChanged(MainActivity.this)) {
                            return;
                        }
                        try {
                            RateDialog.show(MainActivity.this, "", true, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 18:
                    // Runs only while pendingStartupCheck is set, and once per restarted flag.
                    // LaunchChecker goes first, then the theme check, and StartupFlow.run runs
                    // only if neither returned true.
                    if (ReaderConstants.pendingStartupCheck) {
                        MainActivity activity2 = MainActivity.this;
                        if (activity2.restarted) {
                            activity2.restarted = false;
                            if (LaunchChecker.check(MainActivity.this, 0, MainActivity.this)) {
                                return;
                            }
                            if (restartIfThemeChanged(MainActivity.this)) {//原先夜色模式，但是关闭了
                                return;
                            }
                            StartupFlow.run(MainActivity.this);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Holds the intent's read_uri_enable extra, default true, as read by handleSharePreview2.
     */
    public boolean readUriEnabled;
    /**
     * Set by the first back press in the exit dialog and reset when the dialog is dismissed.
     */
    public boolean exitPending = false;

}

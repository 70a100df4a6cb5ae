/*
 * Shows a first-run welcome screen with a tappable privacy-policy link and a continue button, or
 * forwards straight to MainLaunchActivity when the share type or the welcome settings say to skip
 * it. onCreate starts several background jobs, reads the share extras from the launching intent,
 * decides whether to skip, and submits a statistics task that reports view counts and day-1, day-7
 * and day-14 open events while updating counters in StatsPrefs. initViews must assign policyText
 * and continueButton before onContentReady uses them. launchMainLaunch passes the same share
 * extras on and finishes this activity.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import permission.PermissionChecker;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import startup.AppInitializer;

import cd.AbTestConfig;
import cd.StatsPrefs;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PdfRealRunnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.DateUtils;

import share.SharePdfLoader;

import nc.ContinueClickListener;
import nc.PrivacyPolicySpan;

import ads.SplashAdManager;

import base.BaseActivity;

import analytics.Analytics;

import startup.iap.StartupTask;

import app.prefs2.AppSettings;

import util.AppThreadPool;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil;

import device.MemoryUtil;

import remote.RemoteConfig;

public class WelcomeActivity extends BaseActivity {

    /**
     * Fallback for the share_type extra when the intent does not carry it; only the value 2
     * changes the flow in onCreate.
     */
    public static final int DEFAULT_TYPE = 0;
    /** The log tag of this screen's debug lines. */
    private final String tag = getClass().getSimpleName();

    /**
     * These fields are filled from the launching intent and forwarded unchanged by
     * launchMainLaunch. If getIntent() returns null, they keep the Java defaults (0, null, false),
     * so readUriEnable is then false rather than the extra's default of true.
     */
    public int shareType;
    public String sharePdfUri;
    public boolean readUriEnable;
    public boolean isShowWelcome;
    public AppCompatTextView policyText, continueButton;

    @Override
    public void onContentReady() {
        String extra = getString(R.string.privacy_policy);
        String tips = getString(R.string.privacy_policy_tip, " " + extra);
        SpannableString spannableString = new SpannableString(tips);
        PrivacyPolicySpan clickableSpan = new PrivacyPolicySpan(this);

        androidx.savedstate.a_2.c(tag, "WelcomeActivity.java=========" + tips.indexOf(extra));
        androidx.savedstate.a_2.c(tag, "WelcomeActivity.java========tips=" + tips);
        androidx.savedstate.a_2.c(tag, "WelcomeActivity.java========policy=" + extra);
        androidx.savedstate.a_2.c(tag, "WelcomeActivity.java=========" + (spannableString.length() - 1));
        // indexOf finds the first occurrence of the title, so the span covers the whole title and
        // stops at its end. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later
        // inserted at either edge.
        spannableString.setSpan(clickableSpan, tips.indexOf(extra), tips.indexOf(extra) + extra.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.setText(spannableString);
        // Without LinkMovementMethod, taps on a TextView are not passed to a ClickableSpan, so the
        // link would not respond.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        continueButton.setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that AppInitializer.init has already run when the base
        // class sets up the activity.
        AppInitializer.init(this);
        super.onCreate(savedInstanceState);

        MemoryUtil.init(this);

        LogUtil.log("ldl>>>checkSubscribe");
        // StartupTask runs on its own new single-thread executor, so it does not wait for the
        // shared AppThreadPool used below.
        Executors.newSingleThreadExecutor().execute(new StartupTask(0));

        SplashAdManager.getInstance().load(this);

        androidx.savedstate.a_2.c(tag, "WelcomeActivity==首次加载广告==");
        SharePdfLoader.getInstance(this).load(null, false);
        Intent intent = getIntent();
        if (intent != null) {
            shareType = intent.getIntExtra("share_type", DEFAULT_TYPE);
            sharePdfUri = intent.getStringExtra("share_pdf_uri");
            readUriEnable = intent.getBooleanExtra("read_uri_enable", true);
        }

        // Share type 2 always skips the welcome screen. Otherwise the screen is skipped only when
        // the welcome flags are not both true and the remote or local switch disables it.
        if (shareType == 2) {
            isShowWelcome = false;
            launchMainLaunch();
        } else if (!AppSettings.getInstance(this).welcomeEnabled || !AppSettings.getInstance(this).welcomePending) {
            // An empty remote value is treated as "1". The screen is skipped when the value is
            // anything else or when welcomeSwitch is false. For example, "0" skips, while "" or
            // "1" skips only if welcomeSwitch is false.
            final String openWelcome = RemoteConfig.getString("open_welcome", "1");
            final boolean openWelcomeSuc = !(TextUtils.isEmpty(openWelcome) ? "1" : openWelcome).equals("1")
                    || !AppSettings.getInstance(this).welcomeSwitch;
            if (openWelcomeSuc) {
                isShowWelcome = false;
                // finish() inside launchMainLaunch does not end this method, so the statistics
                // task and the one-time runnable below are still started on the skip path.
                launchMainLaunch();
            }
        }

        // Runs off the main thread. It reads and updates the StatsPrefs counters in a fixed order,
        // and openCount is incremented only at the end, so every event logged here carries the
        // open count from before this launch.
        AppThreadPool.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        if (AbTestConfig.getInstance().disabled) {
                            return;
                        }

                        StatsPrefs.getInstance().fileOpenedInSession = false;
                        int group = AbTestConfig.getInstance().group;
                        int userType = StatsPrefs.getInstance().userType;
                        // A userType of -1 marks a first recorded session. It is set to 0 and no
                        // view_file event is sent. Later sessions report the previous view count
                        // and mark the user as old (1).
                        if (userType == -1) {
                            StatsPrefs.getInstance().userType = 0;
                            StatsPrefs.getInstance().save();
                        } else {
                            String type;
                            if (userType == 0)
                                type = "new";
                            else if (userType == 1)
                                type = "old";
                            else type = "";
                            // Read before the reset below. For example, group 1, userType 0 and 3
                            // views log "b_new_3", and the count then starts again from 0.
                            int viewFileCount = StatsPrefs.getInstance().viewFileCount;

                            StatsPrefs.getInstance().userType = 1;
                            StatsPrefs.getInstance().save();
                            StatsPrefs.getInstance().viewFileCount = 0;
                            StatsPrefs.getInstance().save();

                            Analytics.logEvent(WelcomeActivity.this, "view_file", (group == 1 ? "b_" : "a_") + type + "_" + viewFileCount);
                        }
                        // On first launch, both timestamps start now. Afterwards, once more than
                        // 24 hours (86,400,000 ms) have passed, newUserTime is cleared to 0, so
                        // app_open_new is logged at most once.
                        if (AppSettings.getInstance(WelcomeActivity.this).firstLaunch) {
                            StatsPrefs.getInstance().newUserTime = System.currentTimeMillis();
                            StatsPrefs.getInstance().save();
                            StatsPrefs.getInstance().installTime = System.currentTimeMillis();
                            StatsPrefs.getInstance().save();
                        } else {
                            if (StatsPrefs.getInstance().newUserTime > 0 && System.currentTimeMillis() - StatsPrefs.getInstance().newUserTime > 24 * 60 * 60 * 1000L) {
                                StatsPrefs.getInstance().newUserTime = 0;
                                StatsPrefs.getInstance().save();

                                int type = group;
                                Analytics.logEvent(WelcomeActivity.this, "app_open_new", (type == 1 ? "b_" : "a_") + StatsPrefs.getInstance().openCount);
                            }
                        }

                        // Reporting runs at most once per calendar day, because it needs a
                        // previous open on a different day. The day difference, however, is
                        // measured from installTime, not from the last open.
                        if (StatsPrefs.getInstance().lastOpenTime > 0) {
                            /*判断保存的日期和当前是否是同一天*/
                            boolean sameDay = DateUtils.isSameDay(StatsPrefs.getInstance().lastOpenTime, System.currentTimeMillis());
                            if (!sameDay) {
                                // Formatting and parsing back cuts both instants to local
                                // midnight, so days counts calendar days. For example, an install
                                // at 23:50 and an open at 00:10 the next day give days = 1.
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                                String date = format.format(System.currentTimeMillis());
                                String savedDate = format.format(StatsPrefs.getInstance().installTime);
                                try {
                                    Date dateDay = format.parse(date);
                                    Date dateSaveDay = format.parse(savedDate);
                                    long days = (dateDay.getTime() - dateSaveDay.getTime()) / (24 * 60 * 60 * 1000);
                                    int dayCount = 0;

                                    androidx.savedstate.a_2.c(tag, ">>>>>days=" + days + " ,>>>dayCount=" + dayCount);

                                    // Opens 2 to 7 days after install are bucketed as 7, and 8 to
                                    // 14 as 14. Events are sent only on exactly day 1, 7 or 14,
                                    // but the key for the bucket is saved for any days up to 14,
                                    // including day_0.
                                    if (days <= 14) {
                                        if (days == 1) {
                                            dayCount = 1;
                                        } else if (1 < days && days <= 7) {
                                            dayCount = 7;
                                        } else if (days > 7) {
                                            dayCount = 14;
                                        }

                                        final int appOpenCount = StatsPrefs.getInstance().openCount;

                                        String eventKey = (group == 1 ? "b_" : "a_") + dayCount + "_" + appOpenCount;
                                        String dayKey = "day_" + dayCount;
                                        if (!TextUtils.isEmpty(dayKey)) {
                                            // Stores the event text under day_N so that a later
                                            // day-7 or day-14 open can send a missed earlier event
                                            // with its original open count.
                                            StatsPrefs.getInstance().prefs.edit().putString(dayKey, eventKey).apply();
                                        }

                                        if (days == 1) {
                                            String event = (group == 1 ? "b_" : "a_") + dayCount + "_" + appOpenCount;

                                            Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            StatsPrefs.getInstance().reportedDays = "day_1";
                                            StatsPrefs.getInstance().save();
                                        } else if (days == 7) {
                                            // Backfill: if day 1 was never reported, for example
                                            // because the app was not opened that day, it is sent
                                            // now from the saved value. If nothing was saved, it
                                            // is built from the current open count.
                                            if (!StatsPrefs.getInstance().reportedDays.contains("day_1")) {
                                                String event = StatsPrefs.getInstance().getDayEvent(1);
                                                if (TextUtils.isEmpty(event)) {
                                                    event = (group == 1 ? "b_" : "a_") + "1" + "_" + appOpenCount;
                                                }
                                                Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            }
                                            String event = (group == 1 ? "b_" : "a_") + dayCount + "_" + appOpenCount;

                                            Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            StatsPrefs.getInstance().reportedDays = "day_1,day_7";
                                            StatsPrefs.getInstance().save();
                                        } else if (days == 14) {
                                            // reportedDays is a comma-joined list that is replaced
                                            // as a whole string, so the contains checks tell which
                                            // earlier events are still missing.
                                            final String record = StatsPrefs.getInstance().reportedDays;
                                            if (!record.contains("day_1")) {
                                                String event = StatsPrefs.getInstance().getDayEvent(1);
                                                if (TextUtils.isEmpty(event)) {
                                                    event = (group == 1 ? "b_" : "a_") + "1" + "_" + appOpenCount;
                                                }
                                                Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                                /*补上前7*/
                                                event = StatsPrefs.getInstance().getDayEvent(7);
                                                if (TextUtils.isEmpty(event)) {
                                                    event = (group == 1 ? "b_" : "a_") + "7" + "_" + appOpenCount;
                                                }
                                                Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            } else if (!record.contains("day_1,day_7")) {
                                                /*补上前7*/
                                                String event = StatsPrefs.getInstance().getDayEvent(7);
                                                if (TextUtils.isEmpty(event)) {
                                                    event = (group == 1 ? "b_" : "a_") + "7" + "_" + appOpenCount;
                                                }
                                                Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            }
                                            String event = (group == 1 ? "b_" : "a_") + dayCount + "_" + appOpenCount;

                                            Analytics.logEvent(WelcomeActivity.this, "app_open", event);
                                            StatsPrefs.getInstance().reportedDays = "day_1,day_7,day_14";
                                            StatsPrefs.getInstance().save();
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Saved last, after all reporting, so lastOpenTime still held the previous
                        // open during the same-day check above.
                        StatsPrefs.getInstance().openCount = StatsPrefs.getInstance().openCount + 1;
                        StatsPrefs.getInstance().save();
                        StatsPrefs.getInstance().lastOpenTime = System.currentTimeMillis();
                        StatsPrefs.getInstance().save();
                    }
                }
        );
        // The static flag makes the PdfRealRunnable start at most once while the flag stays set,
        // even if this activity is created again. The Throwable catch keeps a failure while
        // starting it from crashing onCreate.
        if (!PermissionChecker.initialized) {
            PermissionChecker.initialized = true;
            try {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new PdfRealRunnable(this, 1));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void initViews() {
        ImageView iv_welcome = findViewById(R.id.iv_welcome);
        // These are the two views onContentReady dereferences, so this lookup has to happen before
        // it runs.
        policyText = findViewById(R.id.tv_welcome_policy);
        continueButton = findViewById(R.id.tv_welcome_continue);
        AppCompatTextView enjoyText = findViewById(R.id.appCompatTextView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Forwards the share extras received in onCreate together with isShowWelcome. finish() removes
     * this screen, so Back does not return to it.
     */
    public final void launchMainLaunch() {
        Intent intent = new Intent(WelcomeActivity.this, MainLaunchActivity.class);
        intent.putExtra("isShowWelcome", isShowWelcome);
        intent.putExtra("share_type", shareType);
        intent.putExtra("share_pdf_uri", sharePdfUri);
        intent.putExtra("read_uri_enable", readUriEnable);
        startActivity(intent);
        // When isShowWelcome is true, both transition animations are disabled. On the skip paths
        // in onCreate it is false, so the default transition is used.
        if (isShowWelcome) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

}

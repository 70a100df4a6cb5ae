/*
 * Runs the splash screen: onCreate reads the share and welcome extras, starts loading a shared PDF
 * on its own thread, starts an image scan when storage permissions are granted, and then either
 * posts message 0 to delayHandler (now or after 1500 ms) or starts a SplashCountDownTimer. The
 * handler cancels that timer and, for any message, ends in startMainActivity; message 0 also shows
 * the splash ad. onPause and onResume track isInBackground, so a launch requested while hidden
 * sets startPending and is replayed 500 ms after returning. The ad-listener callbacks reschedule
 * messages 0 and 1 and drive reloads on failure.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.listener.DispatchTask;
import androidx.savedstate.a_2;

import permission.PermissionChecker;

import startup.AppInitializer;
import startup.SharePdfRequest;

import media.scan.ScanCallbackRelay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executors;

import share.SharePdfLoadTask;
import share.SharePdfLoader;

import splash.ImagePickerListener;
import splash.SplashCountDownTimer;

import ads.SplashAdManager;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import app.prefs2.AppSettings;

import util.AppThreadPool;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LogUtil;

import device.MemoryUtil;

import remote.RemoteConfig;

// Splash广告展示界面
public class MainLaunchActivity extends BaseActivity implements SplashAdManager.SplashAdListener {
    public static final int DEFAULT_VALUE;
    private static final String PARAM_REQUEST_FAILED_REPEAT_COUNT = "request_failed_repeat_count";
    private static final String PARAM_REQUEST_FAILED_REPEAT_COUNT_2 = "4";
    private static final int DEFAULT_GROWTH_INTERVAL_BASE = 10;
    private static final int DEFAULT_GROWTH_INTERVAL_RANGE = 20;
    /**
     * Shortest count-down in ms; longer configured delays count as special delays.
     */
    private static final int DEFAULT_DURATION = 4000;
    /**
     * Length of one count-down tick in ms.
     */
    private static final int DURATION_INTERVAL = 500;
    /** The log tag of this screen's debug lines. */
    private final String tag = getClass().getSimpleName();

    static {
        DEFAULT_VALUE = 0;
    }

    public AppCompatImageView splashImage;
    public AppCompatTextView splashNameText;
    public AppCompatTextView splashDescText;
    public View splashView;
    public ProgressBar progressBar;
    public boolean mainStarted = false; //是否已经Start到首页
    public CountDownTimer countDownTimer;
    public boolean isAdReloadBlocked = false;  //广告重新加载是否被屏蔽
    public boolean isSpecialDelay = false;     //是否是特殊延迟国家
    /**
     * Every message first cancels a running count-down, so the timer can't fire after the handler
     * has taken over the launch.
     */
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countDownTimer != null) {
                a_2.c(tag, "countDownTimer取消");
                countDownTimer.cancel();
                countDownTimer = null;
            }
            a_2.c(tag, "进度条走到最大");
            AppThreadPool.executor.submit(new DispatchTask(MainLaunchActivity.this, 6));

            switch (msg.what) {
                // Message 0 opens the main screen and then shows the splash ad, unless the main
                // screen has already started.
                case 0: {
                    if (mainStarted)
                        return;
                    if (isInBackground) {
                        startPending = true;
                    } else {
                        a_2.c(tag, "显示Splash插屏广告" + " " + " endTimeStamp = " + System.currentTimeMillis() + ",耗时：" + (System.currentTimeMillis() - startTime) + "ms");
                        startMainActivity();
                        SplashAdManager.getInstance().show(MainLaunchActivity.this, null);
                    }
                    break;
                }
                // Message 1 has no break and falls through to default, so it opens the main screen
                // without showing an ad.
                case 1: {
                    a_2.c(tag, "收到Handler消息 1");
                }
                default:
                    startMainActivity();
                    break;
            }
        }
    };
    /**
     * Only sent in the retry analytics label; no assignment appears in this class.
     */
    public int adProgress;
    public boolean isShowWelcome = false;
    public long startTime;
    public boolean failedBeforeCountDown = false;  //是否在倒计时开始之前失败次数已达上限
    public boolean isInBackground = false;
    public boolean startPending = false;
    /**
     * Counts ad load failures reported to onAdLoadFailed; compared against getRetryLimit().
     */
    public int adFailCount = 0;
    public int shareType;
    public String sharePdfUri;
    public boolean isCrossSplash;
    public boolean readUriEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_launch;
    }

    @Override
    public void initViews() {
        splashImage = findViewById(R.id.iv_splash);
        splashNameText = findViewById(R.id.tv_splash_name);
        splashDescText = findViewById(R.id.tv_splash_des);
        splashView = findViewById(R.id.view_splash);
        progressBar = findViewById(R.id.progress_bar);
        // If the drawable can't be set, the bar keeps its default progress drawable.
        try {
            Drawable progressDrawable = getDrawable(R.drawable.splash_progress);
            progressBar.setProgressDrawable(progressDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 图标：缩放 + 渐显
        AnimationSet imageSet = new AnimationSet(true);
        // Grows the icon from half size to full size about its own center while it fades in over
        // one second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(1000L);
        imageSet.addAnimation(scaleAnimation);
        AlphaAnimation imageAlpha = new AlphaAnimation(0.0F, 1.0F);
        imageAlpha.setDuration(1000L);
        imageSet.addAnimation(imageAlpha);
        splashImage.startAnimation(imageSet);

        // 文字：渐显
        AnimationSet nameSet = new AnimationSet(true);
        AlphaAnimation nameAlpha = new AlphaAnimation(0.0F, 1.0F);
        nameAlpha.setDuration(2000L);
        nameSet.addAnimation(nameAlpha);
        splashNameText.startAnimation(nameSet);

        AnimationSet descSet = new AnimationSet(true);
        AlphaAnimation descAlpha = new AlphaAnimation(0.0F, 1.0F);
        descAlpha.setDuration(2000L);
        descSet.addAnimation(descAlpha);
        splashDescText.startAnimation(descSet);

        // 横向平移到屏幕宽度
        AnimationSet viewSet = new AnimationSet(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenWidth = metrics.widthPixels;
        // The from and to values are offsets from the view's laid-out position, so the view slides
        // from an offset of getX() to one screen width to the right over two seconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(splashView.getX(), screenWidth,
                splashView.getY(), splashView.getY());
        translateAnimation.setDuration(2000L);
        viewSet.addAnimation(translateAnimation);
        splashView.startAnimation(viewSet);
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void close() {
    }

    @Override
    public boolean canShowAd() {
        // True when an ad is ready or the splash setting is on, and the welcome extra is set;
        // otherwise true only when MemoryUtil.isLowMemory returns false.
        boolean isLimitedVersion = (SplashAdManager.getInstance().isAdReady(this) || AppSettings.getInstance(this).splashEnabled) && isShowWelcome;
        return isLimitedVersion || !MemoryUtil.isLowMemory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the shared PDF load is already queued when
        // the base class sets up the screen.
        AppInitializer.init(this);
        Intent intentData = getIntent();
        if (intentData != null) {
            isShowWelcome = intentData.getBooleanExtra("isShowWelcome", false);
            shareType = intentData.getIntExtra("share_type", 0);
            sharePdfUri = intentData.getStringExtra("share_pdf_uri");
            readUriEnabled = intentData.getBooleanExtra("read_uri_enable", true);
            if (!TextUtils.isEmpty(sharePdfUri)) {
                SharePdfLoader loader = SharePdfLoader.getInstance(this);
                SharePdfRequest request = new SharePdfRequest(this, sharePdfUri);
                Executors.newSingleThreadExecutor().execute(new SharePdfLoadTask(loader, request));
            }
        }
        super.onCreate(savedInstanceState);
        SplashAdManager.getInstance();
        SplashAdManager.splashAdListener = this;
        isAdReloadBlocked = false;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; both read and write access must be
        // granted before the image scan starts.
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (hasStoragePermission) {
            ScanCallbackRelay.getInstance(null);
            ScanCallbackRelay.listener = new ImagePickerListener(this);
            ScanCallbackRelay.getInstance(null).startScan("image/*");
        } else {
            a_2.c(tag, "没有权限，不去预加载");
        }
        if (delayHandler != null) {
            int duration;
            // A ready ad or an enabled splash setting skips the count-down: welcome launches post
            // message 0 at once, others after 1500 ms.
            if (SplashAdManager.getInstance().isAdReady(this) || AppSettings.getInstance(this).splashEnabled) {
                if (isShowWelcome) {
                    delayHandler.sendEmptyMessage(0);
                    a_2.c(tag, "ldl>>>MainLaunchActivity onCreate1");
                } else {
                    delayHandler.sendEmptyMessageDelayed(0, 1500L);
                    a_2.c(tag, "ldl>>>MainLaunchActivity onCreate2");
                    reportSplashShow();
                }
                return;
            } else if (MemoryUtil.isLowMemory(this)) {
                if (AppSettings.getInstance(this).useCustomDelay) {
                    duration = AppSettings.getInstance(this).customDelay;
                } else {
                    // The remote value must parse as an integer; an empty value falls back to 4000
                    // ms.
                    String delayTimeStr = RemoteConfig.getString("splash_ad_delay_country", "4000");
                    LogUtil.debug("delayTime:" + delayTimeStr);
                    if (TextUtils.isEmpty(delayTimeStr)) {
                        delayTimeStr = "4000";
                    }
                    LogUtil.info("splashDelayCountry:" + delayTimeStr);
                    duration = Integer.valueOf(delayTimeStr);
                }
                a_2.c(tag, "first delay time:" + duration);
                a_2.c(tag, "ldl>>>MainLaunchActivity onCreate4 duration = " + duration);
                // Only a delay above 4000 ms is treated as special; it enables failure retries in
                // onAdLoadFailed and checks the current ad load state.
                if (duration > DEFAULT_DURATION) {
                    Analytics.log(this, "launcher_delay_country", duration + "");
                    a_2.c(tag, "特殊延迟情况加载");
                    isSpecialDelay = true;
                    int isAdLoad = SplashAdManager.getInstance().loadState;
                    a_2.c(tag, "isAdLoad:" + isAdLoad);
                    // State 1 triggers both load and reload; state -1 just waits for the
                    // count-down; state 0 with a ready ad posts message 0 and skips the timer.
                    if (isAdLoad == 1) {    // 开头广告加载失败，再次去加载，开启倒计时
                        a_2.c(tag, "开头广告加载失败，再次去加载，开启倒计时");
                        SplashAdManager.getInstance().load(this);
                        SplashAdManager.getInstance().reload(this);
                    } else if (isAdLoad == -1) {    // 加载中，开启倒计时
                        a_2.c(tag, "广告加载中...开启倒计时");
                    } else if (isAdLoad == 0) {
                        boolean ready = SplashAdManager.getInstance().isAdReady(this);
                        if (ready) {
                            a_2.c(tag, "广告已加载，去展示");
                            if (isShowWelcome) {
                                delayHandler.sendEmptyMessage(0);
                            } else {
                                delayHandler.sendEmptyMessageDelayed(0, 1500L);
                                reportSplashShow();
                            }
                            return;
                        }
                    }
                } else {
                    a_2.c(tag, "正常情况加载");
                    isSpecialDelay = false;
                }

                // Once the failure count equals the retry limit (four with the default setting),
                // the delay is cut back to 4000 ms.
                if (adFailCount == getRetryLimit()) {
                    failedBeforeCountDown = true;
                    Analytics.log(this, "failed_4_before_count_down", "failed_4_before_count_down");
                    a_2.c(tag, "倒计时开始之前失败次数已到,4S开屏");
                    duration = DEFAULT_DURATION;
                }
                a_2.c(tag, "timer-duration:" + duration);
                // Never counts down less than 4000 ms; e.g. 6000 ms gives 6000 / 500 = 12 ticks.
                int timerDuration = duration >= DEFAULT_DURATION ? duration : DEFAULT_DURATION;
                int durationSec = timerDuration / DURATION_INTERVAL;
                a_2.c(tag, "timer-durationSec" + durationSec);
                ArrayList<Integer> countList = new ArrayList<>();
                for (int i = 0; i < durationSec; i++) {
                    int count = -1;
                    try {
                        Random random = new Random();
                        // nextInt(29) yields 0..28; modulo 20 and plus 10 gives 10..29, where
                        // 10..18 each come up twice as often because 20..28 wrap onto them.
                        count = random.nextInt(DEFAULT_GROWTH_INTERVAL_RANGE + 9) % DEFAULT_GROWTH_INTERVAL_RANGE + DEFAULT_GROWTH_INTERVAL_BASE;
                    } catch (Exception ignored) {
                    }
                    countList.add(count);
                }
                // Sorted ascending so the tick increments given to the timer never shrink from one
                // tick to the next.
                Collections.sort(countList);
                countDownTimer = new SplashCountDownTimer(this, timerDuration, DURATION_INTERVAL, durationSec, countList);
                // startTime is set only on this path; elsewhere it stays 0, so onAdLoaded sees a
                // large elapsed time and posts message 0 at once.
                startTime = System.currentTimeMillis();
                a_2.c(tag, "开启倒计时 startTime = " + startTime);
                countDownTimer.start();
                a_2.c(tag, "duration:" + duration);
            } else {
                delayHandler.sendEmptyMessage(0);
                a_2.c(tag, "ldl>>>MainLaunchActivity onCreate3");
                return;
            }
        } else {
            startMainActivity();
        }
        reportSplashShow();
    }

    public void reportSplashShow() {
        // isCrossSplash becomes true only here, and it reaches MainActivity as "is_cross_splash";
        // the immediate welcome branch in onCreate never calls this, so it stays false there.
        if (isShowWelcome) {
            Analytics.log(this, "splash_show", "new");
            isCrossSplash = true;
        } else {
            Analytics.log(this, "splash_show", "old");
        }
    }

    public int getRetryLimit() {
        // Reads the remote retry limit with "4" as the default, and an empty value also gives 4.
        String repeatCount = RemoteConfig.getString(PARAM_REQUEST_FAILED_REPEAT_COUNT, PARAM_REQUEST_FAILED_REPEAT_COUNT_2);
        if (TextUtils.isEmpty(repeatCount)) {
            repeatCount = PARAM_REQUEST_FAILED_REPEAT_COUNT_2;
        }
        return Integer.parseInt(repeatCount);
    }


    public final void startMainActivity() {
        // A launch asked for while the screen is hidden is only flagged; onResume replays it.
        if (isInBackground) {
            startPending = true;
            return;
        }
        a_2.c(tag, "startMainActivity,耗时：" + (System.currentTimeMillis() - startTime) + "ms");
        mainStarted = true;
        // Forwards the share extras read in onCreate, then finishes so the splash leaves the back
        // stack.
        Intent intent = new Intent(MainLaunchActivity.this, MainActivity.class);
        intent.putExtra("is_cross_splash", isCrossSplash);
        intent.putExtra("share_type", shareType);
        intent.putExtra("share_pdf_uri", sharePdfUri);
        intent.putExtra("read_uri_enable", readUriEnabled);
        MainLaunchActivity.this.startActivity(intent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a delayed launch can't run after destruction.
        if (delayHandler != null) {
            delayHandler.removeMessages(0);
            delayHandler.removeMessages(1);
        }
        // The listener is static, so it is cleared to stop the ad manager from calling back into
        // this destroyed screen.
        SplashAdManager.splashAdListener = null;
        if (countDownTimer != null) {
            a_2.c(tag, "countDownTimer取消");
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isInBackground = true;
        a_2.c(tag, "------Splash页面进入后台_onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isInBackground) {
            a_2.c(tag, "------Splash页面返回到前台");
        }
        isInBackground = false;

        if (startPending && delayHandler != null) {
            // Clears every queued message so only the replayed launch below remains.
            delayHandler.removeCallbacksAndMessages(null); // 清除之前的消息

            // A ready ad that may be shown goes through message 0 with the ad; any other case goes
            // through message 1, which opens the main screen only.
            if (SplashAdManager.getInstance().isAdReady(MainLaunchActivity.this)) {
                if (!PermissionChecker.isAdAllowed(MainLaunchActivity.this)) {
                    a_2.c(tag, "显示评分框 不展示广告，延迟500ms进入首页");
                    delayHandler.sendEmptyMessageDelayed(1, 500);
                    return;
                }
                a_2.c(tag, "后台返回延迟500ms，显示插屏广告");
                delayHandler.sendEmptyMessageDelayed(0, 500);
            } else {
                a_2.c(tag, "后台返回延迟500ms，跳转首页");
                delayHandler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }


    @Override
    public void onAdLoaded() {
        a_2.c(tag, "广告加载成功");
        a_2.c(tag, "广告加载成功");

        // Ignores late loads once the main screen has launched or the screen is closing.
        if (mainStarted || isFinishing() || isDestroyed()) {
            return;
        }

        if (!PermissionChecker.isAdAllowed(this)) {
            a_2.c(tag, "MainLaunchActivity===loadSuccess======+不展示广告");
            a_2.c(tag, "显示评分框 不展示广告");
            delayHandler.sendEmptyMessage(1);
            return;
        }
        if (delayHandler != null) {
            // A queued ad-free launch is dropped so message 0 can show the loaded ad instead.
            if (delayHandler.hasMessages(1)) {
                delayHandler.removeMessages(1);
            }
            // Keeps the ad at least 1500 ms after startTime: e.g. 600 ms elapsed posts message 0
            // after 900 ms, and 2000 ms elapsed posts it now.
            long timeElapsed = System.currentTimeMillis() - startTime;
            long delay = 1500L;

            if (timeElapsed > delay) {
                delayHandler.sendEmptyMessage(0);
            } else {
                long remainingTime = delay - timeElapsed;
                a_2.c(tag, "广告加载成功，延迟 " + remainingTime + "ms显示");
                delayHandler.sendEmptyMessageDelayed(0, remainingTime);
            }
        }
    }

    @Override
    public void onAdLoadFailed() {
        if (mainStarted || isFinishing() || isDestroyed()) {
            return;
        }

        a_2.c(tag, "广告加载失败...");
        adFailCount++;
        a_2.c(tag, "广告加载失败,次数:" + adFailCount);
        a_2.c(tag, "广告加载失败,次数:" + adFailCount);

        // Retries only in the special-delay case and below the limit: with a limit of 4, failures
        // 1 to 3 reload and the fourth does not.
        if (!isAdReloadBlocked && isSpecialDelay && adFailCount < getRetryLimit()) {
            Analytics.log(this, "ad_load_failed_retry", "failed_count_" + adFailCount + "_progress" + adProgress);
            a_2.c(tag, "广告加载失败,倒计时未走完重新加载广告！");
            a_2.c(tag, "广告加载失败,倒计时未走完重新加载广告！");
            SplashAdManager.getInstance().reload(this);
        } else {
            a_2.c(tag, "正常情况下，广告加载失败");
        }
    }

    @Override
    public void onAdDismissed(boolean isBack) {
        if (delayHandler != null) {
            // Drops a queued ad-free launch; any queued message 0 stays.
            if(delayHandler.hasMessages(1))
                delayHandler.removeMessages(1);
        }
    }
}

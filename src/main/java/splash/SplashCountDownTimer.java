package splash;

import android.os.CountDownTimer;

import java.util.List;

import ads.SplashAdManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;

/**
 * The launch screen's wait for the splash ad: each tick moves the progress bar on by the next of
 * the given steps (sorted, so the bar speeds up); when the time is up, the bar is full and the
 * screen goes on, with the ad if one is ready (message 0), else straight to the home screen
 * (message 1).
 */
public final class SplashCountDownTimer extends CountDownTimer {

    public final MainLaunchActivity activity;
    public final int tickCount;
    public final List<Integer> steps;
    public int tick;

    public SplashCountDownTimer(MainLaunchActivity activity, long millisInFuture, long countDownInterval, int tickCount, List<Integer> steps) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.tickCount = tickCount;
        this.steps = steps;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Steps stop after tickCount ticks or the end of the list, whichever comes first. Later
        // ticks add nothing but still count.
        if (tick < steps.size() && tick < tickCount) {
            activity.adProgress += steps.get(tick);
        }
        tick++;
        // Capped at the bar's max because the summed steps may overshoot it.
        activity.progressBar.setProgress(Math.min(activity.adProgress, activity.progressBar.getMax()));
    }

    @Override
    public void onFinish() {
        // Fills the bar even if the steps summed short of it.
        activity.progressBar.setProgress(activity.progressBar.getMax());
        // Nothing is sent once the home screen was started or this screen is closing, so it does
        // not start twice.
        if (activity.mainStarted || activity.isFinishing()) {
            return;
        }
        activity.delayHandler.sendEmptyMessage(SplashAdManager.getInstance().isAdReady(activity) ? 0 : 1);
    }
}

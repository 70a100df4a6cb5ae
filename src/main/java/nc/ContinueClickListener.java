package nc;

import android.view.View;

import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;

/**
 * The welcome screen's continue button: the welcome is no longer pending, and the launch goes on to
 * MainLaunchActivity as one that showed the welcome screen.
 */
public final class ContinueClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public ContinueClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSettings.getInstance(activity).welcomePending = false;
        // The cleared flag is saved before the launch goes on and this screen is left.
        AppSettings.getInstance(activity).save(activity);
        activity.isShowWelcome = true;
        activity.launchMainLaunch();
    }
}

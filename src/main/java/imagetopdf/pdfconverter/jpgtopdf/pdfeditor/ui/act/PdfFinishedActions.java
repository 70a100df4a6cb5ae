package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.content.res.Configuration;

import app.ads3.AdDisplayHelper;
import app.analytics.AnalyticsEvents;
import app.callback.AdCallback;
import app.image.io.StringDecoder;
import tracking.EventLogger;

import java.util.Locale;

public final class PdfFinishedActions {

    public final PdfBuilderFinishedActivity activity;

    public PdfFinishedActions(PdfBuilderFinishedActivity activity) {
        this.activity = activity;
    }

    public final void proceedToNext() {
        String eventAction = StringDecoder.decode("", "");
        String eventLabel = StringDecoder.decode("", "");
        int defaultMode = AnalyticsEvents.DEFAULT_MODE;
        String eventCategory = StringDecoder.decode("", "");

        EventLogger.log(activity, eventCategory, eventAction, eventLabel);
        activity.exitAction = 2;

        if (AdDisplayHelper.isTargetLocale(Locale.getDefault())) {
            activity.proceed();
            return;
        }
        Configuration configuration = activity.getResources().getConfiguration();
        if (configuration != null && AdDisplayHelper.isTargetLocale(configuration.locale)) {
            activity.proceed();
            return;
        }

        boolean adShown = AdDisplayHelper.showAdForAction(activity, 7, new AdCallback() {
            @Override
            public final void onAdFinished() {
                int requestCode = PdfBuilderFinishedActivity.REQUEST_CODE;
                activity.proceed();
            }
        });
        if (!adShown) {
            activity.proceed();
        }
    }

    public final void openFeedback() {
        String eventAction = StringDecoder.decode("", "");
        String eventLabel = StringDecoder.decode("", "");
        int defaultMode = AnalyticsEvents.DEFAULT_MODE;
        String eventCategory = StringDecoder.decode("", "");

        EventLogger.log(activity, eventCategory, eventAction, eventLabel);
        activity.showSurveyOnResume = true;
        activity.exitAction = 2;
        FeedbackActivity.FeedbackLauncher launcher = FeedbackActivity.launcher;
        String source = StringDecoder.decode("", "");
        launcher.getClass();
        launcher.startFeedback(activity, source);
    }

    public final void dismiss() { }
}

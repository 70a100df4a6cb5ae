package survey;

import android.app.Activity;

import listener.SurveyListener;

/**
 * The satisfaction survey shown on the result screen after a conversion. No survey service is
 * served to this build, so no survey can be shown: the listener hears onResult(false) at once and
 * the caller goes on as after a failed survey.
 */
public final class Cg_6_4_10_Utils {

    private Cg_6_4_10_Utils() {
    }

    public static void showSurvey(Activity activity, SurveyListener listener) {
        // With a null listener this does nothing. The listener is called before showSurvey
        // returns.
        if (listener != null) {
            listener.onResult(false);
        }
    }
}

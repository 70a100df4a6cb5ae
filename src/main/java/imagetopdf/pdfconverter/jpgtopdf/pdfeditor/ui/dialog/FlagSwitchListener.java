/*
 * Click handler for the camera screen's sound switch. It flips the switch, copies the new state
 * into the activity, and saves it to the app settings. It then logs one of two analytics events
 * depending on whether sound is now on or off.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;

public final class FlagSwitchListener implements View.OnClickListener {

    public final CameraActivity.CameraPanel owner;
    public final SwitchCompat switchView;

    public FlagSwitchListener(CameraActivity.CameraPanel owner, SwitchCompat switchView) {
        this.owner = owner;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View view) {
        // The new state is computed from the switch's current checked value and applied by hand,
        // so the switch and the stored setting change together on each click.
        boolean newState = !switchView.isChecked();
        switchView.setChecked(newState);

        CameraActivity activity = owner.activity;
        // The activity field is updated first, and the settings value is copied from it, so both
        // always hold the same value.
        activity.soundEnabled = newState;
        AppSettings.get(activity).soundOn = activity.soundEnabled;
        // `save` is called right away, so the choice is stored as soon as it is made.
        AppSettings.get(activity).save(activity);

        // The branch is chosen by the value just written, giving one event for on and a different
        // one for off.
        if (activity.soundEnabled) {
            AnalyticsEvents.logCameraEvent(activity,
                    StringDecoder.decode("MWEDZQphEHM8dTZkB29u", "v5xn26OY"),
                    StringDecoder.decode("D2E6ZTphKnMYdSpkMW9u", "wNpR4bYA"));
        } else {
            AnalyticsEvents.logCameraEvent(activity,
                    StringDecoder.decode("MWEDZQphEHM8dTZkB28SZg==", "uaMj98n3"),
                    StringDecoder.decode("MWEDZQphEHM8dTZkB28SZg==", "HrI23fVa"));
        }
    }
}

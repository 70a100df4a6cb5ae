/*
 * Click handler for the camera screen's level switch. It flips the switch, copies the state into
 * the activity and saved settings, and shows or hides the activity's level view to match. It then
 * logs an analytics event that differs for on and off.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;

public final class VisibilitySwitchListener implements View.OnClickListener {

    public final CameraActivity.CameraPanel owner;
    public final SwitchCompat switchView;

    public VisibilitySwitchListener(CameraActivity.CameraPanel owner, SwitchCompat switchView) {
        this.owner = owner;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View view) {
        // The new state comes from the switch's current value and is applied by hand, keeping the
        // switch, the activity field and the setting in step.
        boolean newState = !switchView.isChecked();
        switchView.setChecked(newState);

        CameraActivity activity = owner.activity;
        activity.levelEnabled = newState;
        AppSettings.get(activity).levelOn = activity.levelEnabled;
        // The setting is saved immediately on each click.
        AppSettings.get(activity).save(activity);

        if (activity.levelEnabled) {
            // Visibility follows the new state: `VISIBLE` when on, and `GONE` when off, so the
            // hidden view takes no layout space.
            activity.levelView.setVisibility(View.VISIBLE);
            AnalyticsEvents.logCameraEvent(activity,
                    StringDecoder.decode("EWFeZTRhFnM8chN0am9u", "d7r3FI9P"),
                    StringDecoder.decode("W2E_ZThhZ3M8chN0am9u", "rh8RJ8Bq"));
        } else {
            activity.levelView.setVisibility(View.GONE);
            AnalyticsEvents.logCameraEvent(activity,
                    StringDecoder.decode("D2E6ZTphKnMHci10MW9WZg==", "ztYOIEJe"),
                    StringDecoder.decode("KWE1ZTthM3M8chN0am8eZg==", "ctJXIlb7"));
        }
    }
}

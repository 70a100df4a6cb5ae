/*
 * Dialog subclass that asks for the default theme, plus a static helper that reveals a group of
 * views. Whether view3, view8 and view6 are shown depends on AppSettings.isConvertReady(), and two
 * analytics events are logged in that case. Callback is an empty interface that
 * PasswordStatusUpdater takes as a parameter type.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;

public final class ProFeatureDialog extends BaseDialog {
    @Override
    public final boolean useDefaultTheme() {
        return true;
    }

    public static void applyViewVisibility(FragmentActivity activity, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        // The first view's visibility gates the whole helper, so once that view is VISIBLE, any
        // later call changes nothing.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            if (AppSettings.getInstance().isConvertReady()) {
                view3.setVisibility(View.VISIBLE);
                view8.setVisibility(View.VISIBLE);
                AnalyticsEvents.logEventWithValue(activity, StringDecoder.decode("Umk9ZWZwM2Z-dxVyUV8LaC53", "UX4Q9WlK"), StringDecoder.decode("Cmk7ZRdwEWZFdytyCl9DaCV3", "QbJKgEw2"));
                AnalyticsEvents.logEventWithValue(activity, StringDecoder.decode("FmlbZW5wAGZ-cAp0anMQb3c=", "wnp71dRr"), StringDecoder.decode("NGkCZSdwK2ZhcCh0B3Mcb3c=", "tsyPSQ60"));
                view6.setVisibility(View.VISIBLE);
            } else {
                // When not ready, view6 is hidden, while view3 and view8 are left untouched.
                view6.setVisibility(View.GONE);
            }
            view7.setVisibility(View.VISIBLE);
        }
    }

    public ProFeatureDialog(Context context) {
        super(context);
    }

    public interface Callback {
    }
}

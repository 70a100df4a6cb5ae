package app.crash;

import app.analytics.AnalyticsEvents;
import app.analytics.ShareUtils;
import app.image.io.StringDecoder;

import android.content.DialogInterface;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public final CrashHost holder;

    public RateAppListener(CrashHost holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CrashHost h = holder;
        try {
            AnalyticsEvents.logEventY(
                    h.activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            String marketUrl = StringDecoder.decode(
                    "",
                    ""
            ) + h.activity.getPackageName();
            ShareUtils.openLink(h.activity, marketUrl);
            h.activity.finish();
            dialog.dismiss();
        } catch (Exception ignored) {}
    }
}

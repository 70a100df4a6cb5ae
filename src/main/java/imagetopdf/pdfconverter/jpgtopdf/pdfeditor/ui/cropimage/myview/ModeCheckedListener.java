package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;

import android.content.Context;
import android.widget.CompoundButton;

public final class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;

    public ModeCheckedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String s45 = StringDecoder.decode("", "");
            String s47 = StringDecoder.decode("", "");
            AnalyticsEvents.logEvent(context, s45, s47);
        } else {
            String s45 = StringDecoder.decode("", "");
            String s47 = StringDecoder.decode("", "");
            AnalyticsEvents.logEvent(context, s45, s47);
        }
    }
}

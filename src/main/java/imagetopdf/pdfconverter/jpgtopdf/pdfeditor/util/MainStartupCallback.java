package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;

import androidx.core.app.ActivityCompat;
import app.image.io.StringDecoder;
import events.FinishShareEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class MainStartupCallback implements StatusDialog.Callback {

    public final MainActivity activity;

    public MainStartupCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPositive() {
        Intent launchIntent = activity.getIntent();
        String shareExtra = StringDecoder.decode("", "");
        if (launchIntent != null && launchIntent.hasExtra(shareExtra)) {
            String flagKey = StringDecoder.decode("", "");
            int shareExtraValue = launchIntent.getIntExtra(flagKey, 0);
            if (shareExtraValue == 1) {
                EventBus.getDefault().post(new FinishShareEvent());
                launchIntent.removeExtra(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onNegative() {
        String permissionName = StringDecoder.decode("", "");
        String permissionName2 = StringDecoder.decode("", "");
        ActivityCompat.requestPermissions(activity, new String[]{permissionName, permissionName2}, 12);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;

import app.image.io.StringDecoder;
import events.FinishShareEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

@SuppressWarnings("ClassEscapesDefinedScope")
public final class MainDialogCallback implements StatusDialog.Callback {

    public final MainActivity activity;

    public MainDialogCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPositive() {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(StringDecoder.decode("", ""))) {
            int value = intent.getIntExtra(StringDecoder.decode("", ""), 0);
            if (value == 1) {
                EventBus.getDefault().post(new FinishShareEvent());
                intent.removeExtra(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onNegative() {
        StoragePermissions.openAppSettings(activity);
    }
}

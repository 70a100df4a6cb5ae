package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.view.View;

import app.prefs2.AppSettings;
import theme.ActionTracker;

public final class AcceptClickListener implements View.OnClickListener {
    public final Activity activity;
    public final OptionsDialog dialog;

    public AcceptClickListener(OptionsDialog optionsDialog, Activity activity) {
        this.dialog = optionsDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Activity activity = this.activity;
        AppSettings.getInstance(activity).accepted = true;
        AppSettings.getInstance(activity).save(activity);
        ActionTracker.record(2);
    }
}

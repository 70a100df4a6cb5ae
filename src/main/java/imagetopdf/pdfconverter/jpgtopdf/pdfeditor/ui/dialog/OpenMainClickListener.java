package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;

public final class OpenMainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final OptionsDialog dialog;

    public OpenMainClickListener(MainActivity mainActivity, OptionsDialog optionsDialog) {
        this.activity = mainActivity;
        this.dialog = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            mainActivity.openMain();
        }
        this.dialog.dismiss();
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;

public final class CancelableDialog extends BaseDialog implements View.OnClickListener {

    public CancelableDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancelable);
        applyBehavior(false);
        AppSettings prefs = AppSettings.getInstance(this.getContext());
        boolean darkMode = prefs.darkMode;
        int bgColor = this.getContext().getResources().getColor(R.color.si);
        int textColor = this.getContext().getResources().getColor(R.color.s_);
        this.applyColors(bgColor, textColor, darkMode, false);
        TextView cancelBtn = (TextView) this.findViewById(R.id.setting_privacy);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.setting_privacy) {
            this.cancel();
        }
    }
}

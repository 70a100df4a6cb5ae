package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import callback.DialogListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;
import ui.sheet.BaseDialog;

public final class ConfirmDialog extends BaseDialog {
    public Context context;
    public DialogListener callback;

    public ConfirmDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.callback = dialogListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558546);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        boolean isDarkMode = AppSettings.getInstance(this.context).isDarkMode;
        int bgColor = context.getResources().getColor(2131100515);
        int titleColor = context.getResources().getColor(2131100512);
        setBarColors(bgColor, titleColor, isDarkMode, false);

        View cancelBtn = findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new CancelClickListener2(this));

        View positiveBtn = findViewById(R.id.positive);
        positiveBtn.setOnClickListener(new PositiveClickListener(this));
    }

    public ConfirmDialog(Context context) {
        super(context);
    }
}

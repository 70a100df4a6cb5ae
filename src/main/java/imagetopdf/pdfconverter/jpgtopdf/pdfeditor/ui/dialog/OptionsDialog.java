package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import ui.sheet.BaseDialog;

public final class OptionsDialog extends BaseDialog {
    public OptionsDialog(Context context) {
        super(context);
    }

    public static void showDialog(Activity activity, MainActivity mainActivity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        OptionsDialog optionsDialog = new OptionsDialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(2131558496, (ViewGroup) null);
        optionsDialog.setContentView(dialogView);

        AppCompatTextView option2 = (AppCompatTextView) dialogView.findViewById(R.id.option2);
        AppCompatTextView option1 = (AppCompatTextView) dialogView.findViewById(R.id.option1);

        option2.setOnClickListener(new AcceptClickListener(optionsDialog, activity));
        option1.setOnClickListener(new OpenMainClickListener(mainActivity, optionsDialog));

        optionsDialog.getDelegate().findViewById(R.id.main_bg)
                .setBackgroundColor(activity.getApplicationContext().getResources().getColor(2131099737));

        int headerBgColorId = 2131100512;
        int headerTextColorId = 2131100512;
        optionsDialog.setBarColors(
                activity.getApplicationContext().getResources().getColor(headerBgColorId),
                activity.getApplicationContext().getResources().getColor(headerTextColorId),
                true,
                true
        );

        optionsDialog.show();
    }
}

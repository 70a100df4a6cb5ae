package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;

public final class StatusDialog extends BaseDialog {
    public final Activity activity;
    public final Callback callback;
    public int statusType;

    public interface Callback {
        void onNegative();

        void onPositive();
    }

    public StatusDialog(Activity activity, Callback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    public StatusDialog(Activity activity, Callback callback, int statusType) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        this.statusType = statusType;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558511);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Activity activity = this.activity;
        boolean accepted = AppSettings.getInstance(activity).accepted;
        applyWindowColors(activity.getResources().getColor(2131100515), activity.getResources().getColor(2131100512), accepted, false);
        TextView exitButton = (TextView) findViewById(R.id.status_btn_exit);
        TextView cancelButton = (TextView) findViewById(R.id.status_btn_cancel);
        ImageView iconView = (ImageView) findViewById(R.id.icon);
        TextView messageView = (TextView) findViewById(R.id.status_msg);
        int type = this.statusType;
        if (type == 1) {
            iconView.setImageResource(2131624071);
            messageView.setText(2131886784);
        } else if (type == 2) {
            iconView.setImageResource(2131231161);
            messageView.setText(2131886450);
        } else if (type == 3) {
            iconView.setImageResource(2131624070);
            messageView.setText(2131886416);
        } else if (type == 4) {
            iconView.setImageResource(2131231161);
            messageView.setText(activity.getString(2131886725, activity.getString(2131886133)));
        } else if (type == 5) {
            iconView.setImageResource(2131231161);
            messageView.setText(activity.getString(2131886629));
        }
        cancelButton.setOnClickListener(new NegativeButtonListener(this));
        exitButton.setOnClickListener(new PositiveButtonListener(this));
    }
}

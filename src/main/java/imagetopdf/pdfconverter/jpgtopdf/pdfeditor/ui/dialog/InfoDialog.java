package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import app.prefs2.AppSettings;

public final class InfoDialog extends BaseDialog implements DialogInterface.OnShowListener, View.OnClickListener {
    public String hint;
    public TextView hintView;
    public String message;
    public TextView messageView;
    public String title;
    public TextView titleView;

    public InfoDialog(Context context) {
        super(context);
    }

    public InfoDialog(Context context, String title, String message, String hint) {
        super(context);
        this.title = title;
        this.message = message;
        this.hint = hint;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_close_version) {
            dismiss();
        }
    }

    @Override // base.BaseDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558554);
        this.titleView = (TextView) findViewById(R.id.tv_title_version);
        this.messageView = (TextView) findViewById(R.id.tv_desc);
        this.hintView = (TextView) findViewById(R.id.tv_hint);
        String title = this.title;
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
        String message = this.message;
        if (!TextUtils.isEmpty(message)) {
            this.messageView.setText(message);
        }
        String hint = this.hint;
        if (!TextUtils.isEmpty(hint)) {
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(hint);
        } else {
            this.hintView.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_close_version).setOnClickListener(this);
        setOnShowListener(this);
        boolean accepted = AppSettings.getInstance(getContext()).accepted;
        applyWindowColors(getContext().getApplicationContext().getResources().getColor(2131100515), getContext().getApplicationContext().getResources().getColor(2131100512), accepted, false);
        if (!TextUtils.isEmpty(hint)) {
            AnalyticsEvents.logViewEvent(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        if (getContext() != null) {
            AnalyticsEvents.logViewEvent(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }
}

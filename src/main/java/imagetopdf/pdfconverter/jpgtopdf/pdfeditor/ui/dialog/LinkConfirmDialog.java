package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePreviewActivity.ShareListener;
import ui.sheet.BaseDialog;
import tracking.EventLogger;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import links.LinkSettings;
import display.LinkSpan;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class LinkConfirmDialog extends BaseDialog {
    public TextView cancelButton;
    public TextView openButton;
    public String url;
    public FragmentActivity activity;
    public boolean openedLink;
    public ShareListener reporter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.choose_image_link_confirm_dialog_layout);
        Context context = this.activity;
        if (this.getContext() != null) {
            this.cancelButton = (TextView) this.findViewById(R.id.cancelTextView);
            this.openButton = (TextView) this.findViewById(R.id.openLinkTextView);
            TextView textView = (TextView) this.findViewById(R.id.descriptionTextView);
            String empty = "";
            if (this.url == null) {
                this.url = "";
            }
            String displayUrl;
            if (this.url.startsWith(StringDecoder.decode("", ""))) {
                displayUrl = this.url;
            } else {
                displayUrl = this.url;
                try {
                    Uri uri = Uri.parse(displayUrl);
                    displayUrl = uri.getScheme() + StringDecoder.decode("", "") + uri.getHost() + (!TextUtils.isEmpty(uri.getPath()) ? StringDecoder.decode("", "") : empty);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                String message = this.getContext().getString(R.string.MORE_INFORMATION, displayUrl);
                SpannableString spannableString = new SpannableString(message);
                int i = message.indexOf(displayUrl);
                if (i != -1) {
                    int titleColor;
                    if (AppSettings.get(context).darkMode) {
                        titleColor = 2131099730;
                    } else {
                        titleColor = 2131099729;
                    }
                    int color = context.getResources().getColor(titleColor);
                    spannableString.setSpan(
                            new ForegroundColorSpan(color), i, displayUrl.length() + i, 33);
                    spannableString.setSpan(
                            new LinkSpan(LinkSettings.getInstance().primary, 1), i, displayUrl.length() + i, 33);
                    spannableString.setSpan(
                            new UnderlineSpan(), i, displayUrl.length() + i, 33);
                }
                textView.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.cancelButton.setOnClickListener(new DismissCallback(this));
            this.openButton.setOnClickListener(new OpenLinkAction(this));
        }
        boolean darkMode = AppSettings.get(this.getContext()).darkMode;
        int i = this.getContext().getResources().getColor(2131100515);
        this.applyTheme(i, this.getContext().getResources().getColor(2131100512), darkMode, false);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (this.openedLink) {
            this.openedLink = false;
            return;
        }
        ShareListener listener = this.reporter;
        if (listener != null) {
            String event = StringDecoder.decode("", "");
            String category = StringDecoder.decode("", "");
            EventLogger.log(listener.m_owner, category, event, listener.source);
        }
    }

    public LinkConfirmDialog(Context context) {
        super(context);
    }
}

/*
 * A dialog that shows a policy text with a styled, clickable link span, plus agree and cancel
 * views. Clicks are forwarded to a `PolicyListener`. All of the view wiring depends on the public
 * `context` field being set before `onCreate`. The system-bar colouring runs regardless, using the
 * dialog's own context.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.io.StringDecoder;
import ui.sheet.BaseDialog;
import spans.CustomTypefaceSpan;
import font.FontCache;
import app.prefs2.AppSettings;
import spans.SpanUtils;

public final class PolicyDialog extends BaseDialog {
    public interface PolicyListener {
        void onAgree();

        void onPolicyClicked();

        void cancel();
    }

    /**
     * Must be assigned before the dialog is created. If it is null, `onCreate` skips text styling
     * and click wiring entirely, and the agree and cancel views stay inert.
     */
    public Context context;
    public TextView agreeView;
    public TextView cancelView;
    /**
     * Optional; the click listeners check it for null before calling it.
     */
    public PolicyListener listener;

    public PolicyDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558540);
        if (this.context != null) {
            this.agreeView = findViewById(2131363481);
            this.cancelView = findViewById(2131363653);
            AppCompatTextView appCompatTextView = findViewById(2131363542);
            try {
                String string = this.context.getString(2131886505);
                TypedValue typedValue = new TypedValue();
                // If the theme is null, `typedValue.data` stays 0, so the link colour is 0.
                if (this.context.getTheme() != null) {
                    this.context.getTheme().resolveAttribute(2130968829, typedValue, true);
                }
                Typeface typeface = FontCache.get(2131296257, this.context);
                // The text gets four spans: a colour from the theme attribute, a font from
                // `FontCache`, an underline, and a `LinkSpan` that refers back to this dialog.
                CharSequence spannableString = SpanUtils.applySpans(string,
                        new ForegroundColorSpan(typedValue.data),
                        new CustomTypefaceSpan(typeface, StringDecoder.decode("D3UkdCdt", "Eom33IcT")),
                        new UnderlineSpan(),
                        new LinkSpan(this));
                appCompatTextView.setText(spannableString);
                // `LinkMovementMethod` is needed for clicks on the span to be delivered; without
                // it, the text would display but not respond.
                appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.agreeView.setOnClickListener(new AgreeClickListener(this));
            // The cancel view uses `DialogConfirmClickListener2`, which dismisses and then calls
            // `onAgree` on the listener.
            this.cancelView.setOnClickListener(new DialogConfirmClickListener2(this));
        }
        // `getContext()` is used here rather than `context`, so this step runs even when `context`
        // is null.
        boolean bl = AppSettings.get(getContext()).nightMode;
        this.setSystemBarColors(getContext().getResources().getColor(2131100515), getContext().getResources().getColor(2131100512), bl, false);
    }
}

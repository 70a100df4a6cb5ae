/*
 * Non-cancelable intro dialog that shows two HTML-formatted strings. In each one, the text between
 * two marker strings is coloured with a colour taken from the theme. For each string, onCreate
 * renders the HTML and cuts the marked piece out of the raw resource string. It then finds that
 * piece in the rendered text and spans it. The cancel and confirm views get CancelClickListener4
 * and HelpClickListener, which read callback from this dialog, and every show logs an analytics
 * event through onShow.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import callback.DialogListener;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;

public final class HtmlHighlightDialog extends BaseDialog implements DialogInterface.OnShowListener {
    /**
     * The second constructor leaves this field and callback null, and onCreate reads this field
     * for settings and colours.
     */
    public FragmentActivity context;
    public DialogListener callback;

    public HtmlHighlightDialog(FragmentActivity fragmentActivity, DialogListener documentPickerCallback) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        this.callback = documentPickerCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558548);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnShowListener(this);
        Context dialogContext = this.context;
        boolean darkMode = AppSettings.get(dialogContext).darkMode;
        setColors(dialogContext.getResources().getColor(2131100515), dialogContext.getResources().getColor(2131100512), darkMode, false);
        TextView textView = (TextView) findViewById(R.id.tv_introduction_title);
        // Html.fromHtml removes the markup, so the colour span is placed on the rendered text, not
        // on the raw string.
        textView.setText(Html.fromHtml(getContext().getString(2131886836)));
        // Colour the part of the text that the markup marks as bold
        String string = getContext().getString(2131886836);
        // The piece starts 3 characters past the index of the opening marker and ends where the
        // closing marker begins. For example, if the opening marker is found at index 4, the piece
        // starts at index 7. If either marker is missing, indexOf gives -1 and substring throws.
        String substring = string.substring(string.indexOf(StringDecoder.decode("bmI-", "gakOGIwQ")) + 3, string.indexOf(StringDecoder.decode("UC81Pg==", "ixlCkoXh")));
        String plainText = textView.getText().toString();
        // This takes the first occurrence of the piece in the rendered text. If the piece is not
        // found, the result is -1, and setSpan rejects that range.
        int indexOf = plainText.indexOf(substring);
        SpannableString spannableString = new SpannableString(plainText);
        TypedValue typedValue = new TypedValue();
        // If there is no theme, typedValue.data stays 0, so the span colour is fully transparent.
        if (!(getContext() == null || getContext().getTheme() == null)) {
            getContext().getTheme().resolveAttribute(2130968957, typedValue, true);
        }
        // Flag 17 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the piece stays
        // uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(typedValue.data), indexOf, indexOf + substring.length(), 17);
        textView.setText(spannableString);
        TextView textView2 = (TextView) findViewById(R.id.tv_introduction_title_second);
        textView2.setText(Html.fromHtml(getContext().getString(2131886837)));
        String string2 = getContext().getString(2131886837);
        // Same extraction for the second text, with its own opening-marker string and the same
        // 3-character skip.
        String substring2 = string2.substring(string2.indexOf(StringDecoder.decode("UGI-", "bgEMKXmc")) + 3, string2.indexOf(StringDecoder.decode("UC81Pg==", "AQBxXbh3")));
        String plainText2 = textView2.getText().toString();
        int indexOf2 = plainText2.indexOf(substring2);
        SpannableString spannableString2 = new SpannableString(plainText2);
        TypedValue typedValue2 = new TypedValue();
        if (!(getContext() == null || getContext().getTheme() == null)) {
            getContext().getTheme().resolveAttribute(2130968957, typedValue2, true);
        }
        spannableString2.setSpan(new ForegroundColorSpan(typedValue2.data), indexOf2, indexOf2 + substring2.length(), 17);
        textView2.setText(spannableString2);
        findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener4(this));
        findViewById(R.id.tv_negative).setOnClickListener(new HelpClickListener(this));
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Called on every show, because onCreate registers this dialog as its own OnShowListener.
        AnalyticsEvents.logEvent(getContext(), StringDecoder.decode("IWQebQtfPGg8dw==", "eL49z9ad"));
    }

    public HtmlHighlightDialog(Context context) {
        super(context);
    }
}

/*
 * Full-width, bottom-anchored, non-cancelable dialog that shows one message with an embedded
 * phrase drawn bold and coloured. The message is a format string filled with a second string
 * resource. That inserted phrase is then found again with a regex, and the spans are applied over
 * it. The dialog can only be closed through its OK view, which is wired to DialogDismissListener.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class HighlightDialog extends Dialog {
    public final Context context;

    public HighlightDialog(Context context) {
        // Uses a fixed style resource instead of the default dialog theme.
        super(context, 2131951929);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558520);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Horizontal-centre and bottom gravity, together with a MATCH_PARENT width, turn the
        // dialog into a full-width bar at the bottom of the screen.
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        Context context = this.context;
        TextView textView = (TextView) findViewById(R.id.dialog_highlight_text);
        try {
            String string = context.getResources().getString(2131886372);
            String string2 = context.getResources().getString(2131886373, string);
            SpannableString spannableString = new SpannableString(string2);
            // The inserted phrase is compiled as a regex pattern, so characters such as '.' or '('
            // in it act as regex syntax. A pattern that does not compile ends up in the catch
            // below.
            Matcher matcher = Pattern.compile(string).matcher(string2);
            if (matcher.find()) {
                // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE. Both the colour span and the bold span
                // cover only the first match.
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099877)), matcher.start(), matcher.end(), 33);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), 33);
                textView.setText(spannableString);
            } else {
                // No match was found, so the message is shown plain, with no spans.
                textView.setText(string2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback shows the same message with the inserted phrase upper-cased, so the
            // phrase still stands out without any spans.
            textView.setText(context.getResources().getString(2131886373, context.getResources().getString(2131886372).toUpperCase()));
        }
        ((TextView) findViewById(R.id.dialog_highlight_ok)).setOnClickListener(new DialogDismissListener(this));
    }
}

/*
 * Link-styled span tied to one WelcomeActivity: a tap starts the policy screen from that activity,
 * and drawing keeps the default link look while forcing an underline.
 */
package nc;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PolicyOverloadActivity;

/** The "privacy policy" words of the welcome screen's tip: a tap opens the policy screen. */
public final class PrivacyPolicySpan extends ClickableSpan {

    public final WelcomeActivity activity;

    public PrivacyPolicySpan(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(activity, PolicyOverloadActivity.class));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the span's default link look first, and the underline is then set on top
        // of it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}

/*
 * Checks that the welcome screen's policy text holds a clickable span over exactly the
 * privacy_policy string, that clicking it starts PolicyOverloadActivity, and that the back button
 * on that screen finishes it. The welcome screen is fully set up first. Intents it queued by
 * itself are then drained, so the started-activity queue is read fresh after the click.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;

/** J24: the privacy-policy words of the welcome screen open the policy screen, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PolicyOverloadActivityTest {

    @Test
    public void policyWordsOpenThePolicyScreenAndBackClosesIt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Each call pops one queued intent. Without draining them here, the read after the click
        // could return an intent from setup, and the class-name check would fail.
        while (shadowOf(welcome).getNextStartedActivity() != null) {
            // drop what the welcome screen started on its own
        }
        Spanned tip = (Spanned) welcome.policyText.getText();
        String policy = welcome.getString(R.string.privacy_policy);
        ClickableSpan[] spans = tip.getSpans(0, tip.length(), ClickableSpan.class);
        // Only the first span is checked, so an empty spans array throws here. The span's start
        // and end must bound the policy string exactly.
        assertEquals(policy, tip.subSequence(tip.getSpanStart(spans[0]), tip.getSpanEnd(spans[0])).toString());
        spans[0].onClick(welcome.policyText);

        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PolicyOverloadActivity.class.getName(), open.getComponent().getClassName());
        // The policy screen is built from the very intent the span started, so it receives
        // whatever extras that intent carries.
        PolicyOverloadActivity screen = Robolectric.buildActivity(PolicyOverloadActivity.class, open).setup().get();
        screen.findViewById(R.id.tools_back_button).performClick();
        assertTrue(screen.isFinishing());
    }
}

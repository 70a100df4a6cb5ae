/*
 * Two tests build dialogs on a settings-screen host and assign their public fields before show().
 * The link dialog is shown twice: when cancelled it closes and starts nothing; when confirmed it
 * starts an activity whose data is the address with the surrounding spaces trimmed. The policy
 * dialog's message holds LinkSpan spans, and clicking the first one closes the dialog and calls
 * the listener's onPolicyClicked.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;

/** J24: the link dialogs - the open-link dialog hands the address to a viewer, the policy dialog's link reports the tap. */
@RunWith(RobolectricTestRunner.class)
public class LinkDialogsTest {

    @Test
    public void openLinkStartsAViewerOnTheAddressAndCancelStartsNothing() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LinkConfirmDialog cancelled = new LinkConfirmDialog(host);
        // activity and url are assigned before show(), so the description built for the dialog can
        // include the address.
        cancelled.activity = host;
        cancelled.url = "https://example.org/privacy";
        cancelled.show();
        cancelled.findViewById(R.id.cancelTextView).performClick();
        assertFalse(cancelled.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        LinkConfirmDialog dialog = new LinkConfirmDialog(host);
        dialog.activity = host;
        // The address is padded with spaces so the check on the started uri shows they are
        // trimmed.
        dialog.url = " https://example.org/privacy ";
        dialog.show();
        String shown = ((TextView) dialog.findViewById(R.id.descriptionTextView)).getText().toString();
        assertTrue(shown, shown.contains("example.org"));
        dialog.findViewById(R.id.openLinkTextView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Uri.parse("https://example.org/privacy"), shadowOf(host).getNextStartedActivity().getData());
    }

    @Test
    public void tappingThePolicyLinkClosesTheDialogAndTellsTheListener() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A one-element array lets the anonymous listener record the tap, since captured locals
        // must be effectively final.
        boolean[] policyTapped = {false};
        PolicyDialog dialog = new PolicyDialog(host);
        dialog.context = host;
        dialog.listener = new PolicyDialog.PolicyListener() {
            @Override public void onAgree() { }
            @Override public void onPolicyClicked() { policyTapped[0] = true; }
            @Override public void cancel() { }
        };
        dialog.show();
        TextView message = dialog.findViewById(2131363542);
        // The spans are read from the Spanned text; the next assertion shows the message is
        // exactly that resource string, with the link inside it.
        LinkSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), LinkSpan.class);
        assertEquals(host.getString(2131886505), message.getText().toString());
        // Invokes the first span's click handler directly, with the message view as the clicked
        // widget.
        links[0].onClick(message);
        assertFalse(dialog.isShowing());
        assertTrue(policyTapped[0]);
    }
}

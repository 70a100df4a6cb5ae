/*
 * Two tests show the default-reader prompt on a MainActivity host and press its set button. With
 * type 8 the button starts a view intent on the static pending uri and the guide activity, records
 * the pending type, marks the dialog confirmed and closes it. With type 1, no view intent is
 * started, defaultRequested stays false and the dialog just closes.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "set as default reader" prompt: its set button opens the system's choice for the file type and the guide. */
@RunWith(RobolectricTestRunner.class)
public class DefaultReaderDialog2Test {

    private DefaultReaderDialog2 show(Activity host, int type) {
        // Drains every intent the host started during its own setup, so the later loops see only
        // what the dialog starts; the body is empty because each getNextStartedActivity call
        // removes the intent it returns.
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        DefaultReaderDialog2 dialog = new DefaultReaderDialog2(host, type, "", null);
        dialog.show();
        return dialog;
    }

    @Test
    public void setWithNoDefaultAppOpensTheChooserAndTheGuide() {
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DefaultReaderDialog2 dialog = show(host, 8);
        // typeShownMap is static, and showing the dialog for type 8 records that type as shown.
        assertTrue(DefaultReaderDialog2.typeShownMap.get(8));

        dialog.findViewById(R.id.btn_set_default).performClick();

        Intent chooser = null;
        Intent guide = null;
        // Each call takes one started intent off the queue, so the loop ends at null. The view
        // intent is taken as the chooser, and the one naming SettingOpenWithGuideBActivity as the
        // guide.
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                chooser = next;
            } else if (next.getComponent() != null
                    && SettingOpenWithGuideBActivity.class.getName().equals(next.getComponent().getClassName())) {
                guide = next;
            }
        }
        // For type 8 the view intent carries the text/plain type, and its data is the same static
        // pendingUri the dialog stored.
        assertEquals("text/plain", chooser.getType());
        assertEquals(DefaultReaderDialog2.pendingUri, chooser.getData());
        assertNotNull(guide);
        assertEquals(8, DefaultReaderDialog2.pendingType);
        assertTrue(dialog.confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setWhenThisAppIsAlreadyTheDefaultOnlyCloses() {
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DefaultReaderDialog2 dialog = show(host, 1);

        dialog.findViewById(R.id.btn_set_default).performClick();

        // No intent started after the click may be a view action.
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
        assertFalse(dialog.defaultRequested);
        assertFalse(dialog.isShowing());
    }
}

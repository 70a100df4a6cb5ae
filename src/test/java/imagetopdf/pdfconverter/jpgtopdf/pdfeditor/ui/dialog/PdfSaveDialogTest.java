/*
 * The first test opens the save dialog for a file item whose settings JSON holds page size 3,
 * orientation 2 and quality 100. It follows the quality row to the compression screen, picks 60
 * there, and checks that the request built from the dialog carries 60, 3 and 2 and that the file's
 * JSON now stores 60. The second test drives the PDF settings screen: landscape replaces auto
 * orientation, choosing a size from the list dialog closes it, and OK returns 20002 with
 * orientation 2 and size 0. A recursive helper finds a list row by its text.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.json.JsonHelper;
import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.CompressionSettingsActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PDFSettingsActivity;
import model.ConvertConfig;
import model.FileItem;
import res.PageSizeNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import shadows.ShadowFirebaseCrashlytics;

/** J11 PDF output settings: the quality chosen on the compression screen and the page size and orientation kept
 *  with the file are what the save dialog hands to the build. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class PdfSaveDialogTest {

    @Test
    public void chosenQualityAndPageSizeReachTheBuild() throws Exception {
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FileItem file = new FileItem();
        file.name = "scan";
        file.imagesJson = "[]";
        // The 3 and the 2 stored here are what the request later reports as page size type and
        // orientation.
        file.settingsJson = JsonHelper.updateSettingsJson("", "", false, 3, 2, 100, false);
        PdfSaveDialog dialog = new PdfSaveDialog(host, file, false, null);
        dialog.show();

        // The quality row opens the compression screen, where 60 is picked and confirmed.
        dialog.findViewById(2131363235).performClick();
        // The quality row starts CompressionSettingsActivity for a result, and the same intent is
        // then used to build that screen.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CompressionSettingsActivity.class.getName(), open.getComponent().getClassName());
        CompressionSettingsActivity settings = Robolectric.buildActivity(CompressionSettingsActivity.class, open).setup().get();
        settings.findViewById(R.id.layout_60).performClick();
        assertTrue(settings.checkbox60.isChecked());
        assertFalse(settings.checkbox100.isChecked());
        settings.findViewById(R.id.tv_ok).performClick();
        // OK sets result code 20001 and finishes the compression screen.
        assertEquals(20001, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // No result is delivered back to the dialog here, so its label is refreshed by hand from
        // the quality stored in AppSettings.
        dialog.updateSizeLabel(AppSettings.getInstance(host).quality);
        assertEquals(host.getString(2131886574), dialog.qualityLabel.getText().toString());

        // The request carries quality 60, while page size 3 and orientation 2 come through from
        // the file; afterwards the file's settings JSON holds quality 60 too.
        ConvertConfig request = PdfSaveDialog.buildSaveRequest(dialog, "scan", dialog.rangeText, dialog.modeToggle, true);
        assertEquals(60, request.quality);
        assertEquals(3, request.pageSizeType);
        assertEquals(2, request.orientation);
        assertEquals("scan", request.title);
        assertEquals(60, new org.json.JSONObject(file.settingsJson).getInt("quality"));
    }

    @Test
    public void pdfSettingsScreenReturnsTheOrientationAndSizePicked() {
        PDFSettingsActivity screen = Robolectric.buildActivity(PDFSettingsActivity.class).setup().get();
        // The screen starts with size 1 and auto orientation checked.
        assertEquals(1, screen.pdfSize);
        assertTrue(screen.autoOrientationCheck.isChecked());
        screen.findViewById(R.id.lly_orientation_landscape).performClick();
        assertTrue(screen.landscapeOrientationCheck.isChecked());
        assertFalse(screen.autoOrientationCheck.isChecked());
        screen.findViewById(R.id.rly_pdf_size).performClick();
        ShadowLooper.idleMainLooper();
        // The chosen row is found in the size dialog's window by the name PageSizeNames gives size
        // 0.
        row(screen.sizeDialog.getWindow().getDecorView(), PageSizeNames.getPageSizeName(0, screen)).performClick();
        assertFalse(screen.sizeDialog.isShowing());
        screen.findViewById(R.id.tv_ok).performClick();
        assertEquals(20002, shadowOf(screen).getResultCode());
        // Picking landscape is returned as orientation 2.
        assertEquals(2, screen.orientation);
        assertEquals(0, screen.pdfSize);
        assertEquals(PageSizeNames.getPageSizeName(0, screen), screen.pdfSizeText.getText().toString());
    }

    /** The row of the size list that shows the given text. */
    private static View row(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first and returns the first match in child order, or null when
            // no view has the text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

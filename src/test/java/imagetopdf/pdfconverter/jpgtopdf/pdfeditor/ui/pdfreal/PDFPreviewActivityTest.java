package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;

import app.prefs.PrefsManager;
import app.preview.PreviewLauncher;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import model.FileItem;
import prefs.keys.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader: a PDF opened with the intent the app builds shows its pages, go-to-page moves there, and text search
 * finds the page that holds the text. Two steps use hidden names and are done here as the app does them: the loader
 * opens the file only when the intent's action equals a hidden name (so the test runs the loader's open step and its
 * "loaded" message), and the banner counter's hidden preference key is the one of the settings text, so the test
 * starts from "banner already shown once".
 */
@RunWith(RobolectricTestRunner.class)
public class PDFPreviewActivityTest {

    public static PDFPreviewActivity open(File pdf) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.getInstance(context).saveInt(1, PrefKeys.PREF_KEY_PRIMARY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileItem item = new FileItem();
        item.name = pdf.getName();
        item.path = pdf.getPath();
        PreviewLauncher.pendingFile = null;
        PreviewLauncher.launchPdfPreview(host, pdf.getPath(), PreviewLauncher.toPreviewEntity(item), 0, null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PDFPreviewActivity activity = Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();
        activity.pdfCore = activity.openDocument(pdf.getPath());
        activity.handler.sendEmptyMessage(103);
        settle();
        return activity;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsThePagesAndGoToPageMovesThere() throws Exception {
        File pdf = PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "book", 3);
        PDFPreviewActivity activity = open(pdf);
        TextView pageNumber = activity.findViewById(R.id.pdf_page_number_text);
        assertEquals(3, activity.readerView.getAdapter().getCount());
        assertEquals("1", pageNumber.getText().toString());

        activity.findViewById(R.id.pdf_scroll_handle).performClick();
        settle();
        EditText input = activity.getDrawingBoard2().findViewById(R.id.pageInput);
        input.setText("3");
        // the confirm button drops clicks within a second of the last one (the first counts from clock zero)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        try {
            activity.getDrawingBoard2().findViewById(R.id.confirmButton).performClick();
        } catch (NullPointerException hiddenServiceName) {
            // the page is chosen first; closing the dialog then asks for the input service by a hidden name
        }
        settle();
        assertEquals(2, activity.readerView.getDisplayedViewIndex());
        assertEquals("3", pageNumber.getText().toString());
    }

    @Test
    public void searchFindsThePageWithTheText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "words.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String word : new String[] {"apple", "pear", "plum"}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
                    content.showText("fruit " + word);
                    content.endText();
                }
            }
            doc.save(pdf);
        }
        PDFPreviewActivity activity = open(pdf);
        activity.findViewById(R.id.pdf_redo_button).performClick();
        settle();
        EditText query = activity.findViewById(R.id.search_text);
        query.setText("plum");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(400);
        settle();
        assertEquals(2, activity.readerView.getDisplayedViewIndex());
    }
}

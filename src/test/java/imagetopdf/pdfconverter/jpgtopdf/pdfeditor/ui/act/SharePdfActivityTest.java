package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import pdf.PdfSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A PDF that another app opens with this app ("open with", VIEW application/pdf) is handed on to the start screens. */
@RunWith(RobolectricTestRunner.class)
public class SharePdfActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noSessionYet() {
        // A device has one external storage volume at least (the all-files-access check reads the first).
        ShadowEnvironment.addExternalDir("emulated");
        // The session manager is shared across tests. Opening a null uri leaves it with no uri,
        // which the no-uri test checks.
        PdfSessionManager.get(context).openUri(null, null);
    }

    @Test
    public void viewedPdfStartsASessionAndOpensTheWelcomeScreen() throws Exception {
        Uri uri = Uri.parse("content://com.other.files/document/scans.pdf");
        // A one-page PDF built by PdfPreviewActivityTest is served as the content of the foreign
        // uri.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(PdfPreviewActivityTest.buildPdf(context, "shared", 1)));

        Activity share = Robolectric.buildActivity(SharePdfActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")).setup().get();

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The welcome intent must carry FLAG_ACTIVITY_CLEAR_TOP and mark itself as coming from a
        // share.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(next.getBooleanExtra(SharePdfActivity.KEY_SHARABLE, false));
        // The session keeps the original content uri, not a local copy.
        assertEquals(uri, PdfSessionManager.get(context).uri);
    }

    @Test
    public void intentWithoutUriOnlyOpensTheWelcomeScreen() {
        // A VIEW intent with no data: nothing is opened, and the screen must still hand on to
        // welcome and finish.
        Activity share = Robolectric.buildActivity(SharePdfActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(PdfSessionManager.get(context).uri);
        assertTrue(share.isFinishing());
    }

    /** Share type 2 with the PDF's uri: welcome is skipped, the splash copies the PDF, home opens it in the reader. */
    @Test
    public void sharedPdfIsCopiedAndOpensInTheReader() throws Exception {
        File pdf = PdfPreviewActivityTest.buildPdf(context, "shared", 1);
        Uri uri = Uri.parse("content://com.other.files/document/report.pdf");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(pdf));
        // share_type 2 together with share_pdf_uri as a string drives the share path through the
        // start screens.
        Intent start = new Intent(context, WelcomeActivity.class)
                .putExtra("share_type", 2).putExtra("share_pdf_uri", uri.toString());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainLaunchActivity.class.getName(), splash.getComponent().getClassName());
        MainLaunchActivity launch = Robolectric.buildActivity(MainLaunchActivity.class, splash).setup().get();
        // Lets the splash run its posted and delayed work for up to 10 s of looper time before the
        // home intent is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent home = shadowOf(launch).getNextStartedActivity();
        // The uri reaches home unchanged, as the same string extra.
        assertEquals(uri.toString(), home.getStringExtra("share_pdf_uri"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent reader = shadowOf(main).getNextStartedActivity();
        // Home may start other screens first. Skip intents until the reader's; running out gives
        // null, which the next assert catches.
        while (reader != null && !PDFPreviewActivity.class.getName().equals(reader.getComponent().getClassName())) {
            reader = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(reader);
        File copy = new File(reader.getData().getPath());
        // The copy keeps the uri's last path segment as its file name.
        assertEquals("report.pdf", copy.getName());
        // The copy must match the source byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(copy.toPath()));
    }
}

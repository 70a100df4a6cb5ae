/*
 * Tests how the app takes a PDF from another app. Three tests drive SharePdfActivity with VIEW
 * intents. A readable PDF becomes the session's uri and is passed to WelcomeActivity with
 * CLEAR_TOP and KEY_SHARABLE. An intent without data only opens welcome. A document whose
 * provider-reported size is too large for free space leaves no session and records the size
 * needed. The fourth test follows the hand-off from welcome through MainLaunchActivity and
 * MainActivity to PDFPreviewActivity, and checks that the reader gets a byte-identical copy named
 * report.pdf. Because PdfSessionManager persists between calls, the setup resets its uri before
 * each test.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.OpenableColumns;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.WelcomeActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import pdf.PdfSessionManager;
import store.PriceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowLooper;

/** A PDF that another app opens with this app ("open with", VIEW application/pdf) is handed on to the start screens. */
@RunWith(RobolectricTestRunner.class)
public class SharePdfActivityTest {

    /**
     * The application context is passed to PdfSessionManager.get and PriceHolder.get in every
     * test, and the started-activity shadows are read from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noSessionYet() {
        // A device has one external storage volume at least (the all-files-access check reads the first).
        ShadowEnvironment.addExternalDir("emulated");
        // Opening with nulls is how each test starts without a session uri, which the assertNull
        // checks below rely on.
        PdfSessionManager.get(context).openUri(null, null);
    }

    @Test
    public void viewedPdfStartsASessionAndOpensTheWelcomeScreen() throws Exception {
        Uri uri = Uri.parse("content://com.other.files/document/scans.pdf");
        // The PDF file built by PdfPreviewActivityTest's helper is served for the URI through the
        // shadow resolver.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(PdfPreviewActivityTest.buildPdf(context, "shared", 1)));

        Activity share = Robolectric.buildActivity(SharePdfActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")).setup().get();

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags on the intent do not matter.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(next.getBooleanExtra(SharePdfActivity.KEY_SHARABLE, false));
        // After setup, the session holds the shared uri itself.
        assertEquals(uri, PdfSessionManager.get(context).uri);
    }

    @Test
    public void intentWithoutUriOnlyOpensTheWelcomeScreen() {
        // The intent carries no data and no type, only the VIEW action.
        Activity share = Robolectric.buildActivity(SharePdfActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(PdfSessionManager.get(context).uri);
        assertTrue(share.isFinishing());
    }

    /** A PDF of 1.5 MB that the other app serves through a pipe, with 21 MB free: it needs 21.27 MB, so the app says
     *  the space is short instead of copying it. */
    @Test
    public void sharedPdfLargerThanTheFreeSpaceIsReported() throws Exception {
        // all-files access not granted
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        // With the shadow's 4096-byte blocks, 21 × 256 available blocks make 21 MB free on the
        // data directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 21 * 256, 21 * 256);
        // Installs FilesProvider under the URI's authority, so the activity's query for name and
        // size reaches it. The bytes still come from the stream registered below.
        Robolectric.setupContentProvider(FilesProvider.class, "com.other.files");
        // The last segment, 3 × 512 × 1024 = 1572864, is the size in bytes the provider reports,
        // which is 1.5 MB.
        Uri uri = Uri.parse("content://com.other.files/document/" + (3 * 512 * 1024));
        // The source receives only 512 bytes, which fit in the pipe's 1024-byte default buffer, so
        // the write returns at once. The source is never closed, so a copy reading to the end
        // would wait on the pipe. The test therefore passes only if the size check comes before
        // copying.
        PipedInputStream pipe = new PipedInputStream();
        PipedOutputStream source = new PipedOutputStream(pipe);
        source.write(new byte[512]);
        shadowOf(context.getContentResolver()).registerInputStream(uri, pipe);

        Activity share = Robolectric.buildActivity(SharePdfActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")).setup().get();

        // fileSizeMb holds the space the app worked out it needs, checked to within 0.01.
        assertEquals(21.27f, PriceHolder.get(context).fileSizeMb, 0.01f);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        // No session was opened for the too-large document.
        assertNull(PdfSessionManager.get(context).uri);
        assertTrue(share.isFinishing());
    }

    /** Another app's document provider: its documents are named by their size in bytes. */
    public static class FilesProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection is asked for, the cursor has the DISPLAY_NAME and SIZE columns
            // and one row.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // Long.parseLong throws NumberFormatException on a non-numeric last segment, so only
            // URIs ending in a byte count may be queried here.
            cursor.addRow(new Object[] {"report.pdf", Long.parseLong(uri.getLastPathSegment())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        /**
         * The write methods change nothing: insert returns null, and delete and update report 0
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Share type 2 with the PDF's uri: welcome is skipped, the splash copies the PDF, home opens it in the reader. */
    @Test
    public void sharedPdfIsCopiedAndOpensInTheReader() throws Exception {
        File pdf = PdfPreviewActivityTest.buildPdf(context, "shared", 1);
        Uri uri = Uri.parse("content://com.other.files/document/report.pdf");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(pdf));
        // The share extras are set by hand under their literal keys, so this test starts at
        // welcome and not at SharePdfActivity.
        Intent start = new Intent(context, WelcomeActivity.class)
                .putExtra("share_type", 2).putExtra("share_pdf_uri", uri.toString());

        // With share type 2, welcome must start MainLaunchActivity directly.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        Intent splash = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainLaunchActivity.class.getName(), splash.getComponent().getClassName());
        MainLaunchActivity launch = Robolectric.buildActivity(MainLaunchActivity.class, splash).setup().get();
        // Advances the main looper's clock by 10 seconds, so delayed work of the launch screen
        // runs before its next started activity is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent home = shadowOf(launch).getNextStartedActivity();
        // The uri reaches MainActivity unchanged, as the same string.
        assertEquals(uri.toString(), home.getStringExtra("share_pdf_uri"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent reader = shadowOf(main).getNextStartedActivity();
        // MainActivity may start other activities first, so intents are skipped until one targets
        // PDFPreviewActivity. A null ends the loop, and the assert below then fails.
        while (reader != null && !PDFPreviewActivity.class.getName().equals(reader.getComponent().getClassName())) {
            reader = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(reader);
        // The reader's data path points at the copy. Its name must be report.pdf, and its bytes
        // must match the built PDF exactly.
        File copy = new File(reader.getData().getPath());
        assertEquals("report.pdf", copy.getName());
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(copy.toPath()));
    }
}

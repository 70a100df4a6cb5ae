/*
 * Tests the PDF preview screen in two cases: a finished PDF that the app's own converter builds
 * from generated JPEGs, and a conversion whose output path is blocked. config writes the pictures
 * and fills the converter settings. buildPdf runs the converter and waits on the main looper for
 * its callback. Both tests reuse these helpers, and buildPdf is public so other screen tests build
 * their PDFs the same way. Each wait alternates looper idles with short sleeps, because the
 * converter reports through callbacks rather than on return.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.image.io.ImageSelection;
import app.image.io.StorageHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import listener.Callback;
import model.ConvertConfig;
import model.ConvertItem;
import model.FileItem;
import pdf.convert.ImageBatchConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import shadows.ShadowFirebaseCrashlytics;

/**
 * The preview of a PDF the app built: the screen shows the record's name and its pages, and its share button hands the PDF to the
 * system chooser. (The record itself comes from the file database, whose name and SQL are hidden, so the test hands
 * the record to the screen's handler as the database loader does.)
 */
@RunWith(RobolectricTestRunner.class)
public class PdfPreviewActivityTest {

    /** The converter's settings for that many plain pictures (red, then blue), titled title. */
    static ConvertConfig config(Context context, String title, int pages) throws Exception {
        ConvertConfig config = new ConvertConfig();
        config.items = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            // Each page is a 300 by 400 bitmap, red for even indexes and blue for odd ones. With
            // pages 2 that gives title0.jpg (red) and title1.jpg (blue).
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
            // Pictures go to the cache folder as title plus index plus .jpg. The finished-PDF test
            // rebuilds exactly these paths in its imagesJson.
            File jpg = new File(context.getCacheDir(), title + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ConvertItem item = new ConvertItem();
            item.name = jpg.getName();
            item.path = jpg.getPath();
            // Every item sends its output to the app's files folder.
            item.outputPath = context.getFilesDir().getPath();
            config.items.add(item);
        }
        config.pageSizeType = 1;
        config.quality = 100;
        config.title = title;
        return config;
    }

    /** A PDF of the given number of pages, built from plain pictures by the app's own converter. */
    public static File buildPdf(Context context, String title, int pages) throws Exception {
        ConvertConfig config = config(context, title, pages);
        // One reference holds either the File from onComplete or the Throwable from onError, so
        // the wait loop stops on whichever comes first.
        AtomicReference<Object> result = new AtomicReference<>();
        new ImageBatchConverter().startConversion(false, context, config, new Callback() {
            public void onStart() { }
            public void onItemDone(int total, int done) { }
            public void onComplete(File file) { result.set(file); }
            public void onError(Throwable error) { result.set(error); }
        });
        // Runs up to 300 rounds of idling the main looper and sleeping 20 ms, about six seconds in
        // all. If neither callback fires by then, result stays null and null is returned.
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A converter error fails the calling test, with the converter's exception as the cause.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        return (File) result.get();
    }

    @Test
    public void finishedPdfIsShownAndShared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = buildPdf(context, "scans", 2);
        Intent intent = new Intent(context, PdfPreviewActivity.class);
        // This extra opens the screen in its finished-PDF mode.
        intent.putExtra("preview_pdf_type", "type_finish_pdf");
        PdfPreviewActivity activity = Robolectric.buildActivity(PdfPreviewActivity.class, intent).setup().get();

        FileItem record = new FileItem();
        record.name = pdf.getName();
        record.path = pdf.getPath();
        File cache = context.getCacheDir();
        // The JSON lists the two JPEGs that buildPdf wrote for title scans, under the same cache
        // paths, so the screen can find its page pictures.
        record.imagesJson = "[{\"name\":\"scans0.jpg\",\"path\":\"" + new File(cache, "scans0.jpg") + "\"},"
                + "{\"name\":\"scans1.jpg\",\"path\":\"" + new File(cache, "scans1.jpg") + "\"}]";
        // Message what 20 carries the record. Idling the looper right after lets the handler fill
        // the name and page views before the asserts.
        activity.handler.sendMessage(Message.obtain(activity.handler, 20, record));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("scans.pdf", activity.nameText.getText().toString());
        // Two pictures make the counter read 1/2 on the first page.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.tv_curr_pos)).getText().toString());

        activity.findViewById(R.id.act_pdf_preview_file_share).performClick();
        // The share click starts a chooser whose EXTRA_INTENT is the actual share intent, and that
        // intent must have type application/pdf.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
    }

    /** Convert, but the output folder cannot take the PDF (a folder holds its name): the screen shows the error. */
    @Test
    @Config(shadows = ShadowFirebaseCrashlytics.class)
    public void failedSaveOfTheConvertedPdfShowsTheError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An external volume and a data partition with 50000 free blocks are registered, so
        // storage lookups during the conversion find a volume and free space.
        ShadowEnvironment.addExternalDir("primary");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        ConvertConfig config = config(context, "blocked", 1);
        // The config reaches the screen through ImageSelection's static selectionListener field,
        // not through the intent.
        ImageSelection.selectionListener = config;
        // A folder named blocked.pdf in the external output folder takes the path that the
        // config's title gives the PDF, so saving there must fail. mkdirs returning true also
        // shows the folder is new.
        assertTrue(new File(StorageHelper.getExternalOutputDir(), "blocked.pdf").mkdirs());

        PdfPreviewActivity activity = Robolectric.buildActivity(PdfPreviewActivity.class,
                new Intent(context, PdfPreviewActivity.class)).setup().get();
        activity.nameText.setText("report");
        activity.convertButton.performClick();
        // Waits up to 300 rounds, about six seconds, for the latest dialog to become a
        // MessageDialog.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Once the error is shown, the progress dialog must be closed, not left under the message.
        assertFalse(activity.progressDialog.dialog.isShowing());
    }
}

/*
 * Makes a one-page PDF with PdfSession and PageRecorder, then locks it with encryptPdf and unlocks
 * it with decryptPdf. The helper reports through a TaskCallback, so run() keeps idling the main
 * looper until onSaved or onError has set a result. MuPDFCore then opens the file at the same path
 * to check whether a password is needed and which password is accepted.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;

import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;
import app.file.scan.FileCache;
import app.task.TaskCallback;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import lib.pdfeditor.view.MuPDFCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lock and unlock a PDF: a password set on a PDF the app made is asked for when it opens, and taken off again. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionAndDecryptionHelperTest {

    @Test
    public void passwordIsSetOnThePdfAndTakenOffAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a device makes the app's external files folder when the app asks for it; the host does not
        FileCache.getCacheDir(context, "Temp").mkdirs();
        File pdf = new File(context.getCacheDir(), "letter.pdf");
        PdfSession session = new PdfSession(context, "letter.docx", pdf.getPath());
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        PageRecorder recorder = new PageRecorder(session, 595f, 842f, 0);
        recorder.addText("Dear reader", 60f, 120f, paint, new Matrix());
        session.commitPage(recorder, true);
        session.saveDocument(false);

        // The PDF is locked with the password "1234".
        run(context, pdf, true);
        MuPDFCore locked = new MuPDFCore(context, pdf.getPath());
        assertTrue(locked.needsPassword());
        // A wrong password must be rejected before the right one is accepted.
        assertFalse(locked.authenticatePassword("0000"));
        assertTrue(locked.authenticatePassword("1234"));

        run(context, pdf, false);
        // A new core opened on the same path needs no password, so the unlocked file replaced the
        // locked one.
        assertFalse(new MuPDFCore(context, pdf.getPath()).needsPassword());
    }

    private static void run(Context context, File pdf, boolean lock) throws Exception {
        // An AtomicReference lets the callback, which may run on another thread, hand its result
        // to the polling loop.
        AtomicReference<Object> result = new AtomicReference<>();
        TaskCallback callback = new TaskCallback() {
            @Override
            public void onSaved(String path, boolean saved) {
                // The path is stored whatever the saved flag says; only its type is checked below.
                result.set(path);
            }

            @Override
            public void onError(Throwable error) {
                result.set(error);
            }
        };
        EncryptionAndDecryptionHelper helper = new EncryptionAndDecryptionHelper(context, callback);
        if (lock) {
            helper.encryptPdf(pdf.getPath(), "1234");
        } else {
            helper.decryptPdf(pdf.getPath(), "1234");
        }
        // Up to 200 rounds of 20 ms, about 4 s. Each round idles the main looper so callbacks
        // posted there are delivered, and the sleep lets background work go on.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (result.get() instanceof Throwable) {
            // Wrapping the error keeps its stack trace in the failure report.
            throw new AssertionError((Throwable) result.get());
        }
        // If the wait timed out, the result is still null and the test fails here.
        assertTrue(result.get() instanceof String);
    }
}

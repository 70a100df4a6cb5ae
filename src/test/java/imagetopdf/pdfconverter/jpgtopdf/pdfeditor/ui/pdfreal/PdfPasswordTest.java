package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.file.scan.FileCache;
import app.prefs.PrefsManager;
import app.preview.PreviewLauncher;
import app.task.TaskCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ChoiceDialog;
import app.conversion.HomeFragment;
import app.conversion.HomeFragmentTest;
import app.picker.grid.FileListAdapter;
import lib.pdfeditor.view.MuPDFCore;
import org.robolectric.shadows.ShadowDialog;
import model.FileItem;
import prefs.keys.PrefKeys;
import shadows.ShadowFirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A locked PDF opened in the reader: the reader asks for the password, refuses a wrong one, and shows the pages once
 * the right one is given. (The PDF is locked by the app's encryption helper; the reader is opened with the intent the
 * app builds and, as in PDFPreviewActivityTest.open, the test runs the loader's open step because the loader's
 * intent action is a hidden name; here the loader's "opened" message 102 follows, which asks for the password.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class PdfPasswordTest {

    @Test
    public void lockedPdfAsksForThePasswordRefusesAWrongOneAndShowsThePages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = PdfPreviewActivityTest.buildPdf(context, "secret", 2);
        lock(context, pdf, "1234");

        PrefsManager.getInstance(context).saveInt(1, PrefKeys.PREF_KEY_PRIMARY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileItem item = new FileItem();
        item.name = pdf.getName();
        item.path = pdf.getPath();
        PreviewLauncher.pendingFile = null;
        PreviewLauncher.launchPdfPreview(host, pdf.getPath(), PreviewLauncher.toPreviewEntity(item), 0, null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PDFPreviewActivity activity = Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();
        activity.currentDocument = item; // the file record openPdfPreview hands the screen
        activity.pdfCore = activity.openDocument(pdf.getPath());
        activity.handler.sendEmptyMessage(102);
        PDFPreviewActivityTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        PasswordDialog dialog = activity.exportDialog;
        assertTrue("the reader asks for the password", dialog.isShowing());
        enter(dialog, "0000");
        assertTrue("a wrong password is refused", dialog.isShowing());
        assertNull(activity.readerView);

        enter(dialog, "1234");
        assertEquals(2, activity.readerView.getAdapter().getCount());
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.pdf_page_number_text)).getText().toString());
    }

    @Test
    public void fileMenuLockSetsThePasswordOnThePdf() throws Exception {
        FileCache.getCacheDir(RuntimeEnvironment.getApplication(), "Temp").mkdirs();
        HomeFragment home = HomeFragmentTest.open("letter.pdf");
        FileItem item = home.adapter.items.get(0);
        ((FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        PDFPreviewActivityTest.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.file_menu_permission_text).performClick();
        PDFPreviewActivityTest.settle();
        ChoiceDialog choice = (ChoiceDialog) ShadowDialog.getLatestDialog();
        choice.passwordInput.setText("1234");
        choice.submit();
        for (int i = 0; i < 100 && !item.isProtected; i++) {
            Thread.sleep(50);
            PDFPreviewActivityTest.settle();
        }
        assertTrue(item.isProtected);
        MuPDFCore locked = new MuPDFCore(RuntimeEnvironment.getApplication(), item.path);
        assertTrue(locked.needsPassword());
        assertTrue(locked.authenticatePassword("1234"));
    }

    private static void enter(PasswordDialog dialog, String password) throws Exception {
        ((EditText) dialog.findViewById(R.id.edt_password)).setText(password);
        dialog.findViewById(R.id.btn_ok).performClick();
        PDFPreviewActivityTest.settle();
    }

    private static void lock(Context context, File pdf, String password) throws Exception {
        // a device makes the app's external files folder when the app asks for it; the host does not
        FileCache.getCacheDir(context, "Temp").mkdirs();
        AtomicReference<Object> result = new AtomicReference<>();
        new EncryptionAndDecryptionHelper(context, new TaskCallback() {
            public void onSaved(String path, boolean saved) { result.set(path); }
            public void onError(Throwable error) { result.set(error); }
        }).encryptPdf(pdf.getPath(), password);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof String);
    }
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import lib.pdfeditor.view.MuPDFCore;

import app.conversion.HomeFragment;
import app.conversion.HomeFragmentTest;
import app.file.scan.FileCache;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.picker.grid.FileListAdapter;
import app.prefs.PrefsManager;
import app.prefs2.AppSettings;
import app.preview.PreviewLauncher;
import app.util2.AdInitializer;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ChoiceDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;
import model.FileItem;
import prefs.keys.PrefKeys;
import shadows.ShadowFirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Lock a PDF from the file list's menu, then open it in the reader: the reader asks for the password, refuses a wrong
 * one and shows the pages once the right one is given. (As in PDFPreviewActivityTest.open, the test runs the reader
 * loader's open step because the loader's intent action is a hidden name; its "opened" message 102 follows.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class PdfPasswordTest {

    @Test
    public void pdfLockedFromTheFileMenuOpensInTheReaderOnlyWithItsPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a device makes the app's external files folder when the app asks for it; the host does not
        FileCache.getCacheDir(context, "Temp").mkdirs();
        HomeFragment home = HomeFragmentTest.open("letter.pdf");
        FileItem item = home.adapter.items.get(0);
        ((FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        PDFPreviewActivityTest.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.file_menu_permission_text).performClick();
        PDFPreviewActivityTest.settle();
        ChoiceDialog choice = (ChoiceDialog) ShadowDialog.getLatestDialog();
        choice.passwordInput.setText("1234");
        choice.submit();
        for (int i = 0; i < 100 && !item.isProtected(); i++) {
            Thread.sleep(50);
            PDFPreviewActivityTest.settle();
        }
        assertTrue("the list marks the file locked", item.isProtected());

        PrefsManager.getInstance(context).saveInt(1, PrefKeys.PREF_KEY_PRIMARY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreviewLauncher.pendingFile = null;
        PreviewLauncher.launchPdfPreview(host, item.path, PreviewLauncher.toPreviewEntity(item), 0, null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PDFPreviewActivity activity = Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();
        activity.currentDocument = item; // the file record openPdfPreview hands the screen
        activity.pdfCore = activity.openDocument(item.path);
        activity.handler.sendEmptyMessage(102);
        PDFPreviewActivityTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        PasswordDialog dialog = activity.exportDialog;
        assertTrue("the reader asks for the password", dialog.isShowing());
        enter(dialog, "0000");
        assertTrue("a wrong password is refused", dialog.isShowing());
        assertNull(activity.readerView);

        enter(dialog, "1234");
        assertEquals(1, activity.readerView.getAdapter().getCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.pdf_page_number_text)).getText().toString());

        // the row's menu now offers the unlock; its entry asks the password, takes the app's lock off the record and
        // ends with the success tip
        ((FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        TextView entry = ShadowDialog.getLatestDialog().findViewById(R.id.file_menu_permission_text);
        for (int i = 0; i < 100 && !entry.getText().toString().equals(context.getString(R.string.file_protected)); i++) {
            Thread.sleep(50);
            PDFPreviewActivityTest.settle();
        }
        assertEquals(context.getString(R.string.file_protected), entry.getText().toString());
        entry.performClick();
        PDFPreviewActivityTest.settle();
        PopupDialogHelper.dialog = null;
        enter((PasswordDialog) ShadowDialog.getLatestDialog(), "1234");
        for (int i = 0; i < 100 && item.isProtected(); i++) {
            Thread.sleep(50);
            PDFPreviewActivityTest.settle();
        }
        assertFalse("the unlock clears the record's flag", item.isProtected());
        assertEquals(context.getString(R.string.tip_success), tipAfterSave());
    }

    /**
     * The save screen's password dialog of the PDF being built. With a password on the record, three wrong ones bring
     * up the recovery link, whose answer takes the password off; on a PDF without one the answer rewrites the PDF, and
     * a password given in the dialog unlocks the PDF with it, which then opens without one. Each save that succeeds
     * ends with the success tip, and no "Failed" dialog.
     */
    @Test
    public void passwordTakenOffOrGivenOnTheBuildScreenEndsWithTheSuccessTip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileCache.getCacheDir(context, "Temp").mkdirs();
        HomeFragment home = HomeFragmentTest.open("draft.pdf", "plain.pdf");
        Intent intent = new Intent(context, ImportImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 7L);
        ImportImageActivity activity = Robolectric.buildActivity(ImportImageActivity.class, intent).setup().get();
        PDFPreviewActivityTest.settle();

        AppSettings settings = AppSettings.getInstance(context);
        settings.recoveryEmail = "me@example.com";
        settings.passwordHash = AdInitializer.digestToHex("blue");
        activity.fileItem = home.adapter.items.get(0);
        activity.fileItem.hasPassword = true;
        activity.fileItem.settingsJson = JsonHelper.setPassword(activity.fileItem.settingsJson, "1234");
        activity.startImport();
        for (int i = 0; i < 3; i++) {
            enter(activity.passwordDialog, "0000");
        }
        assertEquals(View.VISIBLE, activity.passwordDialog.errorLayout.getVisibility());
        assertEquals(context.getString(R.string.tip_success), recover(activity));
        settings.recoveryEmail = "";

        activity.fileItem = home.adapter.items.get(1);
        activity.showPasswordDialog();
        assertEquals(context.getString(R.string.tip_success), recover(activity));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView title = shown.isShowing() ? shown.findViewById(R.id.message_title) : null;
            assertFalse("no Failed dialog follows the save",
                    title != null && title.getText().toString().equals(context.getString(R.string.failed_title)));
        }
        PopupDialogHelper.dialog = null;
        activity.showPasswordDialog();
        enter(activity.passwordDialog, "1234");
        assertEquals(context.getString(R.string.tip_success), tipAfterSave());
        assertFalse("the PDF opens without a password", new MuPDFCore(context, activity.fileItem.path).needsPassword());
        settings.passwordHash = "";
    }

    /** The password dialog's recovery link, given the recovery answer; returns the tip that ends the save. */
    private static String recover(ImportImageActivity activity) throws Exception {
        PopupDialogHelper.dialog = null;
        activity.passwordDialog.errorLayout.performClick();
        PDFPreviewActivityTest.settle();
        PasswordDialog2 recovery = (PasswordDialog2) ShadowDialog.getLatestDialog();
        recovery.editText.setText("blue");
        recovery.findViewById(R.id.bt1).performClick();
        return tipAfterSave();
    }

    /** The text of the tip that the end of a save shows. */
    private static String tipAfterSave() throws Exception {
        for (int i = 0; i < 100 && PopupDialogHelper.dialog == null; i++) {
            Thread.sleep(50);
            PDFPreviewActivityTest.settle();
        }
        return ((TextView) PopupDialogHelper.dialog.findViewById(R.id.tools_scan_hint)).getText().toString();
    }

    private static void enter(PasswordDialog dialog, String password) throws Exception {
        ((EditText) dialog.findViewById(R.id.edt_password)).setText(password);
        dialog.findViewById(R.id.btn_ok).performClick();
        PDFPreviewActivityTest.settle();
    }
}

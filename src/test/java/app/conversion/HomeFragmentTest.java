/*
 * Drives MainActivity's home screen under Robolectric through its visible controls. It checks the
 * resulting rows, selection state, dialogs, files on disk and started intents. Every test starts
 * with openHome, which writes one-page PDFs with PdfSession into the internal base directory and
 * submits them as FileItems to the AdLoadState singleton. It then builds MainActivity and looks up
 * the fragment tagged "HomeFragment". After each click the tests call idle so that work posted
 * back to the main thread has run before anything is asserted. open, row and rowMenu are public
 * static and use no test state, so any test class can call them.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import app.image.io.StorageHelper;
import app.picker.grid.FileListAdapter;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;

import model.FileItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The home screen: the PDFs of the home list show as rows of its file list, can be selected together, are ordered by the sort sheet, deleted from a row's menu and shared from the row. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by openHome from the opened fragment's activity; the tests reach the toolbar icons and
     * count text through it.
     */
    private MainActivity activity;

    @Test
    public void listedPdfShowsAsARowWithItsName() throws Exception {
        HomeFragment home = openHome("letter.pdf");
        // publish wrote exactly one file, so the adapter holds exactly one row.
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        FileListAdapter.ItemViewHolder row =
                (FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("letter.pdf", row.titleView.getText().toString());
        // A file of this year shows its month and day (string file_item_date_this_year).
        long modified = new File(StorageHelper.getInternalBaseDir(), "letter.pdf").lastModified();
        // The expected text is built from the file's own modification time, not a fixed date, so
        // it matches whenever the test runs; publish has just written the file, so it falls in the
        // current year.
        assertEquals(new SimpleDateFormat("MMM d", Locale.ENGLISH).format(new Date(modified)),
                row.subtitleView.getText().toString());
    }

    @Test
    public void selectAllTakesEveryFileASecondTapNoneAndBackLeavesSelectMode() throws Exception {
        freshBus();
        HomeFragment home = openHome("a.pdf", "b.pdf");
        // The select icon enters select mode, which the fragment marks with itemMode 0; the back
        // button returns it to 1, as the last assertion checks.
        activity.selectMenuIcon.performClick();
        idle();
        assertEquals(0, home.itemMode);
        // The icon named deleteAllIcon toggles select-all here: the first tap selects both rows
        // and the second tap clears the selection.
        activity.deleteAllIcon.performClick();
        idle();
        assertEquals(2, home.adapter.selectedItems.size());
        // The count text shows the selection size as a string, and the delete icon is shown once
        // something is selected.
        assertEquals("2", activity.selectCountText.getText().toString());
        assertTrue(activity.deleteIcon.isShown());
        activity.deleteAllIcon.performClick();
        idle();
        assertEquals(0, home.adapter.selectedItems.size());
        activity.backButton.performClick();
        idle();
        assertEquals(1, home.itemMode);
    }

    @Test
    public void deleteOfTheSelectedFilesAsksThenRemovesThemFromDiskAndTheHomeList() throws Exception {
        freshBus();
        openHome("a.pdf", "b.pdf");
        activity.selectMenuIcon.performClick();
        idle();
        activity.deleteAllIcon.performClick();
        idle();
        // With both rows selected, the delete icon opens a confirm dialog; its tip_negative
        // button's label is checked before the click, so the test is sure it taps the delete
        // answer.
        activity.deleteIcon.performClick();
        idle();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tip_negative);
        assertEquals(activity.getString(R.string.delete_confirm_button), delete.getText().toString());
        delete.performClick();
        idle();
        // The rows are refreshed only after the records leave the database, whose name is a hidden string.
        assertTrue(AdLoadState.getInstance(activity).items.isEmpty());
        assertFalse(new File(StorageHelper.getInternalBaseDir(), "a.pdf").exists());
        assertFalse(new File(StorageHelper.getInternalBaseDir(), "b.pdf").exists());
    }

    /** A new default bus: screens of earlier tests stay registered on the old one and would answer too. */
    private static void freshBus() throws Exception {
        // defaultInstance is the field that EventBus.getDefault fills lazily; setting it to null
        // makes the next getDefault build a new bus, leaving the subscribers of earlier screens on
        // the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void longPressOnARowStartsSelectingWithThatFile() throws Exception {
        HomeFragment home = openHome("a.pdf", "b.pdf");
        FileListAdapter.ItemViewHolder row =
                (FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0);
        // A long press on the row's container both enters select mode and selects that row, so the
        // selection is exactly the first adapter item.
        row.itemContainer.performLongClick();
        idle();
        assertEquals(0, home.itemMode);
        assertEquals(1, home.adapter.selectedItems.size());
        assertEquals(home.adapter.items.get(0), home.adapter.selectedItems.get(0));
    }

    @Test
    public void aPdfRowsMenuShowsItsNameAndPageCount() throws Exception {
        // publish gave letter.pdf a single page, so the menu's date text field is expected to show
        // the page count "1".
        android.app.Dialog menu = rowMenu(openHome("letter.pdf"), 0);
        assertTrue(menu.isShowing());
        assertEquals("letter.pdf", ((TextView) menu.findViewById(R.id.file_menu_title_text)).getText().toString());
        assertEquals("1", ((TextView) menu.findViewById(R.id.file_menu_date_text)).getText().toString());
        // No started activity means opening the menu launched no other screen.
        assertEquals("no crash screen", null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteFromTheRowMenuAsksThenRemovesOnlyThatFile() throws Exception {
        freshBus();
        HomeFragment home = openHome("a.pdf", "b.pdf");
        // The path is read before the delete, because the adapter's items change once the row is
        // removed.
        String path = home.adapter.items.get(0).path;
        // In the row menu, file_menu_clickable_area is the entry that asks to delete; it opens the
        // same confirm dialog as the toolbar delete.
        rowMenu(home, 0).findViewById(R.id.file_menu_clickable_area).performClick();
        idle();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tip_negative);
        assertEquals(activity.getString(R.string.delete_confirm_button), delete.getText().toString());
        delete.performClick();
        idle();
        // The record leaves the database after the file, but the database's name is a hidden string.
        assertFalse(new File(path).exists());
        // Only the second file is left, so one row remains and its path differs from the deleted
        // one.
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        assertNotEquals(path, home.adapter.items.get(0).path);
    }

    @Test
    public void aPdfRowsShareIconStartsTheShareChooser() throws Exception {
        HomeFragment home = openHome("letter.pdf");
        // On a PDF row, the icon named checkIcon shares the file rather than ticking it.
        row(home, 0).checkIcon.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser that wraps the share intent, so the PDF MIME type is
        // read from the chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    public static FileListAdapter.ItemViewHolder row(HomeFragment home, int position) {
        // Returns null when no view holder is laid out at that position, so callers idle first
        // after the list changes.
        return (FileListAdapter.ItemViewHolder) home.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Opens the menu of the row at that position. */
    public static android.app.Dialog rowMenu(HomeFragment home, int position) throws InterruptedException {
        // The menu button shows a dialog; after idle, it is the latest dialog that ShadowDialog
        // recorded.
        row(home, position).menuButton.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** PDF -> Word from a row's menu: closing its progress dialog says how many files were converted. */
    @Test
    public void closingTheWordConversionProgressSaysWhatWasConverted() throws Exception {
        // The conversion runs against Robolectric's shadowed storage, so an external dir and stats
        // for the data directory (100000 blocks, 50000 free and available) are registered first.
        ShadowEnvironment.addExternalDir("emulated");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // convertState is a static field, so it is reset to 0 to give every test the same starting
        // state.
        PDF2WordHelper.convertState = 0;
        HomeFragment home = openHome("letter.pdf");
        // file_menu_confirm_label is the row menu entry that starts PDF to Word.
        rowMenu(home, 0).findViewById(R.id.file_menu_confirm_label).performClick();
        // The conversion's messages are run one at a time, so the close button is tapped while it still runs.
        for (int i = 0; i < 250 && (home.progressDialog == null || !home.progressDialog.isDialogShowing()); i++) {
            // Runs one queued main-thread task per round until the progress dialog shows; when the
            // queue is empty it sleeps 20 ms so other threads can post. 250 rounds bound the wait
            // to roughly five seconds of sleeping.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        home.progressDialog.closeButton.performClick();
        // The tap on close shows the stopped tip; WeakDialogHolder keeps a reference to it in
        // tipDialogRef.
        android.app.Dialog tip = WeakDialogHolder.tipDialogRef.get();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.convert_stopped_title), ((TextView) tip.findViewById(R.id.tip_title)).getText().toString());
        assertTrue(((TextView) tip.findViewById(R.id.tip_message)).getText().toString().endsWith(" files were converted."));
    }

    @Test
    public void sortSheetNameAscendingOrdersTheRows() throws Exception {
        // The names are published out of order, so the sorted list must differ from the first one,
        // as the last assertion checks.
        HomeFragment home = openHome("b.pdf", "aaa.pdf", "cc.pdf");
        List<String> before = rowNames(home);
        activity.sortMenuIcon.performClick();
        idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the name key, then the A direction (ascending), then confirms with ok.
        sheet.findViewById(R.id.dia_main_sort_name).performClick();
        sheet.findViewById(R.id.dia_main_sort_A).performClick();
        sheet.findViewById(R.id.dia_main_sort_ok).performClick();
        idle();
        assertEquals(Arrays.asList("aaa.pdf", "b.pdf", "cc.pdf"), rowNames(home));
        assertNotEquals(before, rowNames(home));
    }

    /** The names of the home list's rows, top down. */
    private static List<String> rowNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the views, so rows that are not laid out are
        // counted as well.
        for (FileItem item : home.adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    private HomeFragment openHome(String... names) throws Exception {
        HomeFragment home = open(names);
        // The activity is taken from the fragment, so the tests use the very instance that open
        // built.
        activity = (MainActivity) home.requireActivity();
        return home;
    }

    /** Publishes the files as the home list (as a finished storage scan does), then opens the home screen. */
    public static HomeFragment open(String... names) throws Exception {
        File dir = new File(StorageHelper.getInternalBaseDir());
        // mkdirs makes sure PdfSession can write into the base directory on a fresh test file
        // system.
        dir.mkdirs();
        publish(dir, names);
        // setup runs create, start and resume, so the fragment is attached; idle then lets it bind
        // the published list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Fails at once if the home screen did not show its list.
        assertTrue(home.recyclerView.isShown());
        return home;
    }

    /** One-page PDFs of those names in dir, published as the home list (as a finished storage scan does). */
    static void publish(File dir, String... names) throws Exception {
        // Uses the application context, because no activity exists yet when open calls publish.
        Context context = RuntimeEnvironment.getApplication();
        AdLoadState state = AdLoadState.getInstance(context);
        ArrayList<FileItem> found = new ArrayList<>();
        for (String name : names) {
            File pdf = new File(dir, name);
            PdfSession session = new PdfSession(context, name, pdf.getPath());
            // Each PDF gets one empty A4-sized page of 595 by 842 points, so every file is a valid
            // one-page document.
            session.commitPage(new PageRecorder(session, 595f, 842f, 0), true);
            session.saveDocument(false);
            FileItem item = state.create(pdf, null, 4);
            item.id = found.size() + 1; // the id the file store gives each record
            found.add(item);
        }
        // The whole list is submitted in one call after all files are written, so no record points
        // at a file that does not exist yet.
        state.submitList(found, 3);
    }

    static void idle() throws InterruptedException {
        // Twenty-five rounds of idling with 20 ms sleeps give other threads about half a second to
        // post back; a single idle would only run tasks that are already queued.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

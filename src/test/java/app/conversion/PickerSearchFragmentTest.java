package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SearchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;

import java.io.File;
import java.util.ArrayList;

import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;

import model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Search files, opened from the home screen's search icon: the search page lists the home list's files and, as a name
 * is typed, keeps only the names that hold it (any case), each hit marked.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerSearchFragmentTest {

    @Test
    public void typedNameKeepsTheMatchingFilesAndMarksEachHit() throws Exception {
        PickerSearchFragment search = openSearch("Invoice invoice.pdf", "notes.pdf", "Tax INVOICE.pdf");
        search.searchEditText.setText("invoice");
        idle();
        assertEquals(2, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.countTextView.getVisibility());
        Spanned marked = (Spanned) search.adapter.highlights.get("Invoice invoice.pdf");
        assertEquals(2, marked.getSpans(0, marked.length(), BackgroundColorSpan.class).length);
    }

    @Test
    public void noMatchShowsTheEmptyPageAndClearingShowsAllFilesAgain() throws Exception {
        PickerSearchFragment search = openSearch("notes.pdf", "letter.pdf");
        assertEquals(2, search.adapter.getItemCount());
        search.searchEditText.setText("zebra");
        idle();
        assertEquals(View.VISIBLE, search.placeholderView.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
        search.searchEditText.setText("");
        idle();
        assertEquals(2, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        assertTrue(search.adapter.highlights.isEmpty());
    }

    private static PickerSearchFragment openSearch(String... names) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadState state = AdLoadState.getInstance(context);
        ArrayList<FileItem> home = new ArrayList<>();
        for (String name : names) {
            File pdf = new File(context.getFilesDir(), name);
            PdfSession session = new PdfSession(context, name, pdf.getPath());
            session.commitPage(new PageRecorder(session, 595f, 842f, 0), true);
            session.saveDocument(false);
            FileItem item = state.create(pdf, null, 0);
            item.id = home.size() + 1; // the id the file store gives each record
            home.add(item);
        }
        state.submitList(home, 3);
        // a device has a shared storage folder (its all-files access is checked on it); the host makes none
        File storage = new File(context.getCacheDir(), "sdcard");
        storage.mkdirs();
        ShadowEnvironment.addExternalDir(storage.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_home_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
        return (PickerSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

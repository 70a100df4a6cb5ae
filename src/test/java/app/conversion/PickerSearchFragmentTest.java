/*
 * Robolectric tests that reach the search page the way a user does. The files are published into
 * the app's files folder, a shared storage folder is faked, MainActivity is built, and its search
 * icon is clicked. The intent it tried to start is captured and used to build SearchActivity. Text
 * is then typed into the fragment's searchEditText, and the looper is idled so the filtered list,
 * the count and the highlights are in place before they are read.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SearchActivity;

import java.io.File;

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
        // Typing "invoice" matches two of the three names regardless of case: "Invoice
        // invoice.pdf" and "Tax INVOICE.pdf". "notes.pdf" drops out, which gives the count of 2.
        PickerSearchFragment search = openSearch("Invoice invoice.pdf", "notes.pdf", "Tax INVOICE.pdf");
        search.searchEditText.setText("invoice");
        // The filter result only lands after queued main-looper work runs, so the asserts must
        // wait for idle.
        HomeFragmentTest.idle();
        assertEquals(2, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.countTextView.getVisibility());
        // "Invoice invoice.pdf" holds the query twice, at index 0 and index 8. Two
        // BackgroundColorSpans show that every hit is marked, not just the first.
        Spanned marked = (Spanned) search.adapter.highlights.get("Invoice invoice.pdf");
        assertEquals(2, marked.getSpans(0, marked.length(), BackgroundColorSpan.class).length);
    }

    @Test
    public void noMatchShowsTheEmptyPageAndClearingShowsAllFilesAgain() throws Exception {
        PickerSearchFragment search = openSearch("notes.pdf", "letter.pdf");
        // Before anything is typed, every published file is listed.
        assertEquals(2, search.adapter.getItemCount());
        search.searchEditText.setText("zebra");
        HomeFragmentTest.idle();
        // "zebra" matches nothing, so the placeholder replaces the list.
        assertEquals(View.VISIBLE, search.placeholderView.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
        // Clearing the text brings back both files and must also empty the highlights map, so no
        // stale marks remain.
        search.searchEditText.setText("");
        HomeFragmentTest.idle();
        assertEquals(2, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        assertTrue(search.adapter.highlights.isEmpty());
    }

    private static PickerSearchFragment openSearch(String... names) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeFragmentTest.publish(context.getFilesDir(), names);
        // a device has a shared storage folder (its all-files access is checked on it); the host makes none
        File storage = new File(context.getCacheDir(), "sdcard");
        storage.mkdirs();
        // Registers the folder with ShadowEnvironment as an external storage folder.
        ShadowEnvironment.addExternalDir(storage.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_home_search).performClick();
        // Robolectric does not launch the activity on click. It records the intent, which is then
        // built into SearchActivity by hand so that its extras come along.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        HomeFragmentTest.idle();
        // Assumes the search page is the first fragment the activity's manager holds.
        return (PickerSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}

/*
 * Drives ImportImageActivity the way its draft dispatcher would start it. open() writes JPEG
 * pages, starts the screen with PDF id 7 and waits for its own load to give up, then puts in a
 * FileItem record and the page list and sends message 30 so the grid fills. The tests then drag
 * and select pages through the grid's ItemTouchHelper callback, taken by reflection. They also
 * click buttons, answer dialogs, and poll background saves with short sleeps and main-looper
 * idles. MediaStoreProvider, registered under the media store authority, gives each exported image
 * its own cache file.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.prefs2.AppSettings;
import app.util.SortConfig;
import app.picker.grid.ImageListAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import model.FileItem;

import shadows.ShadowFirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Arrange pages before building: the pages of a PDF in the making are shown newest first, dragged and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ImportImageActivityTest {

    @Test
    public void pagesAreShownThenMovedAndDeleted() throws Exception {
        ImportImageActivity activity = open("p1.jpg", "p2.jpg", "p3.jpg");
        ImageListAdapter adapter = activity.adapter;
        // The grid has one item more than the three pages; that last item has view type 2.
        assertEquals(4, adapter.getItemCount());
        // p3 has the largest timestamps (3000), so it is shown first.
        assertEquals("p3.jpg", adapter.images.get(0).getName());
        assertEquals(2, adapter.getItemViewType(3));

        // A drag of the first page onto the third, as the grid's ItemTouchHelper reports it, then the drop.
        ItemTouchHelper.Callback drag = dragOf(activity.recyclerView);
        // The page at 0 is moved onto position 2, and clearView then ends the drag. p3 now sits at
        // position 2, and its label counts from 1, so it reads "3".
        drag.onMove(activity.recyclerView, page(activity, 0), page(activity, 2));
        drag.clearView(activity.recyclerView, page(activity, 2));
        assertEquals("p3.jpg", adapter.images.get(2).getName());
        assertEquals("3", ((ImageListAdapter.ImageViewHolder) page(activity, 2)).indexView.getText().toString());

        // A long press on the first page selects it; the delete button asks, and its delete answer removes it.
        View thumb = ((ImageListAdapter.ImageViewHolder) page(activity, 0)).thumbView;
        long now = SystemClock.uptimeMillis();
        // A touch down followed by the drag-state change is the pair ItemTouchHelper reports when
        // a long press starts a drag; it selects that page.
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        drag.onSelectedChanged(page(activity, 0), ItemTouchHelper.ACTION_STATE_DRAG);
        idle();
        assertEquals(1, adapter.getSelectedCount());
        activity.deleteButton.performClick();
        WeakDialogHolder.tipDialogRef.get().findViewById(imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R.id.tip_negative)
                .performClick();
        // Waits up to 100 rounds of 20 ms while the background save has not yet set imagesJson on
        // the record.
        for (int i = 0; i < 100 && activity.fileItem.imagesJson == null; i++) {
            Thread.sleep(20);
        }
        // After the drag the order is [p2, p1, p3]. Deleting the page at 0 (p2) leaves [p1, p3]
        // plus the extra item, which is three items.
        assertEquals(3, adapter.getItemCount());
        ArrayList<Image> saved = JsonHelper.jsonToImages(activity.fileItem.imagesJson);
        assertEquals(2, saved.size());
        assertEquals("p1.jpg", saved.get(0).getName());
    }

    /** A page whose photo has since been deleted from the device: deleting another page still keeps the rest. */
    @Test
    public void deletingAPageWhileAnotherPagesPhotoIsGoneKeepsTheRest() throws Exception {
        ImportImageActivity activity = open("p1.jpg", "p2.jpg", "p3.jpg");
        ImageListAdapter adapter = activity.adapter;
        // The grid order is [p3, p2, p1]. The p2 file is kept, and p1's photo is deleted from
        // disk.
        File kept = new File(adapter.images.get(1).getPath());
        assertTrue(new File(adapter.images.get(2).getPath()).delete());

        ItemTouchHelper.Callback drag = dragOf(activity.recyclerView);
        View thumb = ((ImageListAdapter.ImageViewHolder) page(activity, 0)).thumbView;
        long now = SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        drag.onSelectedChanged(page(activity, 0), ItemTouchHelper.ACTION_STATE_DRAG);
        idle();
        activity.deleteButton.performClick();
        WeakDialogHolder.tipDialogRef.get().findViewById(imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R.id.tip_negative)
                .performClick();
        // After p3 is deleted, only p2 and the missing p1 remain, so the total size should equal
        // p2's file length alone; the loop waits up to 2 s for it.
        for (int i = 0; i < 100 && activity.fileItem.totalSize != kept.length(); i++) {
            Thread.sleep(20);
        }
        assertEquals(kept.length(), activity.fileItem.totalSize);
        // The missing photo must not make the screen close.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sortButtonOpensManualSortWithThePagesOnly() throws Exception {
        ImportImageActivity activity = open("p1.jpg", "p2.jpg");
        activity.sortButton.performClick();
        Intent sort = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportImageManualSortActivity.class.getName(), sort.getComponent().getClassName());

        // The manual sort screen is built from the intent that was started, so it gets the same
        // pages.
        ImportImageManualSortActivity manual = Robolectric.buildActivity(ImportImageManualSortActivity.class, sort)
                .setup().get();
        // Only the two pages are handed on, without the grid's extra item.
        assertEquals(2, manual.sortAdapter.images.size());
        // Nothing has been moved yet, so the list counts as saved.
        assertTrue(manual.isSaved());
        idle();
        RecyclerView list = manual.recyclerView;
        assertEquals("p2.jpg", manual.sortAdapter.images.get(0).getName());
        // Moving the item at 1 onto 0 puts p1 first, which marks the list as unsaved.
        dragOf(list).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        assertEquals("p1.jpg", manual.sortAdapter.images.get(0).getName());
        assertFalse(manual.isSaved());
    }

    /** J12/J13: the save dialog's Save builds the PDF; its record takes the file and the screen starts the result screen. */
    @Test
    @Config(shadows = ShadowFirebaseCrashlytics.class)
    public void savedPdfHandsOnToTheResultScreen() throws Exception {
        // Registers disk stats for the data directory (100000 blocks, 50000 free and available) so
        // the space check finds room for the PDF.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        ImportImageActivity activity = open("p1.jpg", "p2.jpg");
        // The record's image list is filled from the pages before saving.
        activity.fileItem.imagesJson = JsonHelper.imagesToJson(activity.images);
        activity.saveButton.performClick();
        assertEquals(EmptyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.saveDialog.findViewById(2131362394).performClick();
        Intent next = null;
        // Polls up to 250 times, about 5 s, idling the main looper each round so the result screen
        // can be started from posted work.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PdfBuilderFinishedActivity.class.getName(), next.getComponent().getClassName());
        // 7 is the id open() put on the record.
        assertEquals(7L, next.getLongExtra("pdf_id", -1));
        File pdf = new File(activity.fileItem.path);
        // The file at the record's path is a non-empty .pdf whose length equals the size the
        // record holds.
        assertTrue(pdf.getName().endsWith(".pdf") && pdf.length() == activity.fileItem.size && pdf.length() > 0);
    }

    /** Saving the pages as images: once every page is saved the toast counts the pages saved. */
    @Test
    @Config(shadows = ShadowFirebaseCrashlytics.class)
    public void savedImagesAreCountedInTheToast() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // Registers MediaStoreProvider under the media store authority so the image export's
        // inserts and file opens reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ImportImageActivity activity = open("p1.jpg", "p2.jpg", "p3.jpg");
        // The count is taken before the click, so the loop below waits for a new toast and not one
        // shown during open().
        int toasts = ShadowToast.shownToastCount();
        activity.optionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonGenerateFile).performClick();
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            idle();
        }
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        // Three pages were exported, so the toast counts 3.
        assertEquals("3 images saved", message.getText().toString());
    }

    /** The device's media store: each image inserted gets a file of its own to be written to. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The last row id handed out by insert; 0 before the first insert.
         */
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Pre-increment makes the first id 1 and gives every insert a new one.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
            // parseMode turns a mode string such as "w" into flags, and write modes include
            // create, so the file is made on first open.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The export only inserts and opens files, so the other operations return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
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

    /** The screen as the draft dispatcher starts it (the PDF's id under its key); the record's read is hidden SQL,
     *  so the test hands over what DispatchTask 8 hands over after it: the record, its images, message 30. */
    private static ImportImageActivity open(String... names) throws IOException, InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = new File(context.getFilesDir(), names[i]);
            Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
            // Each page gets a different red value (0, 40, 80) so the pages differ.
            bitmap.eraseColor(Color.rgb(40 * i, 90, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Ids start at 1, and timestamps grow with the index, so later names are newer.
            images.add(new Image(i + 1, names[i], file.getPath(), 1000L * (i + 1), 1000L * (i + 1)));
        }
        // A fresh SortConfig resets any sort left by an earlier test, giving the newest-first
        // order the tests expect.
        AppSettings.getInstance(context).sortConfig = new SortConfig();
        Intent intent = new Intent(context, ImportImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 7L);
        ImportImageActivity activity = Robolectric.buildActivity(ImportImageActivity.class, intent).setup().get();
        // Waits until the screen sets errorShown, so its own load has ended before the record and
        // pages below are set and cannot overwrite them.
        for (int i = 0; i < 250 && !activity.errorShown; i++) {
            Thread.sleep(20);
            idle();
        }
        FileItem record = new FileItem();
        record.id = 7L;
        record.name = "scan";
        activity.fileItem = record;
        // The screen's own list is cleared and refilled rather than replaced, so anything already
        // holding that list sees the new pages.
        activity.images.clear();
        activity.images.addAll(images);
        // The message is handled at once on the test thread, not posted.
        activity.handler.handleMessage(Message.obtain(activity.handler, 30));
        idle();
        return activity;
    }

    private static RecyclerView.ViewHolder page(ImportImageActivity activity, int position) {
        // Idling lets layout run; findViewHolderForAdapterPosition returns null for a position
        // that has not been laid out.
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The drag handler that the screen attached to its grid (SwipeActionCallback). */
    private static ItemTouchHelper.Callback dragOf(RecyclerView list) {
        // ItemTouchHelper adds itself to the RecyclerView as an item decoration, and the screen's
        // drag callback is kept in its private mCallback field.
        return ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
    }

    private static void idle() {
        // Advances the main looper's clock by 200 ms and runs everything due by then, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}

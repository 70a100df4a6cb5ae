/*
 * Drives the image picker end to end. A fake MediaStore provider serves picture paths, a scan run
 * by hand groups them into albums, and show feeds one album into the picker fragment's grid as its
 * folder callback would. Taps go through cell, which idles the looper so the grid lays out before
 * a view holder is fetched. The tests check tap-order numbering, the two-picture limit of mode 11,
 * the round trip through the preview screen and a row with no path.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import app.conversion.ImagePickerFragment;
import app.image.io.StringDecoder;
import app.image.io.ImageSelection;
import app.picker.grid.ImageGridAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import media.scan.MediaScanResult;
import media.scan.MediaScanThread;
import media.scan.ScanCallbackRelay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Pick images from the gallery: the MediaStore scan finds the albums, taps select in order, the preview shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerImageActivityTest {

    /** The gallery: rows of picture paths. The scan asks every column under a hidden name, so each row answers
     *  getString with its path, getLong with its number (id, date, size) and getInt with a size in pixels. */
    public static final class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees the paths the test fills in. A
         * null entry becomes a row with no path.
         */
        static final ArrayList<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One column holds the path. getLong and getInt are overridden, so numeric reads
            // ignore the column.
            MatrixCursor rows = new MatrixCursor(new String[]{""}) {
                @Override
                public long getLong(int column) {
                    // Returns the row position plus one, so the first row answers 1, the second 2,
                    // and so on. Every id, date and size is therefore distinct and rises with row
                    // order.
                    return getPosition() + 1;
                }

                @Override
                public int getInt(int column) {
                    // Always 300, the width and height of the bitmaps that scan writes.
                    return 300;
                }
            };
            for (String path : paths) {
                rows.addRow(new Object[]{path});
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void scannedGalleryIsPickedInTapOrderAndHandedToTheFilterScreen() throws IOException {
        PickerImageActivity picker = openPicker(0);
        ImagePickerFragment fragment = picker.pickerFragment;
        // The paths sit in DCIM and Download under the files folder. gone.jpg is listed but never
        // written.
        TreeMap<String, List<MediaFileInfo>> albums = scan("DCIM/a.jpg", "DCIM/b.jpg", "Download/c.jpg", "DCIM/gone.jpg");
        // Three album keys come back, and the first holds three pictures, counting the one missing
        // from disk.
        assertEquals(3, albums.size());
        assertEquals(3, albums.get(albums.firstKey()).size());
        show(fragment, albums.get(albums.firstKey()));
        // The grid reports four items for the three pictures. The picture cells are tapped at
        // positions 1 to 3.
        assertEquals(4, fragment.gridAdapter.getItemCount());

        // Tapping 3, 1, 2 numbers them 1, 2, 3 in tap order. Tapping 3 again drops it, and the
        // other two close up to 1 and 2.
        tap(fragment, 3);
        tap(fragment, 1);
        tap(fragment, 2);
        assertEquals("1", cell(fragment, 3).orderText.getText().toString());
        tap(fragment, 3);
        assertEquals("1", cell(fragment, 1).orderText.getText().toString());
        assertEquals("2", cell(fragment, 2).orderText.getText().toString());
        // The confirm label ends with the count of selected pictures, here two.
        assertTrue(fragment.confirmButton.getText().toString().endsWith("2"));

        fragment.confirmButton.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(FilterImageActivity.class.getName(), next.getComponent().getClassName());
        // Confirming stores the selection in ImageSelection.selectedImages in tap order: position
        // 1 is a.jpg and position 2 is b.jpg.
        assertTrue(ImageSelection.selectedImages.get(0).getPath().endsWith("DCIM/a.jpg"));
        assertTrue(ImageSelection.selectedImages.get(1).getPath().endsWith("DCIM/b.jpg"));
    }

    @Test
    public void idCardModeTakesTwoPicturesOnly() throws IOException {
        // Mode 11 caps the selection at two pictures.
        PickerImageActivity picker = openPicker(11);
        ImagePickerFragment fragment = picker.pickerFragment;
        TreeMap<String, List<MediaFileInfo>> albums = scan("DCIM/front.jpg", "DCIM/back.jpg", "DCIM/third.jpg");
        show(fragment, albums.get(albums.firstKey()));
        tap(fragment, 1);
        tap(fragment, 2);
        // The third tap is refused: the selection stays at two, the adapter sets limitReached, and
        // confirm stays clickable.
        tap(fragment, 3);
        assertEquals(2, fragment.selectedImages.size());
        assertTrue(fragment.gridAdapter.limitReached);
        assertTrue(fragment.confirmButton.isClickable());
    }

    @Test
    public void previewShowsTheAlbumAndHandsTheSelectionBack() throws IOException {
        PickerImageActivity picker = openPicker(0);
        ImagePickerFragment fragment = picker.pickerFragment;
        TreeMap<String, List<MediaFileInfo>> albums = scan("DCIM/a.jpg", "DCIM/b.jpg");
        show(fragment, albums.get(albums.firstKey()));
        tap(fragment, 2);
        // Clicking a cell's unavailableIcon opens PickerImagePreviewActivity for a result.
        cell(fragment, 2).unavailableIcon.performClick();
        Intent previewIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(PickerImagePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());

        // The preview is built from the intent the picker sent, so it gets the album and the
        // current selection.
        PickerImagePreviewActivity preview = Robolectric.buildActivity(PickerImagePreviewActivity.class, previewIntent)
                .setup().get();
        // The preview has two pages for the album's two pictures, with one selected (b.jpg, tapped
        // at position 2).
        assertEquals(2, preview.pagerAdapter.getCount());
        assertEquals(1, preview.selectedList.size());
        // The select toggle adds the current page's picture, and back returns result code 22 with
        // the selection.
        preview.selectLayout.performClick();
        preview.backButton.performClick();
        assertEquals(22, shadowOf(preview).getResultCode());

        // Clearing the fragment's list first proves the two pictures come from the returned
        // intent. b.jpg stays first because it was picked before the preview's toggle.
        fragment.selectedImages.clear();
        shadowOf(picker).receiveResult(previewIntent, 22, shadowOf(preview).getResultIntent());
        assertEquals(2, fragment.selectedImages.size());
        assertTrue(fragment.selectedImages.get(0).getPath().endsWith("DCIM/b.jpg"));
    }

    @Test
    public void aGalleryRowWithNoPathLeavesTheOtherPicturesListed() throws IOException {
        // A row with a null path is skipped, and the two real pictures still make up the album.
        TreeMap<String, List<MediaFileInfo>> albums = scan(null, "DCIM/a.jpg", "DCIM/b.jpg");
        assertEquals(2, albums.get(albums.firstKey()).size());
    }

    /** The picker as the home screen's add button (mode 0) or the camera's ID-card mode (11) opens it. */
    private static PickerImageActivity openPicker(int mode) {
        // An external volume and READ_MEDIA_IMAGES are set up before the activity starts, so the
        // picker can scan.
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(context, PickerImageActivity.class);
        // The mode is stored under the key that StringDecoder returns for these arguments.
        intent.putExtra(StringDecoder.decode("", ""), mode);
        return Robolectric.buildActivity(PickerImageActivity.class, intent).setup().get();
    }

    /** The MediaStore scan over pictures made from bitmaps ("gone" ones are listed but not on disk, a null one is a
     *  row with no path). ScanCallbackRelay starts this thread only for a folder name that is hidden, so the test
     *  starts it the same way by hand. */
    private static TreeMap<String, List<MediaFileInfo>> scan(String... pictures) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Gallery.paths is static, so rows left from an earlier scan are cleared first.
        Gallery.paths.clear();
        for (String name : pictures) {
            if (name == null) {
                Gallery.paths.add(null);
                continue;
            }
            File file = new File(context.getFilesDir(), name);
            // The parent folder is made even for a gone picture, so only the file itself is
            // missing.
            file.getParentFile().mkdirs();
            if (!name.contains("gone")) {
                // Real pictures are 300 by 300 green JPEGs, matching the 300 that Gallery.getInt
                // reports.
                Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GREEN);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            Gallery.paths.add(file.getPath());
        }
        // Registers Gallery under MediaStore.AUTHORITY, so the scan's MediaStore queries reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        AtomicReference<TreeMap<String, List<MediaFileInfo>>> albums = new AtomicReference<>();
        ScanCallbackRelay relay = ScanCallbackRelay.getInstance(context);
        // The thread reports to the relay, which passes the finished album map to its static
        // listener. The test's listener keeps that map in albums.
        ScanCallbackRelay.listener = new MediaScanThread.ScanListener() {
            @Override public void onComplete(TreeMap<String, List<MediaFileInfo>> bucketMap) { albums.set(bucketMap); }
            @Override public void onFailed() { }
            @Override public void onProgress(int progress) { }
        };
        MediaScanThread thread = new MediaScanThread();
        thread.context = context;
        thread.listener = relay;
        thread.handler = new Handler(Looper.getMainLooper());
        // The thread's result and both of its lists are set before run, so none of them is null
        // when the scan uses them.
        thread.result = new MediaScanResult();
        thread.result.allItems = new ArrayList();
        thread.result.resultItems = new ArrayList();
        // run is called directly rather than start, so the scan completes on the test thread.
        // Idling the looper then runs whatever it posted to the main-looper handler, before albums
        // is read.
        thread.run();
        shadowOf(Looper.getMainLooper()).idle();
        return albums.get();
    }

    /** What onFoldersLoaded hands to the grid for an album (its folder-name step splits on a hidden separator). */
    private static void show(ImagePickerFragment fragment, List<MediaFileInfo> album) {
        // Each album entry becomes an Image with its id, name, path, byte size and pixel size. The
        // modified date fills both date arguments.
        ArrayList<Image> images = new ArrayList<>();
        for (MediaFileInfo info : album) {
            Image image = new Image(info.getId(), info.getFileName(), info.getFilePath(), info.getDateModified(),
                    info.getDateModified());
            image.setSize(info.getFileSize());
            image.setImgWidth(info.getMediaWidth());
            image.setImgHeight(info.getMediaHeight());
            images.add(image);
        }
        fragment.showImages(images);
    }

    private static ImageGridAdapter.ImageViewHolder cell(ImagePickerFragment fragment, int position) {
        // Idling 100 ms of main-looper time lets the grid lay out and rebind after a change. A
        // position that is not bound gives a null holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ImageGridAdapter.ImageViewHolder) fragment.gridView.findViewHolderForAdapterPosition(position);
    }

    private static void tap(ImagePickerFragment fragment, int position) {
        // Taps go to the cell's itemContainer, the view whose click changes the selection.
        cell(fragment, position).itemContainer.performClick();
    }
}

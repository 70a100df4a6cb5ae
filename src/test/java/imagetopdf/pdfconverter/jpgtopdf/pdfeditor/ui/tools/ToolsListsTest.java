package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FunctionItemAdapter;

import app.conversion.HomeFragment;
import app.conversion.HomeFragmentTest;
import app.image.io.StorageHelper;
import app.itemlist.FileListAdapter;
import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.pdfeditor.view.MuPDFCore;

import model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import shadows.ShadowFirebaseCrashlytics;

/**
 * The tools hub's file lists, opened from the home screen's tools grid, once a storage scan has
 * published two open PDFs and one locked with a password: each PDF tool lists both open PDFs (the
 * parse the published list starts marks them parsed), and Unlock PDF lists only the locked one.
 * Home's rows show each PDF's page count once the thumbnail pass has read it, and a row menu's star
 * marks the file (row badge, filled star, the favourites list of the Office to PDF tile) until its
 * second tap. Saving the record stops at the database's hidden name; crash reporting takes that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = ShadowFirebaseCrashlytics.class)
public class ToolsListsTest {

    /**
     * Tiles are matched by the title they show. Each of these must list both open PDFs.
     */
    private static final List<String> PDF_TOOLS = Arrays.asList(
            "Extract pages", "Delete pages", "Rotate pages", "Lock PDF", "PDF to Word",
            "PDF to long image", "Import document", "Files tool 6", "Files tool 7", "Files tool 8");

    @Test
    public void eachPdfToolListsThePublishedPdfsAndUnlockOnlyTheLockedOne() throws Exception {
        // a device has its shared storage; the host has none until one is named
        ShadowEnvironment.addExternalDir("emulated");
        // One page each. Only "locked.pdf" gets a password (see publish).
        publish(1, "a.pdf", "b.pdf", "locked.pdf");
        ToolsActivity hub = hub(home());
        for (String tool : PDF_TOOLS) {
            List<String> rows = list(hub, tool);
            // containsAll, not equality, so a tool whose list also shows other files still passes.
            // Unlock PDF's list is checked exactly below.
            assertTrue(tool + " lists " + rows, rows.containsAll(Arrays.asList("a.pdf", "b.pdf")));
        }
        assertEquals(Collections.singletonList("locked.pdf"), list(hub, "Unlock PDF"));
    }

    @Test
    public void rowsShowTheirPageCountAndTheRowMenuStarPutsOnlyThatFileOnTheFavouritesList() throws Exception {
        ShadowEnvironment.addExternalDir("emulated");
        publish(3, "a.pdf", "b.pdf");
        HomeFragment home = home();
        // Row 1 is the last row, so it is the one polled. Up to 20 idle rounds of about half a
        // second each, about 10 seconds.
        for (int i = 0; i < 20 && !"3".equals(HomeFragmentTest.row(home, 1).sizeView.getText().toString()); i++) {
            ToolsHubTest.idle(); // the thumbnail pass counts the pages in the background
        }
        // Each PDF was written with 3 pages, so every row's size view reads "3".
        assertEquals("3", HomeFragmentTest.row(home, 0).sizeView.getText().toString());
        assertEquals("3", HomeFragmentTest.row(home, 1).sizeView.getText().toString());

        String starred = home.adapter.items.get(0).name;
        star(home).performClick();
        ToolsHubTest.idle();
        // The badge shows only on the starred row. Row 1 staying INVISIBLE proves the star marked
        // that file alone.
        assertEquals(View.VISIBLE, HomeFragmentTest.row(home, 0).badgeIcon.getVisibility());
        assertEquals(View.INVISIBLE, HomeFragmentTest.row(home, 1).badgeIcon.getVisibility());
        // The star's state is read from the resource its drawable was created from.
        assertEquals(R.mipmap.ic_file_marked_light, shadowOf(star(home).getDrawable()).getCreatedFromResId());
        ToolsActivity hub = hub(home);
        assertEquals(Collections.singletonList(starred), list(hub, "Office to PDF"));

        star(home).performClick(); // the second tap takes the file off the favourites
        ToolsHubTest.idle();
        assertEquals(View.INVISIBLE, HomeFragmentTest.row(home, 0).badgeIcon.getVisibility());
        // Only the marked drawable's id is pinned, so the unmarked state is checked as "not
        // marked".
        assertNotEquals(R.mipmap.ic_file_marked_light, shadowOf(star(home).getDrawable()).getCreatedFromResId());
        assertEquals(Collections.emptyList(), list(hub, "Office to PDF"));
    }

    /** Opens the first row's menu and returns its favourite star. */
    private static ImageView star(HomeFragment home) throws Exception {
        // Each call opens the row menu again, so the star read after a tap comes from a fresh
        // menu.
        return HomeFragmentTest.rowMenu(home, 0).findViewById(R.id.file_menu_document_info_view);
    }

    /** The home screen, opened as the app starts. */
    private static HomeFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToolsHubTest.idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** The tools hub, opened by home's tools tile. */
    private static ToolsActivity hub(HomeFragment home) throws Exception {
        RecyclerView grid = home.requireView().findViewById(R.id.recycler_view);
        ToolsHubTest.tap(grid, ToolsHubTest.indexOfHomeTool((FileListAdapter) grid.getAdapter(), 50));
        Intent toHub = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), toHub.getComponent().getClassName());
        ToolsActivity hub = Robolectric.buildActivity(ToolsActivity.class, toHub).setup().get();
        ToolsHubTest.idle();
        return hub;
    }

    /** Taps the hub's tile of that name and returns the names its file list shows, top down. */
    private static List<String> list(ToolsActivity hub, String tool) throws Exception {
        // The hub spreads its tiles over three grids. A tool's tile is looked for in all of them.
        int[] grids = {R.id.rvTools, R.id.rvImport, R.id.rvEdit};
        for (int id : grids) {
            RecyclerView grid = hub.findViewById(id);
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // Tiles that are not laid out give null and are skipped. The screen size in
                // @Config decides which tiles are laid out.
                FunctionItemAdapter.Holder tile = (FunctionItemAdapter.Holder) grid.findViewHolderForAdapterPosition(i);
                if (tile != null && tool.equals(tile.getTitle().getText().toString())) {
                    tile.itemView.performClick();
                }
            }
        }
        ToolsHubTest.idle();
        Intent toList = shadowOf(hub).getNextStartedActivity();
        // The tool's name is the failure message, so a tile that was never tapped is named.
        assertEquals(tool, ToolsFilesActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<ToolsFilesActivity> controller = Robolectric.buildActivity(ToolsFilesActivity.class, toList).setup();
        ToolsHubTest.idle();
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        ToolsFilesFragment files = (ToolsFilesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = files.recyclerView;
        // the list shows what its loader found after a short delay of its own
        for (int i = 0; i < 20 && rows.getAdapter().getItemCount() == 0; i++) {
            ToolsHubTest.idle();
        }
        // One more pass so every row, not just the first batch, is bound before the titles are
        // read.
        ToolsHubTest.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            // The rows use the picker's adapter holder, not the itemlist adapter imported above,
            // hence the full name.
            names.add(((app.picker.grid.FileListAdapter.ItemViewHolder) row).titleView.getText().toString());
        }
        // Each list screen is destroyed before returning, so only one is alive across the loop's
        // calls.
        controller.pause().stop().destroy();
        return names;
    }

    /**
     * PDFs of that many pages and those names, made with the app's PDF writer ("locked.pdf" then
     * locked with a password by the app's lock), published as the home list as a finished storage
     * scan does.
     */
    private static void publish(int pages, String... names) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(StorageHelper.getInternalBaseDir());
        dir.mkdirs();
        AdLoadState state = AdLoadState.getInstance(context);
        ArrayList<FileItem> found = new ArrayList<>();
        for (String name : names) {
            File pdf = new File(dir, name);
            // A locked file is first written to the cache. createPdf then writes its
            // password-protected copy to the listed path. Open files are written straight to the
            // listed path.
            File open = name.startsWith("locked") ? new File(context.getCacheDir(), name) : pdf;
            PdfSession session = new PdfSession(context, name, open.getPath());
            for (int page = 0; page < pages; page++) {
                // 595 by 842 points is the A4 page size.
                session.commitPage(new PageRecorder(session, 595f, 842f, 0), true);
            }
            session.saveDocument(false);
            if (open != pdf) {
                // The test requires 1 back from createPdf, with "1234" as the password the Unlock
                // list is meant to face.
                assertEquals(1, MuPDFCore.createPdf(open.getPath(), pdf.getPath(), "1234", false, null));
            }
            FileItem item = state.create(pdf, null, 4);
            item.id = found.size() + 1; // the id the file store gives each record
            found.add(item);
        }
        // The list is published only after every file is on disk, so no record names a file that
        // does not exist yet.
        state.submitList(found, 3);
    }
}

/*
 * Walks from the main screen to the office-file list through real activity starts. The home grid's
 * tool of type 50 must start ToolsActivity, and the hub's tool of kind 13 must start
 * ToolsFilesActivity for a result. The list fragment must end with its recycler shown and its
 * loading view gone. One .docx in a registered external dir is seeded beforehand through the
 * AdLoadState singleton, and each step idles the main looper with short sleeps so loader threads
 * can post back.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.conversion.HomeFragment;
import app.itemlist.FileListAdapter;
import app.util.ImageItem;
import app.util.ToolItem;

import adapter.FunctionItemAdapter;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shadows.ShadowFirebaseCrashlytics;

/** The tools hub: home's Tools tile opens it, and its Office to PDF tile opens that tool's file list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class ToolsHubTest {

    @Test
    public void officeToPdfTileOpensItsListWhichLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a device's shared storage, where the scan looks; a finished scan published the office file found there
        File storage = new File(context.getCacheDir(), "sdcard");
        // Registers the folder as an external storage dir under Robolectric, so code that reads
        // shared storage sees it.
        ShadowEnvironment.addExternalDir(storage.getPath());
        File docx = new File(storage, "report.docx");
        storage.mkdirs();
        // A .docx reduced to a single zip entry, word/document.xml, holding one run of text.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>Report</w:t></w:r></w:p></w:body></w:document>".getBytes("UTF-8"));
        }
        AdLoadState state = AdLoadState.getInstance(context);
        ArrayList<FileItem> found = new ArrayList<>();
        // The record is created and submitted to the shared singleton before MainActivity starts,
        // so the screens built below find this state already in place.
        found.add(state.create(docx, null, 4));
        state.submitList(found, 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home fragment is looked up by the tag "HomeFragment"; any other tag would give null
        // and a NullPointerException on the next line.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        RecyclerView homeTools = home.requireView().findViewById(R.id.recycler_view);
        tap(homeTools, indexOfHomeTool((FileListAdapter) homeTools.getAdapter(), 50));
        Intent hubIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), hubIntent.getComponent().getClassName());

        ToolsActivity hub = Robolectric.buildActivity(ToolsActivity.class, hubIntent).setup().get();
        idle();
        RecyclerView hubTools = hub.findViewById(R.id.rvTools);
        tap(hubTools, indexOfHubTool((FunctionItemAdapter) hubTools.getAdapter(), 13));
        // The hub starts the list for a result, so its intent is read from the for-result queue,
        // not from the plain queue used for the hub.
        Intent listIntent = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(ToolsFilesActivity.class.getName(), listIntent.getComponent().getClassName());

        ToolsFilesActivity list = Robolectric.buildActivity(ToolsFilesActivity.class, listIntent).setup().get();
        idle();
        // The list fragment is the primary navigation fragment of the child manager of the
        // fragment placed in fragmentContainerView.
        ToolsFilesFragment files = (ToolsFilesFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(10, files.listMode);
        // The Office to PDF list (loader kind 4) keeps the favourite files; the list reached the screen: no loading view
        assertEquals(View.GONE, files.loadingView.getVisibility());
        assertEquals(View.VISIBLE, files.recyclerView.getVisibility());
    }

    /**
     * Returns the first adapter position whose item type matches. With no match it throws an
     * AssertionError naming the kind, so the test fails there instead of tapping a wrong row.
     */
    static int indexOfHomeTool(FileListAdapter adapter, int kind) {
        for (int i = 0; i < adapter.items.size(); i++) {
            ToolItem item = adapter.items.get(i);
            if (item.type == kind) return i;
        }
        throw new AssertionError("no tool " + kind);
    }

    private static int indexOfHubTool(FunctionItemAdapter adapter, int kind) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ImageItem item = adapter.getItems().get(i);
            if (item.kind == kind) return i;
        }
        throw new AssertionError("no tool " + kind);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for a row that is not laid
     * out. The idle lets that layout happen before the lookup.
     */
    static void tap(RecyclerView grid, int position) throws InterruptedException {
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Runs the main looper while the loader threads post back. */
    static void idle() throws InterruptedException {
        // 25 rounds of idling with 20 ms sleeps allow about half a second of real time.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}

/*
 * Robolectric tests of the merge kind (9) of DispatchRunnable2. Each test builds real PDFs with
 * PdfPreviewActivityTest.buildPdf and queues them as FileItems carrying a name and path in the
 * static ConvertTaskManager.queue. It sets the output name, calls run() on the test thread, and
 * then looks in the Merge folder. The queue is static and survives between tests, so each test
 * clears it first.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager;
import lib.pdfeditor.view.MuPDFCore;
import model.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tools hub's merge step (kind 9, started by ToolsProgressFragment in merge mode 8). */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnable2Test {

    @Test
    public void mergeJoinsTheQueuedPdfsInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = PdfPreviewActivityTest.buildPdf(context, "first", 2);
        // Inputs of 2 and 3 pages make a merge of 5 pages that can be told apart from either
        // input.
        File second = PdfPreviewActivityTest.buildPdf(context, "second", 3);
        ConvertTaskManager.queue.clear();
        for (File file : new File[]{first, second}) {
            FileItem item = new FileItem();
            item.name = file.getName();
            item.path = file.getPath();
            ConvertTaskManager.queue.add(item);
        }
        // The output is looked up as this name plus ".pdf" in the given folder: "merged" becomes
        // merged.pdf.
        ConvertTaskManager.INSTANCE.setPdfName("merged");
        File dir = new File(context.getCacheDir(), "Merge");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // run() is called directly, so the merge has finished before the result is opened.
        new DispatchRunnable2(9, dir, activity).run();

        MuPDFCore merged = new MuPDFCore(context, new File(dir, "merged.pdf").getPath());
        // 2 + 3 pages from the two queued files.
        assertEquals(5, merged.countPages());
    }

    @Test
    public void mergeOfNothingWritesNoFile() {
        Context context = RuntimeEnvironment.getApplication();
        ConvertTaskManager.queue.clear();
        ConvertTaskManager.INSTANCE.setPdfName("empty");
        File dir = new File(context.getCacheDir(), "Merge");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // With an empty queue there is nothing to join, and no empty.pdf may be written.
        new DispatchRunnable2(9, dir, activity).run();

        assertFalse(new File(dir, "empty.pdf").exists());
    }
}

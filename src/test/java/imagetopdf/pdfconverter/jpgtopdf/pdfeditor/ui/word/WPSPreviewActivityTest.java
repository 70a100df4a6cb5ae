/*
 * Robolectric tests of WPSPreviewActivity. open builds a file record and checks the intent that
 * PreviewLauncher.openWpsPreview starts. It then starts the viewer with an empty intent, dismisses
 * the no-file dialog and hands the file to a new ViewerListener, polling until the document loads
 * or a new dialog appears. pagesOf and shownText read back what is on screen by collecting the
 * text of every shown TextView. The conversion tests also set documentUri and fileLength by hand,
 * click the overlay bar, then watch the viewerHelper's worker thread and the next started
 * activity.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.preview.PreviewLauncher;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import model.FileItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import shadows.ShadowFirebaseCrashlytics;

/** Office viewer: a file from the list opens in the viewer the app starts, which shows its text or reports its type. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class WPSPreviewActivityTest {

  @Test
  public void textFileOpensAndShowsItsText() throws Exception {
    File txt = file("notes.txt");
    // Two lines, so the check looks for the second one among what the viewer shows.
    Files.write(txt.toPath(), "Shopping list\nmilk and bread".getBytes(StandardCharsets.UTF_8));

    WPSPreviewActivity viewer = open(txt);

    assertTrue(viewer.isLoaded());
    assertTrue(pagesOf(viewer).contains("milk and bread"));
  }

  @Test
  public void wordFileOpensAndShowsItsParagraphs() throws Exception {
    File docx = file("letter.docx");
    // A minimal Word package: a content-types part plus document.xml holding two paragraphs, the
    // second split over two runs.
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
      zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
      zip.write(("<?xml version=\"1.0\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
          + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument"
          + ".wordprocessingml.document.main+xml\"/></Types>").getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("word/document.xml"));
      zip.write(("<?xml version=\"1.0\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
          + "<w:body><w:p><w:r><w:t>Dear Anna,</w:t></w:r></w:p><w:p><w:r><w:t>see you on </w:t></w:r>"
          + "<w:r><w:t>Monday</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
    }

    WPSPreviewActivity viewer = open(docx);

    assertTrue(viewer.isLoaded());
    String shown = pagesOf(viewer);
    // The two runs must come out joined on one line, with the paragraphs on separate lines.
    assertTrue(shown, shown.contains("Dear Anna,\nsee you on Monday"));
  }

  /** Office -> PDF: the viewer's convert bar (the overlay the viewer binds) writes the PDF and opens the result screen. */
  @Test
  public void convertButtonWritesThePdfOfTheDocument() throws Exception {
    WPSPreviewActivity viewer = openForConversion();

    viewer.findViewById(R.id.overlayLayout).performClick();
    Intent next = null;
    // Polls up to 150 rounds of 20 ms real time plus 300 ms of looper time until a next screen has
    // been started.
    for (int i = 0; i < 150 && next == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      next = shadowOf(viewer).getNextStartedActivity();
    }

    // onFileReady saved the PDF's record and the result screen follows
    assertNotNull(next);
    assertEquals(PdfBuilderFinishedActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(viewer.isFinishing());
    // outputPath is where the helper wrote the PDF; it must have one page holding both lines of
    // the text file.
    File pdf = new File(viewer.viewerHelper.outputPath);
    try (PDDocument saved = PDDocument.load(pdf)) {
      assertEquals(1, saved.getNumberOfPages());
      String text = new PDFTextStripper().getText(saved);
      assertTrue(text, text.contains("Minutes") && text.contains("budget"));
    }
  }

  @Test
  public void aPdfThatCannotBeWrittenIsNotReportedAsReady() throws Exception {
    WPSPreviewActivity viewer = openForConversion();

    viewer.findViewById(R.id.overlayLayout).performClick();
    // Idles the looper in 1 ms steps until the click has created viewerHelper, so outputPath is
    // known before the worker writes.
    for (int i = 0; i < 5000 && viewer.viewerHelper == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }
    // a folder already stands where the chosen output file would go, so the PDF cannot be written there
    assertTrue(new File(viewer.viewerHelper.outputPath).mkdirs());
    // Waits until the worker exists and has ended, then idles one more second so any message it
    // posted reaches the main thread before the checks.
    for (int i = 0; i < 150 && (viewer.viewerHelper.getWorker() == null || viewer.viewerHelper.getWorker().isAlive()); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertFalse(viewer.viewerHelper.getWorker().isAlive());
    // No screen was started, so the failed write was not reported as ready.
    assertNull(shadowOf(viewer).getNextStartedActivity());
  }

  private static WPSPreviewActivity openForConversion() throws Exception {
    File txt = file("minutes.txt");
    Files.write(txt.toPath(), "Minutes of the board\nbudget approved".getBytes(StandardCharsets.UTF_8));
    // Grants both storage permissions and registers free space on the data directory before the
    // viewer opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
    WPSPreviewActivity viewer = open(txt);
    // what onCreate takes from the launcher's intent (its extra key is a hidden name)
    viewer.documentUri = Uri.fromFile(txt);
    // fileLength is the text file's size in bytes.
    viewer.fileLength = txt.length();
    return viewer;
  }

  @Test
  public void unsupportedTypeIsReported() throws Exception {
    File rtf = file("old.rtf");
    // RTF is not a type the viewer opens; the dialog must carry both the ignored-file title and
    // the reload-failed message.
    Files.write(rtf.toPath(), "{\\rtf1 hello}".getBytes(StandardCharsets.UTF_8));

    WPSPreviewActivity viewer = open(rtf);

    assertFalse(viewer.isLoaded());
    assertDialogShows(viewer.getString(R.string.tip_file_loadignored), viewer.getString(R.string.string_reloadfailed));
  }

  @Test
  public void viewerStartedWithoutAFileReportsIt() {
    // An empty intent carries no path; open starts the viewer the same way before handing the file
    // over.
    WPSPreviewActivity viewer = Robolectric.buildActivity(WPSPreviewActivity.class, new Intent()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertDialogShows(viewer.getString(R.string.tip_file_loadignored), viewer.getString(R.string.error_open_fialed_file));
  }

  private static void assertDialogShows(String title, String message) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    // Collects text from the dialog's whole window, so the check does not depend on which view
    // holds the title or the message.
    String shown = shownText(dialog.getWindow().getDecorView());
    assertTrue(shown, shown.contains(title) && shown.contains(message));
  }

  private static File file(String name) {
    // Files go into a docs folder inside the app's files folder; mkdirs creates it on first use.
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "docs");
    dir.mkdirs();
    return new File(dir, name);
  }

  /**
   * The list starts the viewer with the intent of PreviewLauncher; its extension check reads the file type through
   * names that StringDecoder hides, so the viewer screen is started without a file and its viewer opens the file,
   * as openDocument does once the type is known. Waits for the engine's reader thread.
   */
  private static WPSPreviewActivity open(File file) throws InterruptedException {
    FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FileItem item = new FileItem();
    item.name = file.getName();
    item.path = file.getPath();
    // Only the intent is checked: it names WPSPreviewActivity and carries the path under
    // FILE_PATH_KEY.
    PreviewLauncher.openWpsPreview(list, item, "home", "doc");
    Intent intent = shadowOf(list).getNextStartedActivity();
    assertEquals(WPSPreviewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(file.getPath(), intent.getStringExtra(WPSPreviewActivity.FILE_PATH_KEY));

    WPSPreviewActivity viewer = Robolectric.buildActivity(WPSPreviewActivity.class, new Intent()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The viewer started without a file reports it in a dialog; this dialog is kept to tell when a
    // later one replaces it.
    Dialog noFileReport = ShadowDialog.getLatestDialog();
    noFileReport.dismiss();
    viewer.viewer = new ViewerListener(viewer);
    viewer.viewer.openFile(file.getPath());
    // Stops after at most 100 rounds, or once the document is loaded, or once another dialog, such
    // as the unsupported-type report, has replaced the no-file one.
    for (int i = 0; i < 100 && !viewer.isLoaded() && ShadowDialog.getLatestDialog() == noFileReport; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
    return viewer;
  }

  /** The text the screen's viewer frame shows (the pages of the engine's document view). */
  private static String pagesOf(WPSPreviewActivity viewer) {
    // Idles first so views posted after loading are in place.
    shadowOf(Looper.getMainLooper()).idle();
    return shownText(viewer.findViewById(R.id.viewerContainer));
  }

  private static String shownText(View view) {
    StringBuilder sb = new StringBuilder();
    // isShown also requires every ancestor to be visible, so text in hidden views is left out.
    if (view instanceof TextView && view.isShown()) {
      sb.append(((TextView) view).getText()).append('\n');
    }
    // Recurses depth first, so the text comes out in child order.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        sb.append(shownText(group.getChildAt(i)));
      }
    }
    return sb.toString();
  }
}

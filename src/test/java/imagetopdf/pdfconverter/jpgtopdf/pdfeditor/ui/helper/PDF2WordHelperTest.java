/*
 * Robolectric tests of the PDF to Word conversion, started through PdfToWordConfirmListener or
 * PDF2WordHelper.convert with a Screen as the listener. PDF2WordHelper keeps its listener,
 * convertState, lastResult and counters in static fields, so each test resets convertState and
 * sets the listener before starting. The work finishes off the test thread and reports through the
 * main looper, so the tests poll with short sleeps while idling that looper. Test PDFs are built
 * with the app's own PdfSession and PageRecorder, one page per text. The reader tests open
 * PDFPreviewActivity through PdfPreviewActivityTest and click its convert button.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import androidx.appcompat.libconvert.helper.DynamicErrorCode;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipFile;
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

/** PDF -> Word: the app converts a PDF into a .docx on the device (pdfbox-android, no server) and tells the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class PDF2WordHelperTest {

  /** What a screen hears; MainHandler calls onResult when done and onProgress with the code when it failed. */
  static class Screen implements PDF2WordHelper.ConvertStateListener {
    /**
     * Set only by onFinish.
     */
    boolean started;
    FileItem result;
    /**
     * Null until onStart or onProgress hands over a code; it is an Integer so that "no failure"
     * differs from every code value, 0 included.
     */
    Integer failure;

    @Override public void onFinish() { started = true; }
    @Override public void onStart(int code) { failure = code; }
    @Override public void onProgress(int code) { failure = code; }
    @Override public void onError(int percent) { }
    @Override public void onResult(FileItem item) { result = item; }
  }

  @Test
  public void pdfOfTheAppBecomesAWordFileWithThePagesText() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    File pdf = textPdf(host, "invoice", "Invoice", "Paid");

    Screen screen = convert(host, pdf.getPath());

    assertTrue(screen.started);
    assertNull(screen.failure);
    assertNotNull(screen.result);
    assertEquals("invoice.docx", screen.result.name);
    // One page per text, so two texts give pageCount 2; convertState 2 is what a finished
    // conversion leaves, while the broken file below leaves 3.
    assertEquals(2, screen.result.pageCount);
    assertEquals(2, PDF2WordHelper.convertState);
    try (ZipFile docx = new ZipFile(screen.result.path)) {
      String body = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
      // The first page's text must lie before the first page-break run in document.xml and the
      // second page's text after it, so each PDF page became its own Word page; the check indexOf
      // > 0 also proves the text is present.
      assertTrue(body, body.indexOf(">Invoice<") > 0 && body.indexOf(">Invoice<") < body.indexOf("w:type=\"page\""));
      assertTrue(body, body.indexOf(">Paid<") > body.indexOf("w:type=\"page\""));
    }
  }

  @Test
  public void fileThatIsNoPdfFailsAndLeavesNoWordFile() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    File broken = new File(host.getCacheDir(), "broken.pdf");
    // Plain text under a .pdf name, so only the content, not the name, can make the parse fail.
    Files.write(broken.toPath(), "not a pdf at all".getBytes(StandardCharsets.UTF_8));

    Screen screen = convert(host, broken.getPath());

    assertEquals(Integer.valueOf(DynamicErrorCode.ConvertFailed.value), screen.failure);
    assertNull(screen.result);
    assertEquals(3, PDF2WordHelper.convertState);
    // No broken.docx may exist in the output folder after the failure.
    assertFalse(new File(app.image.io.StorageHelper.getExternalOutputDir(), "broken.docx").exists());
  }

  /** A conversion cancelled and followed at once by another stays cancelled: only the new one's Word file is reported and kept, and the cancelled one leaves none. */
  @Test
  public void conversionCancelledForANewOneReportsOnlyTheNewFile() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Registers plenty of free space on the data directory so the storage check passes.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
    // Three hundred pages keep the first conversion busy long enough to be cancelled mid-way.
    String[] pages = new String[300];
    Arrays.fill(pages, "Page");
    File report = textPdf(host, "report", pages);
    File note = textPdf(host, "note", "Note");
    Screen first = new Screen();
    PDF2WordHelper.convertState = 0;
    PDF2WordHelper.listener = first;
    new PdfToWordConfirmListener(host, "report.docx", report.getPath(), 1).onResult(true);
    // Waits up to 5000 rounds of 1 ms for waitCount to change from 0, so the cancel hits a
    // conversion that has begun.
    for (int i = 0; i < 5000 && PDF2WordHelper.waitCount == 0; i++) {
      Thread.sleep(1);
    }
    PDF2WordHelper.cancelConvert(host);

    Screen second = new Screen();
    PDF2WordHelper.listener = second;
    PDF2WordHelper.convert(host, note.getPath(), null, true, 1);
    // Polls up to 750 * 20 ms = 15 s until the second result arrives and no thread is still inside
    // writeDocx, so a late write of the cancelled report cannot slip in after the assertions.
    for (int i = 0; i < 750 && (second.result == null || workerRuns()); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertNull(first.result);
    assertEquals("note.docx", second.result.name);
    assertSame(second.result, PDF2WordHelper.lastResult);
    // Only the direct convert call ran the storage check; the first run was started at the confirm
    // listener, which comes after it.
    assertEquals(1, PDF2WordHelper.checkCount);
    assertTrue(new File(second.result.path).exists());
    assertFalse(new File(app.image.io.StorageHelper.getExternalOutputDir(), "report.docx").exists());
  }

  /** PDF -> Word from the reader: its "to Word" button converts the open PDF and the result opens in the office viewer. */
  @Test
  public void readerButtonConvertsThePdfAndOpensTheWordFile() throws Exception {
    PDFPreviewActivity reader = openReader("offer", 2);

    // pdf_annotate_container is the reader's to-Word button.
    reader.findViewById(R.id.pdf_annotate_container).performClick();
    Dialog done = null;
    // Polls up to 250 * 20 ms = 5 s for a NumberCounterDialog, which the reader shows when the
    // Word file is ready.
    for (int i = 0; i < 250 && done == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      done = ShadowDialog.getLatestDialog() instanceof NumberCounterDialog ? ShadowDialog.getLatestDialog() : null;
    }
    assertNotNull("the reader reports the finished Word file", done);
    FileItem word = PDF2WordHelper.lastResult;
    assertEquals("offer.docx", word.name);
    try (ZipFile docx = new ZipFile(word.path)) {
      assertNotNull(docx.getEntry("word/document.xml"));
    }

    // Confirming the dialog starts WPSPreviewActivity with the Word file's path and finishes the
    // reader.
    done.findViewById(R.id.tv_dialog_ok).performClick();
    Intent viewer = shadowOf(reader).getNextStartedActivity();
    assertEquals(WPSPreviewActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(word.path, viewer.getStringExtra(WPSPreviewActivity.FILE_PATH_KEY));
    assertTrue(reader.isFinishing());
  }

  /** A Word file finished while the reader was in the background is reported once, on the return, not on every later one. */
  @Test
  public void wordFileFinishedInTheBackgroundIsReportedOnceOnReturn() throws Exception {
    PDFPreviewActivity reader = openReader("memo", 1);
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();

    reader.findViewById(R.id.pdf_annotate_container).performClick();
    // Pausing and stopping right after the click puts the reader in the background while the
    // conversion runs.
    instrumentation.callActivityOnPause(reader);
    instrumentation.callActivityOnStop(reader);
    // Polls up to 5 s for convertState 2, the finished state; settle then drains what the main
    // thread still has queued.
    for (int i = 0; i < 250 && PDF2WordHelper.convertState != 2; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    PDFPreviewActivityTest.settle();
    assertFalse(ShadowDialog.getLatestDialog() instanceof NumberCounterDialog);

    instrumentation.callActivityOnRestart(reader);
    instrumentation.callActivityOnStart(reader);
    instrumentation.callActivityOnResume(reader);
    PDFPreviewActivityTest.settle();
    Dialog done = ShadowDialog.getLatestDialog();
    assertTrue(done instanceof NumberCounterDialog && done.isShowing());
    // tv_dialog_action dismisses the report; the later return must not show it again, so the
    // latest dialog stays this one and stays hidden.
    done.findViewById(R.id.tv_dialog_action).performClick();

    instrumentation.callActivityOnPause(reader);
    instrumentation.callActivityOnStop(reader);
    instrumentation.callActivityOnRestart(reader);
    instrumentation.callActivityOnStart(reader);
    instrumentation.callActivityOnResume(reader);
    PDFPreviewActivityTest.settle();
    assertSame(done, ShadowDialog.getLatestDialog());
    assertFalse(done.isShowing());
  }

  /**
   * Shared driver for the first two tests: it resets the static state, starts at the confirm
   * listener, then polls up to 250 * 20 ms = 5 s for a result or a failure code. On timeout it
   * returns with both still null.
   */
  private static Screen convert(FragmentActivity host, String path) throws InterruptedException {
    Screen screen = new Screen();
    PDF2WordHelper.convertState = 0;
    PDF2WordHelper.listener = screen;
    // the storage check of PDF2WordHelper.convert hands on to this listener once the space suffices
    String name = new File(path).getName().replace(".pdf", ".docx");
    new PdfToWordConfirmListener(host, name, path, 1).onResult(true);
    for (int i = 0; i < 250 && screen.result == null && screen.failure == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return screen;
  }

  /** A PDF built by the app with one page for each text. */
  private static File textPdf(FragmentActivity host, String title, String... texts) throws Exception {
    File pdf = new File(host.getCacheDir(), title + ".pdf");
    PdfSession session = new PdfSession(host, title + ".docx", pdf.getPath());
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setTextSize(14f);
    for (String text : texts) {
      // Each page is A4 in points, 595 by 842, with its text drawn at 60, 120 under an identity
      // matrix.
      PageRecorder page = new PageRecorder(session, 595f, 842f, 0);
      page.addText(text, 60f, 120f, paint, new Matrix());
      session.commitPage(page, true);
    }
    session.saveDocument(false);
    return pdf;
  }

  /** Whether a conversion's worker is still writing a Word file. */
  private static boolean workerRuns() {
    // Scans the current stack of every live thread for a frame named writeDocx; a worker that is
    // alive but not inside that method at this moment counts as not running.
    for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
      for (StackTraceElement frame : stack) {
        if (frame.getMethodName().equals("writeDocx")) return true;
      }
    }
    return false;
  }

  /** The reader on a PDF of that many pages built by the app, with the file record openPdfPreview hands it (see SignatureDialogTest). */
  private static PDFPreviewActivity openReader(String title, int pages) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Grants both storage permissions and registers free space on the data directory before the
    // reader opens.
    shadowOf((Application) context).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
    File pdf = PdfPreviewActivityTest.buildPdf(context, title, pages);
    PDF2WordHelper.convertState = 0;
    PDFPreviewActivity reader = PDFPreviewActivityTest.open(pdf);
    FileItem item = new FileItem();
    item.name = pdf.getName();
    item.path = pdf.getPath();
    // The record's name gives the Word file its name, so offer.pdf becomes offer.docx in the
    // reader test.
    reader.currentDocument = item;
    return reader;
  }
}

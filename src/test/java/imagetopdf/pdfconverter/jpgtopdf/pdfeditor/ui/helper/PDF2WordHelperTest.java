package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import androidx.appcompat.libconvert.helper.DynamicErrorCode;
import androidx.fragment.app.FragmentActivity;
import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;
import model.FileItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PDF -> Word: the app converts a PDF into a .docx on the device (pdfbox-android, no server) and tells the screen. */
@RunWith(RobolectricTestRunner.class)
public class PDF2WordHelperTest {

  /** What a screen hears; MainHandler calls onResult when done and onProgress with the code when it failed. */
  static class Screen implements PDF2WordHelper.ConvertStateListener {
    boolean started;
    FileItem result;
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
    File pdf = new File(host.getCacheDir(), "invoice.pdf");
    PdfSession session = new PdfSession(host, "invoice.docx", pdf.getPath());
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setTextSize(14f);
    for (String word : new String[] {"Invoice", "Paid"}) {
      PageRecorder page = new PageRecorder(session, 595f, 842f, 0);
      page.addText(word, 60f, 120f, paint, new Matrix());
      session.commitPage(page, true);
    }
    session.saveDocument(false);

    Screen screen = convert(host, pdf.getPath());

    assertTrue(screen.started);
    assertNull(screen.failure);
    assertNotNull(screen.result);
    assertEquals("invoice.docx", screen.result.name);
    assertEquals(2, screen.result.pageCount);
    assertEquals(2, PDF2WordHelper.convertState);
    try (ZipFile docx = new ZipFile(screen.result.path)) {
      String body = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(body, body.indexOf(">Invoice<") > 0 && body.indexOf(">Invoice<") < body.indexOf("w:type=\"page\""));
      assertTrue(body, body.indexOf(">Paid<") > body.indexOf("w:type=\"page\""));
    }
  }

  @Test
  public void fileThatIsNoPdfFailsAndLeavesNoWordFile() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    File broken = new File(host.getCacheDir(), "broken.pdf");
    Files.write(broken.toPath(), "not a pdf at all".getBytes(StandardCharsets.UTF_8));

    Screen screen = convert(host, broken.getPath());

    assertEquals(Integer.valueOf(DynamicErrorCode.ConvertFailed.value), screen.failure);
    assertNull(screen.result);
    assertEquals(3, PDF2WordHelper.convertState);
    assertFalse(new File(app.image.io.StorageHelper.getExternalOutputDir(), "broken.docx").exists());
  }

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
}

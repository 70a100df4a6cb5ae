package pdf.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import lib.pdfeditor.view.MuPDFCore;
import listener.Callback;
import model.ConvertConfig;
import model.ConvertItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Build a PDF from images: each picked picture becomes one page of the chosen size, in the order picked. */
@RunWith(RobolectricTestRunner.class)
public class ImageBatchConverterTest {

    @Test
    public void eachImageBecomesOneA4Page() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConvertConfig config = new ConvertConfig();
        config.items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            File jpg = new File(context.getCacheDir(), "scan" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ConvertItem item = new ConvertItem();
            item.name = jpg.getName();
            item.path = jpg.getPath();
            item.outputPath = context.getCacheDir().getPath();
            config.items.add(item);
        }
        config.pageSizeType = 1;
        config.quality = 100;
        config.title = "scans";

        AtomicReference<Object> result = new AtomicReference<>();
        new ImageBatchConverter().startConversion(false, context, config, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onItemDone(int total, int done) {
            }

            @Override
            public void onComplete(File file) {
                result.set(file);
            }

            @Override
            public void onError(Throwable error) {
                result.set(error);
            }
        });
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        assertNotNull(result.get());
        MuPDFCore pdf = new MuPDFCore(context, ((File) result.get()).getPath());
        assertEquals(2, pdf.countPages());
        PointF size = pdf.getPageSize(0);
        assertEquals(595f, size.x, 1f);
        assertEquals(842f, size.y, 1f);
    }
}

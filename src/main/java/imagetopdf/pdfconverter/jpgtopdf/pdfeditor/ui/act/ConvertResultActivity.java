package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.background.TaskRunnable;
import app.listener.DispatchTask;
import app.preview.DispatchRunnable;
import executor.AppExecutors;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import model.FileItem;

/**
 * Result screen of a conversion: shows the file that PDFPreviewActivity hands over by its record id
 * (name and a preview of its first page).
 */
public class ConvertResultActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1;

    /** Record id of the shown file (intent extra IgnoreEncrypt.getPdfIdKey()). */
    public long fileId = -1;
    /** State of the result card: 2 once the user has closed it. */
    public int resultState;
    public ImageView resultImageView;
    public TextView nameView;
    public FileItem fileItem;
    public final Presenter presenter = new Presenter();

    /** what=0 carries the FileItem loaded by TaskRunnable (task 10). Nulled in onDestroy. */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                fileItem = (FileItem) msg.obj;
                // msg.obj must be a loaded FileItem; a null item would throw here.
                nameView.setText(fileItem.name);
                // The preview work goes to the executor, because opening and rendering the file
                // must stay off the main thread.
                AppExecutors.getInstance().executor.execute(new DispatchTask(ConvertResultActivity.this, 7));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_result);
        resultImageView = findViewById(R.id.convert_result_image);
        nameView = findViewById(R.id.convert_result_name);
        // Stays -1 when the intent carries no id.
        fileId = getIntent().getLongExtra(IgnoreEncrypt.getPdfIdKey(), -1);
        AppExecutors.getInstance().executor.execute(new TaskRunnable(this, 10));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops queued messages so that none reaches the views of a destroyed screen.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /** Draws the preview of the loaded file off the main thread; a file that gives none shows the load-failed picture. */
    public final class Presenter {

        public void update() {
            // Read once into a local, so the check and the use see the same item.
            FileItem item = fileItem;
            if (item == null || item.path == null) {
                return;
            }
            Bitmap preview = null;
            try {
                File file = new File(item.path);
                // The extension decides, in any letter case: .pdf goes through PdfRenderer,
                // anything else is decoded as an image.
                if (item.path.toLowerCase().endsWith(".pdf")) {
                    // Try-with-resources closes the page, then the renderer, then the descriptor.
                    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                         PdfRenderer renderer = new PdfRenderer(fd);
                         PdfRenderer.Page page = renderer.openPage(0)) {
                        // Page size in points gives the bitmap size. For example, an A4 page of
                        // 595 x 842 points gives a 595 x 842 bitmap.
                        preview = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                        // PDF pages can be transparent; the white underneath keeps them readable.
                        preview.eraseColor(Color.WHITE);
                        page.render(preview, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                } else {
                    preview = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
            } catch (Exception e) {
                // Any failure leaves preview null, which shows the load-failed picture.
                e.printStackTrace();
            }
            final Bitmap shown = preview;
            if (shown == null) {
                runOnUiThread(new DispatchRunnable(ConvertResultActivity.this, 9));
            } else {
                runOnUiThread(() -> resultImageView.setImageBitmap(shown));
            }
        }
    }
}

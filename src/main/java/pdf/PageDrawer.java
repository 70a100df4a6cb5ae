/*
 * Builds the content of one PDF page from images. Each draw wraps the image's encoded bytes as an
 * image object and places it on the page's content stream, which is opened on the first draw.
 * Every document access holds the shared PdfDocument's monitor, the same lock its synchronized
 * addPage and save use. This lets drawers of several pages work on one document from different
 * threads. close ends the stream, and a later draw would open a new one.
 */
package pdf;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import imaging.PdfImage;
import model.EventKeys;
import model.ParamMap;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Draws on one page of the PDF being built (pdfbox-android's content stream).
 */
public final class PageDrawer {
    public final PdfDocument pdfDocument;
    public final PageLayout pageLayout;
    public PDPageContentStream stream;

    public PageDrawer(PdfDocument pdfDocument, PageLayout pageLayout) {
        this.pdfDocument = pdfDocument;
        this.pageLayout = pageLayout;
    }

    /** Draws the (JPEG) image into the rectangle whose lower left corner is (x, y), in points. */
    public void draw(PdfImage image, float x, float y, float width, float height) throws IOException {
        ParamMap params = image.getParams();
        synchronized (pdfDocument) {
            // Width, height and bit depth (8 when the params hold none) are passed in rather than
            // read from the bytes. The bytes go in with the DCT filter, so they must already be
            // JPEG data.
            PDImageXObject xObject = new PDImageXObject(pdfDocument.document,
                    new ByteArrayInputStream(params.data), COSName.DCT_DECODE,
                    image.getWidth(), image.getHeight(), params.getInt(EventKeys.BIT_DEPTH, 8),
                    PDDeviceRGB.INSTANCE);
            // The stream is opened lazily, so a page that never gets a draw has no content stream
            // to close.
            if (stream == null) {
                stream = new PDPageContentStream(pdfDocument.document, pageLayout.page);
            }
            stream.drawImage(xObject, x, y, width, height);
        }
    }

    public void close() throws IOException {
        if (stream != null) {
            synchronized (pdfDocument) {
                stream.close();
            }
            // Nulling the field makes a second close do nothing.
            stream = null;
        }
    }
}

package pdf;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;

import pdfobjects.AttributeMap;

import java.io.File;
import java.io.IOException;

/**
 * The PDF being built from images. The pages, images and the file are written by pdfbox-android.
 */
public final class PdfDocument {
    public final PDDocument document = new PDDocument();
    public final Storage storage = new Storage(document);
    /** The trailer dictionary: where the document catalog is entered under Root. */
    public final AttributeMap trailer = new AttributeMap();

    /** Adds the page as the next page of the document. */
    public synchronized void addPage(PageLayout page) {
        // This is synchronized on this object, the lock PageDrawer also takes, so pages aren't
        // added during a draw.
        document.addPage(page.page);
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    /** Sets the subject, title and author of the document information. */
    public void setInfo(String subject, String title, String author) {
        // Setting these replaces whatever subject, title and author the information dictionary
        // held.
        PDDocumentInformation info = document.getDocumentInformation();
        info.setSubject(subject);
        info.setTitle(title);
        info.setAuthor(author);
    }

    public synchronized void save(File file) throws IOException {
        // This takes the same lock as addPage and PageDrawer, so the file isn't written during a
        // draw.
        document.save(file);
    }

    public void close() throws IOException {
        // Constants calls this after save on success and also on failure.
        document.close();
    }

    /** Where the document keeps the data of its streams. */
    public static final class Storage {
        public final PDDocument cache;

        public Storage(PDDocument cache) {
            this.cache = cache;
        }
    }
}

package app.conversion;

import android.content.Context;

import app.task.TaskCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import model.FileItem;

/** Writes a converted PDF of the app's own list again, locked with the password the user typed. */
public final class ImageToPdfConverter {

    private ImageToPdfConverter() {
    }

    /** Runs on the caller's (background) thread; callback hears start, progress, error and the saved file on the main thread. */
    public static void createDecryptedPdf(Context context, FileItem fileItem, String password, TaskCallback callback) {
        // A new helper for each call, bound to this callback; the file at fileItem.path is written
        // again with the password.
        new EncryptionAndDecryptionHelper(context, callback).encryptPdf(fileItem.path, password);
    }
}

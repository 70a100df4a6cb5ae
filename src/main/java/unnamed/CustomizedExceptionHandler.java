package unnamed;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler that writes each stack trace to a file in the folder named at
 * construction (under the app's files dir), then hands the crash on to the handler that was the
 * default before it.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final String folderName;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CustomizedExceptionHandler(String folderName) {
        this.folderName = folderName;
        // Captured at construction, so build this before setting it as default, or it would hand
        // crashes to itself.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any failure while writing is caught, so the previous handler still gets the crash.
        try {
            Context context = PdfApplication.appContext;
            // With no app context yet, nothing is written, but the crash is still passed on.
            if (context != null) {
                File dir = new File(context.getFilesDir(), folderName);
                if (dir.exists() || dir.mkdirs()) {
                    StringWriter trace = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(trace));
                    // One file per crash, named by the current time in milliseconds.
                    File file = new File(dir, System.currentTimeMillis() + ".txt");
                    try (FileWriter writer = new FileWriter(file)) {
                        // File content: the thread name on the first line, then the full stack
                        // trace.
                        writer.write(thread.getName());
                        writer.write('\n');
                        writer.write(trace.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no previous handler, nothing else hears of the crash.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}

package listener;

import java.io.File;

/**
 * Hears how the build of a PDF from images goes (pdf.convert.ImageBatchConverter).
 */
public interface Callback {
    /** The build starts. */
    void onStart();

    /** One more page is done; done counts from 0 for the first page. */
    void onItemDone(int total, int done);

    /** The PDF file is written. */
    void onComplete(File file);

    /**
     * The build failed; error gives the cause.
     */
    void onError(Throwable error);
}

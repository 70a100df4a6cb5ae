package zc;

/**
 * Hears PdfSaveTask: onPathReady with the path the converted PDF now has in the output folder,
 * then onResult(1, null) when the save is done, or onResult(0, error) when it failed.
 */
public interface ResultCallback {
    void onPathReady(String savePath);

    /**
     * Called once per task, after onPathReady when the save worked.
     */
    void onResult(int ret, Exception e);
}

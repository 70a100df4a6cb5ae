package app.event;

/**
 * Posted while files shared from another app are parsed (isParsing) and when that is done.
 */
public class ImportEvent {
    public boolean isParsing;
    /** The shared file's path, and how the import started (its start mode), when it is done. */
    public String label;
    public int resultCode;

    /**
     * This form leaves label null and resultCode 0, as used while parsing is still going on.
     */
    public ImportEvent(boolean isParsing) {
        this.isParsing = isParsing;
    }

    public ImportEvent(String label, int resultCode, boolean isParsing) {
        this.label = label;
        this.resultCode = resultCode;
        this.isParsing = isParsing;
    }
}

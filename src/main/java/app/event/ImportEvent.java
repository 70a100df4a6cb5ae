package app.event;

/**
 * Posted while files shared from another app are parsed (isParsing) and when that is done.
 * An import started from a tool also carries the imported file's path (label) and the tool's
 * start mode (resultCode).
 */
public class ImportEvent {
    public boolean isParsing;
    public String label;
    public int resultCode;

    public ImportEvent(boolean isParsing) {
        this.isParsing = isParsing;
    }

    public ImportEvent(String label, int resultCode, boolean isParsing) {
        this.label = label;
        this.resultCode = resultCode;
        this.isParsing = isParsing;
    }
}

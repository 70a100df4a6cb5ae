package app.event;

/**
 * Posted while files shared from another app are parsed (isParsing) and when that is done.
 */
public class ImportEvent {
    public boolean isParsing;

    public ImportEvent(boolean isParsing) {
        this.isParsing = isParsing;
    }
}

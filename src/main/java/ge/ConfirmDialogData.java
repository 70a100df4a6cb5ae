package ge;

/** Title and message of a confirm dialog shown through ce.DialogHelper. */
public final class ConfirmDialogData {
    /**
     * Plain fields that stay null until they are set.
     */
    public String title;
    public String message;
}

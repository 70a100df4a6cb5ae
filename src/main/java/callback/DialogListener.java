package callback;

/**
 * Hears which button of a confirm dialog was pressed.
 */
public interface DialogListener {
    /**
     * onConfirm is for the confirming button, onCancel for the dismissing one.
     */
    void onConfirm();

    void onCancel();
}

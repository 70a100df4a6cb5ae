package app.dialog;

/** Told when a dialog is ready. */
public interface DialogListener {
    /**
     * Carries no data, so a listener that needs the dialog must keep its own reference.
     */
    void onReady();
}

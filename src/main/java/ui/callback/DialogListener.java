/*
 * Listener with six dialog callbacks, two of which receive a string.
 */
package ui.callback;

public interface DialogListener {
    void onShow();
    void onDismiss();
    void onCancel();

    void onTextEntered(String text);
    void onNameChanged(String newName);
    void onHide();
}

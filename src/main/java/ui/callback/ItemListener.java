/*
 * Listener receiving a chosen FileItem plus separate reset and finish signals.
 */
package ui.callback;

import model.FileItem;

public interface ItemListener {
    void onItemSelected(FileItem item);
    void onReset();
    void onFinish();
}

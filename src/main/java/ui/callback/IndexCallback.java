/*
 * Single-method callback that receives a selected position as an int.
 */
package ui.callback;

public interface IndexCallback {
    void onIndexSelected(int index);
}

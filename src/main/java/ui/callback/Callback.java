/*
 * Single-method callback whose onFinished takes no arguments and returns nothing.
 */
package ui.callback;

public interface Callback {
    void onFinished();
}

/*
 * Single-method callback whose onTriggered takes no arguments and returns nothing.
 */
package ui.callback;

public interface Action {
    void onTriggered();
}

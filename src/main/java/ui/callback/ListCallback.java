/*
 * Single-method callback that receives a whole ArrayList of loaded FileItem objects.
 */
package ui.callback;

import model.FileItem;

import java.util.ArrayList;

public interface ListCallback {
    void onItemsLoaded(ArrayList<FileItem> items);
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the controller of an open document whose shapes are drawn.
package lib.android.wps.system;

import store.ItemTable;

public class SystemController {
    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    /** The document's data: its shape table. */
    public static class Model {
        private final ItemTable itemTable = new ItemTable();

        public ItemTable getItemTable() {
            return itemTable;
        }
    }
}

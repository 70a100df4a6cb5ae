/*
 * IndexedTask whose apply ignores both the item and the index; only the id is passed to the
 * superclass.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import model.FileItem;
import app.file.scan.IndexedTask;

public final class NoOpItemListener extends IndexedTask {
    @Override
    public final void apply(FileItem item, int index) {
    }

    public NoOpItemListener(int id) {
        super(id);
    }
}

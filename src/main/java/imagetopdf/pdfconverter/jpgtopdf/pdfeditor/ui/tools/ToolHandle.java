package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools;

import kotlin.jvm.functions.Function0;
import lib.android.wps.system.h;

/**
 * A search step run by the office viewer's search task, told apart by kind. Kind 1: the next
 * match of the current search; answers whether there is one.
 */
public final class ToolHandle implements Function0<Boolean> {
    public final h finder;
    public final int kind;

    public ToolHandle(h finder, int kind) {
        this.finder = finder;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        switch (this.kind) {
            case 1:
                return this.finder.findNext();
            default:
                return false;
        }
    }
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the view of a spreadsheet (its shared strings as text in a page list).
package lib.android.wps.ss.control;

import android.content.Context;
import android.widget.FrameLayout;

import lib.android.wps.system.f_2;
import lib.android.wps.system.n_2;
import lib.android.wps.wp.control.PrintWord;

public class Spreadsheet extends FrameLayout {
    public final n_2 main;
    public final f_2 control;
    public final PrintWord sheet;
    public int sheetIndex;
    public String title = "";
    /** The workbook shown: its sheets by index. */
    public final lib.android.wps.ss.model.Workbook workbook = new lib.android.wps.ss.model.Workbook();

    public Spreadsheet(Context context, n_2 main, String text) {
        super(context);
        this.main = main;
        this.control = main.l;
        this.sheet = new PrintWord(context, text);
        addView(sheet.getListView());
    }

    /** The control the view's actions go to. */
    public f_2 getControl() {
        return control;
    }
}

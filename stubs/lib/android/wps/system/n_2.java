// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the main control of an open document; it makes the view that shows the document's text.
package lib.android.wps.system;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import lib.android.wps.pg.control.Presentation;
import lib.android.wps.ss.control.Spreadsheet;
import lib.android.wps.wp.control.Word;

public class n_2 extends Controller {
    /** Document type: 0 text/Word, 1 spreadsheet, 2 presentation, 3 PDF. */
    public int e;
    public i_2 g;
    public a_2 n;
    public p_2 m;
    public l_2 k;
    public Toast j;
    public boolean d;
    /** The bitmaps the view paints its pages into. */
    public render.Paint h;
    public String f;
    public j_2 i;
    public f_2 l;
    /** The same control, as the page tasks reach it to refresh the view. */
    public f_2 handler;
    public View view;
    public boolean disposed;

    public View getView() {
        return view;
    }

    @Override
    public void dispatchAction(int action, Object value) {
        if (l != null) {
            l.handleAction(action, value);
        }
    }

    /** Makes the view for the read text and tells the frame: the view is laid out whole, shown, and has the focus. */
    public void showDocument(String text) {
        Context context = g.hostActivity();
        if (l != null) {
            l.find.text = text;
        }
        if (e == 1) {
            view = new Spreadsheet(context, this, text);
        } else if (e == 2) {
            view = new Presentation(context, this, text);
        } else {
            view = new Word(context, this, text);
        }
        g.onFinished();
        g.notifyCompletion();
        g.onFocusChanged(true);
    }

    public void dispose() {
        disposed = true;
        if (i != null) {
            i.abortReader();
        }
        if (k != null) {
            k.removeCallbacksAndMessages(null);
        }
        view = null;
        g = null;
    }
}

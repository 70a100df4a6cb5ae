// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the control of the open document's view.
package lib.android.wps.system;

import android.view.View;

public class f_2 implements DocumentControl {
    public final n_2 main;
    public final h find = new h();

    public f_2(n_2 main) {
        this.main = main;
    }

    public View getView() {
        return main.getView();
    }

    @Override
    public i_2 getFrame() {
        return main.g;
    }

    @Override
    public p_2 getServices() {
        return main.m;
    }

    /** The engine's system kit (its toolkit). */
    public p_2 getToolkit() {
        return main.m;
    }

    /** The engine's system kit. */
    public p_2 c() {
        return main.m;
    }

    @Override
    public int getViewMode() {
        View view = getView();
        return view instanceof lib.android.wps.wp.control.Word ? ((lib.android.wps.wp.control.Word) view).viewMode : 0;
    }

    /** 536870917: the zoom of the Word view; 536870918: its fit zoom. */
    @Override
    public Object getActionValue(int action) {
        View view = getView();
        if (view instanceof lib.android.wps.wp.control.Word) {
            lib.android.wps.wp.control.Word word = (lib.android.wps.wp.control.Word) view;
            if (action == 536870917) {
                return word.getZoom();
            }
            if (action == 536870918) {
                return word.getFitZoom();
            }
        }
        return null;
    }

    public h h() {
        return find;
    }

    public void f(int action, Object value) {
        handleAction(action, value);
    }

    @Override
    public void handleAction(int action, Object value) {
        View view = getView();
        if (view != null) {
            view.postInvalidate();
        }
    }

    public void refresh() {
        handleAction(0, null);
    }
}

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

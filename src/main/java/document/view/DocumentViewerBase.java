package document.view;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.cache.DataDecoder;
import app.config.AppConfig;

import lib.android.wps.fc.doc.TXTKit;
import lib.android.wps.pg.control.Presentation;
import lib.android.wps.system.a_2;
import lib.android.wps.system.beans.pagelist.APageListItem;
import lib.android.wps.system.beans.pagelist.APageListView;
import lib.android.wps.system.e_2;
import lib.android.wps.system.f_2;
import lib.android.wps.system.i_2;
import lib.android.wps.system.j_2;
import lib.android.wps.system.k_2;
import lib.android.wps.system.l_2;
import lib.android.wps.system.n_2;
import lib.android.wps.system.p_2;
import lib.android.wps.wp.control.Word;

public abstract class DocumentViewerBase implements i_2 {

    public String documentPath;
    public n_2 controller;

    public abstract void onError(int errorId, Throwable t);

    public DocumentViewerBase() {
        this(null);
    }

    /** host: the activity of a subclass whose hostActivity() reads a field that is set only after this constructor. */
    public DocumentViewerBase(android.app.Activity host) {
        n_2 c = new n_2();
        c.e = -1;
        c.g = this;
        a_2 handler = new a_2();
        handler.a = c;
        c.n = handler;
        Thread.setDefaultUncaughtExceptionHandler(handler);
        p_2 dl = new p_2();
        dl.i = c;
        c.m = dl;
        new k_2(c);
        c.k = new l_2(c, Looper.getMainLooper());
        android.app.Activity activity = host != null ? host : c.g.hostActivity();
        c.j = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
        String spDir = activity.getIntent().getStringExtra("autoTest");
        c.d = spDir != null && spDir.equals("true");
        this.controller = c;
        c.h = new BitmapCache(this);
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onEvent(int i) {
    }

    @Override
    public void onFocusChanged(boolean z) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onUpdate() {
    }

    public final void releaseDocument() {
        n_2 c = this.controller;
        if (c != null) {
            j_2 reader = c.i;
            if (reader != null) {
                reader.abortReader();
            }
            this.controller.dispose();
            this.controller = null;
        }
    }

    public final boolean dispatchCommand(int command, Object value) {
        n_2 controller = this.controller;
        if (controller == null) {
            return true;
        }
        if (command != 20) {
            if (command != 268435458) {
                if (command != 788529152) {
                    return command == 1073741828;
                }
                try {
                    String value2 = ((String) value).trim();
                    if (value2.length() > 0) {
                        this.controller.l.h().c(value2);
                    }
                    return true;
                } catch (Exception e) {
                    this.controller.m.d().a(false, e);
                    return true;
                }
            } else {
                try {
                    f_2 service2 = controller.l;
                    if (service2 != null) {
                        service2.f(268435458, value);
                    }
                    return true;
                } catch (Exception e2) {
                    this.controller.m.d().a(false, e2);
                    return true;
                }
            }
        } else {
            try {
                onFinished();
                return true;
            } catch (Exception e3) {
                this.controller.m.d().a(false, e3);
                return true;
            }
        }
    }

    public final View getDocumentView() {
        View view = this.controller.getView();
        if (view instanceof Presentation) {
            return ((Presentation) view).getView().getView();
        }
        if (!(view instanceof Word)) {
            return view instanceof View ? view : null;
        }
        APageListView pl = ((Word) view).getPrintWord().getListView();
        return pl;
    }

    public final void handlePageItemClick(View currentView, MotionEvent event, byte action) {
        if (action == 3 && (currentView instanceof APageListView)) {
            event.getX();
            event.getY();
            event.getRawX();
            event.getRawY();
            APageListView paginatedListView = (APageListView) currentView;
            if (paginatedListView != null && paginatedListView.z) {
                for (int i = 0; i < paginatedListView.getChildCount(); i++) {
                    View child = paginatedListView.getChildAt(i);
                    if (child instanceof APageListItem) {
                        APageListItem childPage = (APageListItem) child;
                        Rect rect = new Rect();
                        childPage.getGlobalVisibleRect(rect);
                        rect.toString();
                        childPage.getPageIndex();
                        if (rect.contains((int) event.getRawX(), (int) event.getRawY()) && paginatedListView.getOnItemClickListener() != null) {
                            paginatedListView.getOnItemClickListener().onItemClick(paginatedListView, childPage, childPage.getPageIndex(), paginatedListView.getId());
                        }
                    }
                }
            }
        }
    }

    public final void openFile(String path) {
        n_2 controller = this.controller;
        DataDecoder.instance.cache.clear();
        controller.f = path;
        String lowerName = path.toLowerCase();
        AppConfig.timeoutMs = 30000;
        if (!lowerName.endsWith(".doc") && !lowerName.endsWith(".docx") && !lowerName.endsWith(".txt") && !lowerName.endsWith(".dot") && !lowerName.endsWith(".dotx") && !lowerName.endsWith(".dotm")) {
            if (!lowerName.endsWith(".xls") && !lowerName.endsWith(".xlsx") && !lowerName.endsWith(".xlt") && !lowerName.endsWith(".xltx") && !lowerName.endsWith(".xltm") && !lowerName.endsWith(".xlsm")) {
                if (!lowerName.endsWith(".ppt") && !lowerName.endsWith(".pptx") && !lowerName.endsWith(".pot") && !lowerName.endsWith(".pptm") && !lowerName.endsWith(".potx") && !lowerName.endsWith(".potm") && !lowerName.endsWith(".pps") && !lowerName.endsWith(".ppsm") && !lowerName.endsWith(".ppsx")) {
                    if (lowerName.endsWith(".pdf")) {
                        controller.e = 3;
                    } else {
                        controller.e = 0;
                    }
                } else {
                    controller.e = 2;
                }
            } else {
                controller.e = 1;
                AppConfig.timeoutMs = 50000;
            }
        } else {
            controller.e = 0;
        }
        String lowerName2 = lowerName.toLowerCase();
        boolean isSupported = false;
        if (lowerName2.indexOf(46) > 0 && (lowerName2.endsWith(".doc") || lowerName2.endsWith(".docx") || lowerName2.endsWith(".xls") || lowerName2.endsWith(".xlsx") || lowerName2.endsWith(".ppt") || lowerName2.endsWith(".pptx") || lowerName2.endsWith(".txt") || lowerName2.endsWith(".dot") || lowerName2.endsWith(".dotx") || lowerName2.endsWith(".dotm") || lowerName2.endsWith(".xlt") || lowerName2.endsWith(".xltx") || lowerName2.endsWith(".xltm") || lowerName2.endsWith(".xlsm") || lowerName2.endsWith(".pot") || lowerName2.endsWith(".pptm") || lowerName2.endsWith(".potx") || lowerName2.endsWith(".potm") || lowerName2.endsWith(".pdf") || lowerName2.endsWith(".pps") || lowerName2.endsWith(".ppsm") || lowerName2.endsWith(".ppsx"))) {
            isSupported = true;
        }
        // supported non-text documents are read on a background thread, everything else as plain text
        if (!lowerName.endsWith(".txt") && isSupported) {
            e_2 readerThread = new e_2(controller, controller.k, path, null);
            readerThread.start();
        } else {
            TXTKit.instance().readText(controller, controller.k, path);
        }
    }
}

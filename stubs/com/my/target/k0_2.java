// Stand-in for com.my.target.k0_2 of the myTarget SDK, which no registry serves: an MRAID ad presenter; no ad shows, so it holds only what its listeners read.
package com.my.target;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

public class k0_2 {
    /** The ad's data shown in the default state. */
    public Object i;
    /** The expanded ad view while one is open. */
    public CloseableLayout n;
    public Listener k;

    /** Shows the ad's data in the default view. */
    public void b(Object data) {
    }

    /** Tells the ad's page its new state. */
    public void f(String state) {
    }

    /** Hears that the expanded view was closed. */
    public static class d_2 {
        public k0_2 this$0;
    }

    /** Hears the result of an MRAID call made from a dialog. */
    public static class c_2 {
        public Bridge a;
        public Dialog d;
    }

    /** The ad page's side of an MRAID call. */
    public static class Bridge {
        public void k(String result) {
        }

        public void f(String command, String message) {
        }
    }

    /** The view that holds an expanded ad and its close button. */
    public static class CloseableLayout extends FrameLayout {
        public CloseableLayout(Context context) {
            super(context);
        }

        public void setOnCloseListener(Object listener) {
        }
    }

    /** What the presenter tells about its ad; a.l is the ad engine it drives. */
    public static class Listener {
        public Holder a;
    }

    public static class Holder {
        public EngineRef l;
    }

    public static class EngineRef {
        public Engine a;
    }

    public static class Engine {
        public State c;

        /** Resumes the engine's refresh; no ad refreshes. */
        public void f() {
        }
    }

    public static class State {
        /** The ad is expanded. */
        public boolean f;

        /** Whether the engine may go on refreshing. */
        public boolean a() {
            return false;
        }
    }
}

// Stand-in for com.my.target.g_2 of the myTarget SDK, which no registry serves: the AdChoices options list; it holds no options.
package com.my.target;

import java.lang.ref.WeakReference;

import android.view.View;

public class g_2 {
    /** The listener told of a click on an option, held weakly. */
    public WeakReference<Object> f = new WeakReference<>(null);

    /** Told which option row was clicked. */
    public interface a_2 {
        void a(int position, View view);
    }
}

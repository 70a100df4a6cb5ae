// Stand-in for an InMobi SDK internal (the native ad's view binder), which no registry serves: no ad ever loads, so its calls do nothing.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class A2_2 {

    public static void a(A2_2 ad, View view) {
    }

    public static void a(A2_2 ad, ViewGroup parent, Bf listener) {
    }
}

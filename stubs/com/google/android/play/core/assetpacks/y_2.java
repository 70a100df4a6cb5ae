// Stand-in for Play asset-delivery internal y_2, which no registry serves: the task whose step f() runs when a call succeeds.
package com.google.android.play.core.assetpacks;

public interface y_2 {
    void f();
}

/*
 * apply reads the system-bar and display-cutout insets together and gives each edge strip the
 * thickness of its own side, with -1 (MATCH_PARENT) along the other axis. The same four values
 * become the content's margins, so the content sits inside the strips. It is meant to be called
 * with each new set of insets.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.my.target.common.MyTargetActivity;

/**
 * Sizes the edge strips of a MyTargetActivity's bars layout to the system bars, and keeps the
 * content clear of them (API 30+).
 */
public final class PaidEventListener {
    public final MyTargetActivity.EdgeBarsLayout barsLayout;
    public final FrameLayout content;

    public PaidEventListener(MyTargetActivity.EdgeBarsLayout barsLayout, FrameLayout content) {
        this.barsLayout = barsLayout;
        this.content = content;
    }

    public void apply(WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        setSize(barsLayout.topBar, -1, bars.top);
        setSize(barsLayout.bottomBar, -1, bars.bottom);
        setSize(barsLayout.leftBar, bars.left, -1);
        setSize(barsLayout.rightBar, bars.right, -1);
        // The cast assumes the content's layout params carry margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        if (params != null) {
            params.setMargins(bars.left, bars.top, bars.right, bars.bottom);
            content.setLayoutParams(params);
        }
    }

    /**
     * A bar with no layout params yet is left unchanged.
     */
    private static void setSize(View bar, int width, int height) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            bar.setLayoutParams(params);
        }
    }
}

package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightLimiter implements Runnable{
    public final View view;
    public final int maxHeight;

    public ViewHeightLimiter(int maxHeight, View view) {
        this.view = view;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void run() {
        View view = this.view;
        int height = view.getHeight();
        int maxHeight = this.maxHeight;
        if (height > maxHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = maxHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }
}

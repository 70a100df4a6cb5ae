package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightClampTask implements Runnable {
    public final View adView;
    public final int maxHeightPx;

    public ViewHeightClampTask(int maxHeightPx, View adView) {
        this.adView = adView;
        this.maxHeightPx = maxHeightPx;
    }

    @Override
    public final void run() {
        if (adView.getHeight() > maxHeightPx) {
            ViewGroup.LayoutParams lp = adView.getLayoutParams();
            if (lp != null) {
                lp.height = maxHeightPx;
                adView.setLayoutParams(lp);
            }
        }
    }
}

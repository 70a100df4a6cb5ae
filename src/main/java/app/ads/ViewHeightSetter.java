package app.ads;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightSetter implements Runnable {
    public final View adView;
    public final int maxHeightPx;

    public ViewHeightSetter(int maxHeightPx, View adView) {
        this.adView = adView;
        this.maxHeightPx = maxHeightPx;
    }

    @Override
    public final void run() {
        if (adView.getHeight() > maxHeightPx) {
            ViewGroup.LayoutParams lp = adView.getLayoutParams();
            lp.height = maxHeightPx;
            adView.setLayoutParams(lp);
        }
    }
}

package app.adview;

import android.view.View;

/** Gets the clicks on an ad view: action 2 for the overlay's own button, 1 for the rest of the view. */
public interface AdViewClickHandler {
    void onAdClick(int action, View view);
}

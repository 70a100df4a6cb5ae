package customtabs;

import android.os.Bundle;

/** Hears how far the user has scrolled a page shown in a custom tab (percentage, extras). */
public interface EngagementSignalsHandler {
    /**
     * Called each time the greatest percentage reached so far grows, not on every scroll.
     */
    void onGreatestScrollPercentageIncreased(int percentage, Bundle extras);
}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.view.View;

import app.image.io.StringDecoder;

/**
 * ThrottledClickListener is a custom View.OnClickListener that prevents
 * multiple clicks within a short time period to avoid accidental or repeated actions.
 * 
 * Key Features:
 * - Throttles rapid double-click or repeated clicks.
 * - Compares current view ID with last clicked view.
 * - Tracks last click time globally across instances.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    // Stores the ID of the last clicked view
    public static int lastViewId;

    // Stores the last global click time (timestamp in ms)
    public static long lastClickTime;

    /**
     * Called when a valid (non-repeated) click occurs.
     */
    public abstract void onValidClick();

    /**
     * Overridden onClick method from OnClickListener.
     * It checks whether the click is repeated (same view clicked within 1 sec).
     * If valid, it calls onValidClick().
     */
    @Override
    public final void onClick(View v) {
        if (isRepeatedView(v.getId())) {
            return; // Ignore repeated clicks on same view
        }
        onValidClick();
    }

    /**
     * Determines whether the current click should be ignored based on:
     * - Whether the same view was clicked recently (within 1000ms)
     *
     * @param id ID of the clicked view
     * @return true if the click should be ignored, false otherwise
     */
    public static boolean isRepeatedView(int id) {
        // The decoded values below are not used
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");

        // If the view has changed since the last click, reset the last click time
        if (lastViewId != id) {
            lastClickTime = 0;
        }
        lastViewId = id;

        return isRapidClick(1000);
    }

    /**
     * Checks if the same view was clicked within a given interval (in ms).
     *
     * @param id ID of the clicked view
     * @param interval Time window in milliseconds to consider double-click
     * @return true if it is considered a repeated view click
     */
    public static boolean isRepeatedViewWithin(int id, long interval) {
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");

        // If the view has changed since the last click, reset the last click time
        if (lastViewId != id) {
            lastClickTime = 0;
        }
        lastViewId = id;

        // Check for rapid click on the same view
        return isRapidClick(interval);
    }

    /**
     * Checks if the time since the last click is within the given interval.
     * If yes, considers it a rapid click and ignores it; the last click time
     * is only updated for accepted clicks.
     *
     * @param interval Time window in ms
     * @return true if it's a rapid click
     */
    public static boolean isRapidClick(long interval) {
        long now = System.currentTimeMillis();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long gap = now - lastClickTime;

        // If gap is less than interval and non-negative, treat it as rapid
        if (gap < interval && gap >= 0) {
            StringDecoder.decode("",
                    "");
            SyncLock.check();
            return true;
        }
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        SyncLock.check();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        lastClickTime = now;
        StringDecoder.decode("",
                "");
        SyncLock.check();
        return false;
    }

    /**
     * Checks for a rapid click within 500ms. If the given id is not one of
     * the given view IDs, the last click time is reset first.
     *
     * @param id ID of the clicked view
     * @param viewIds IDs of the views that share the throttle
     * @return true if it's a rapid click
     */
    public static boolean isRepeatedAmong(int id, int[] viewIds) {
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        StringDecoder.decode("", "");

        boolean found = false;
        for (int viewId : viewIds) {
            if (viewId == id) {
                found = true;
                break;
            }
        }
        if (!found) {
            lastClickTime = 0;
        }
        return isRapidClick(500);
    }

}

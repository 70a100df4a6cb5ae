package rating;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;

/** The star row of a rating prompt: its star views, the chosen star (-1 while none is) and whether the row changed. */
public final class StarCheckHolder {
    public ArrayList<StarCheckView> views;
    public int selectedIndex = -1;
    public boolean dirty;

    /** Checks (or unchecks) the stars from index from to index to, both included. */
    public void selectRange(int from, int to, boolean checked) {
        // Indexes past the end of the list are cut off, and a from below 0 throws. A from above to
        // touches nothing, and null slots are skipped.
        for (int i = from; i <= to && i < views.size(); i++) {
            StarCheckView view = views.get(i);
            if (view != null) {
                view.setCheck(checked);
            }
        }
    }
}

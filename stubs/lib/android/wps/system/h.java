// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: text search in the open document.
package lib.android.wps.system;

public class h implements ValueProvider {
    public String text = "";
    public String query;
    public int lastIndex = -1;
    public volatile boolean stopped;

    /** Finds the first match of the query; true when there is one. */
    public boolean c(String query) {
        this.query = query;
        this.stopped = false;
        this.lastIndex = query == null || query.isEmpty() ? -1 : text.toLowerCase().indexOf(query.toLowerCase());
        return lastIndex >= 0;
    }

    /** Finds the next match after the current one; true when there is one. */
    public boolean findNext() {
        if (stopped || query == null || query.isEmpty()) {
            return false;
        }
        int next = text.toLowerCase().indexOf(query.toLowerCase(), lastIndex + 1);
        if (next < 0) {
            return false;
        }
        lastIndex = next;
        return true;
    }

    /** Finds the match before the current one; true when there is one. */
    public boolean findPrevious() {
        if (stopped || query == null || query.isEmpty() || lastIndex <= 0) {
            return false;
        }
        int prev = text.toLowerCase().lastIndexOf(query.toLowerCase(), lastIndex - 1);
        if (prev < 0) {
            return false;
        }
        lastIndex = prev;
        return true;
    }

    /** The backward search, as the viewer's search task asks for it. */
    @Override
    public Object provide() {
        return findPrevious();
    }

    public void stopSearch() {
        stopped = true;
    }

    /** Forgets the current match, so nothing is marked any more. */
    public void clearHighlight() {
        lastIndex = -1;
    }
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: text search in the open document.
package lib.android.wps.system;

public class h {
    public String text = "";
    public String query;
    public int lastIndex = -1;

    /** Finds the first match of the query; true when there is one. */
    public boolean c(String query) {
        this.query = query;
        this.lastIndex = query == null || query.isEmpty() ? -1 : text.toLowerCase().indexOf(query.toLowerCase());
        return lastIndex >= 0;
    }
}

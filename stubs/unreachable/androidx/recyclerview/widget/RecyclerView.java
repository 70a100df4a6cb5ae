// Stand-in for androidx.recyclerview.widget.RecyclerView of androidx.recyclerview, whose served version hides the member the app calls (the package-private exception label), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.recyclerview.widget;

public class RecyclerView {
    /** A label naming this view, for exception messages. */
    public String A() {
        // androidx's label also names the adapter, layout manager and context; this gives only
        // toString().
        return " " + toString();
    }
}

// Stand-in for androidx.fragment.app.FragmentManager of androidx.fragment, which is public in the served jar but hides the member (mFragmentStore is private there), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.fragment.app;

public class FragmentManager {
    /** The store of this manager's active fragments. */
    public final FragmentStore mFragmentStore = new FragmentStore();
}

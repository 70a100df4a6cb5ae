// Stand-in for androidx.fragment.app.Fragment of androidx.fragment, which is public in the served jar but hides the members (mWho, mAdded, mChildFragmentManager and mRetainInstanceChangedWhileDetached are package-private there), so the app cannot reach them; nothing in the app creates it.
package unreachable.androidx.fragment.app;

public class Fragment {
    /** The fragment's unique id inside its manager. */
    public String mWho;
    /** Set while the fragment is in its manager's added list. */
    public boolean mAdded;
    /** The manager of this fragment's children. */
    public FragmentManager mChildFragmentManager;
    /** Set when setRetainInstance changed while the fragment was detached. */
    public boolean mRetainInstanceChangedWhileDetached;
    private boolean retainInstance;

    public final boolean getRetainInstance() {
        return retainInstance;
    }
}

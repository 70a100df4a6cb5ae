// Stand-in for androidx.fragment.app.FragmentStateManager of androidx.fragment, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.fragment.app;


public class FragmentStateManager {
    /** The fragment whose state this manager moves. */
    public Fragment mFragment;
}

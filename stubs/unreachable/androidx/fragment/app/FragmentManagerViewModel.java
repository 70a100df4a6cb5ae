// Stand-in for androidx.fragment.app.FragmentManagerViewModel of androidx.fragment, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.fragment.app;


import java.util.LinkedHashSet;

public class FragmentManagerViewModel {
    private final LinkedHashSet<Fragment> retainedFragments = new LinkedHashSet<>();

    /** Keeps the fragment over configuration changes. */
    public void addRetainedFragment(Fragment fragment) {
        // Unlike androidx, which ignores this call once state is saved, this always adds the
        // fragment.
        retainedFragments.add(fragment);
    }

    /** Stops keeping the fragment. */
    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment);
    }
}

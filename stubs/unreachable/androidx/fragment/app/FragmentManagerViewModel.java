// Stand-in for androidx.fragment.app.FragmentManagerViewModel of androidx.fragment, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.fragment.app;

import androidx.fragment.app.Fragment;

import java.util.HashSet;

public final class FragmentManagerViewModel {
    /** The fragments kept across configuration changes. */
    public final HashSet<Fragment> retainedFragments = new HashSet<>();

    public void addRetainedFragment(Fragment fragment) {
        retainedFragments.add(fragment);
    }

    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment);
    }
}

// Stand-in for androidx.fragment.app.FragmentStore of androidx.fragment, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    private final HashMap<String, Fragment> active = new HashMap<>();

    /** The active fragment with this id, or null when there is none. */
    public Fragment findActiveFragment(String who) {
        return active.get(who);
    }
}

// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its java.util.Arrays port (a = asList into a list that may grow).
package lib.android.wps.java.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Arrays {
    private Arrays() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... items) {
        List<T> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        return list;
    }
}

// Stand-in for com.my.target.L_2 of the myTarget SDK, which no registry serves: the metrics of a metric message; the stand-in collects none, so the message it builds is empty.
package com.my.target;

import java.util.HashMap;

public class L_2 {
    /** Values sent as top-level keys. */
    public final HashMap<String, Object> a = new HashMap<>();
    /** Events sent as type/value objects. */
    public final HashMap<String, Object> b = new HashMap<>();
}

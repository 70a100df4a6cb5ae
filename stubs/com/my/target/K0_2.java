// Stand-in for a myTarget SDK internal, which no registry serves: a native ad's click provider; no ad ever loads, so it holds only its click handler.
package com.my.target;

public class K0_2 {
    public final k_2.a_2 a = new k_2.a_2();
}

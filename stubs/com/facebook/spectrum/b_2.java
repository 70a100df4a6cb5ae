// Stand-in for Spectrum internal b_2, which the served spectrum-core lacks: only the nested listener type that callers name.
package com.facebook.spectrum;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 {
    }
}

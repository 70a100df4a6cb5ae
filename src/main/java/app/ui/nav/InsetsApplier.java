package app.ui.nav;

import Q4.l_2;

import T.F_2;
import T.O_2;

import android.view.View;

public final class InsetsApplier implements l_2.b_2 {
    @Override
    public final O_2 a(View view, O_2 insets, l_2.c_2 padding) {
        padding.b += insets.d();
        padding.d += insets.a();
        boolean isRtl = F_2.e_2.d(view) == 1;
        int left = insets.b();
        int right = insets.c();
        padding.a += isRtl ? right : left;
        F_2.e_2.k(view, padding.a, padding.b, padding.c, padding.d);
        return insets;
    }
}

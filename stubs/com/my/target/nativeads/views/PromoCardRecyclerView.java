// Stand-in for myTarget's com.my.target.nativeads.views.PromoCardRecyclerView, which no registry serves: the promo-card list of a native ad; no ad ever shows, so its card clicks do nothing.
package com.my.target.nativeads.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PromoCardRecyclerView extends RecyclerView {
    /** Whether the list is scrolled to its end (G0) and to its start (F0). */
    public boolean G0;
    public boolean F0;

    public PromoCardRecyclerView(Context context) {
        super(context);
    }

    /** The click handler of the cards; the stand-in has no ad. */
    public static class a_2 {
        public void a(View view) {
        }

        public void b(View view) {
        }
    }
}

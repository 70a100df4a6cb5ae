package app.promo;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.nativeads.views.PromoCardRecyclerView;

public final class PromoCardScrollListener extends RecyclerView.OnScrollListener {
    public final PromoCardRecyclerView recyclerView;

    public PromoCardScrollListener(PromoCardRecyclerView promoCardRecyclerView) {
        this.recyclerView = promoCardRecyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        PromoCardRecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.G0 = !recyclerView2.canScrollHorizontally(1);
        recyclerView2.F0 = true ^ recyclerView2.canScrollHorizontally(-1);
    }
}

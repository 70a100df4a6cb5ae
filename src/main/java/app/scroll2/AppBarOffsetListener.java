package app.scroll2;

import app.scroll.ScrollTranslator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollTranslator behavior;

    public AppBarOffsetListener(ScrollTranslator scrollTranslator) {
        this.behavior = scrollTranslator;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offsetY) {
        boolean allowDownward = offsetY >= 0;
        boolean allowUpward = appBarLayout.getTotalScrollRange() + offsetY <= 0;
        ScrollTranslator scrollTranslator = this.behavior;
        scrollTranslator.allowDownward = allowDownward;
        scrollTranslator.allowUpward = allowUpward;
    }
}

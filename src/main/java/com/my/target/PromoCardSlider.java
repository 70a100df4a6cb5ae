/*
 * Defines a card carousel. Callers register a listener for card binding, visible-card changes and
 * clicks, save and restore its state as a Parcelable, query which cards are visible, and dispose
 * of it.
 */
package com.my.target;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

public interface PromoCardSlider {
    void setPromoCardSliderListener(PromoCardSlider.PromoCardSliderListener listener);

    Parcelable getState();

    void restoreState(Parcelable state);

    void dispose();

    int[] getVisibleCardNumbers();

    interface PromoCardSliderListener {
        void onCardViewBound(View cardView, int position, int count);

        void onVisibleCardsChanged(int[] cardNumbers, Context context);

        void onCardClicked(int position, Context context);
    }
}

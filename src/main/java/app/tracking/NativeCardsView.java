/*
 * Contract for a view that can be shown, hidden and filled with cards.
 */
package app.tracking;

import android.view.View;

import java.util.List;

public interface NativeCardsView extends com.my.target.r_2 {
    void setVisibility(int i);

    View getView();

    void setupCards(List list);
}

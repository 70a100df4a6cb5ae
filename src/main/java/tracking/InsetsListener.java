package tracking;

import android.view.View;
import android.view.WindowInsets;

import listeners.PaidEventListener;

/** Hands each new set of window insets to its PaidEventListener and passes the insets on. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final PaidEventListener listener;

    public InsetsListener(PaidEventListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        listener.apply(insets);
        // The insets go back untouched, not consumed, so child views still receive them.
        return insets;
    }
}

package app.listener;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MainTabFragment owner;

    public PopupDismissListener(MainTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.setWindowAlpha(1.0f);
    }
}

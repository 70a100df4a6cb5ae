package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.Animator;
import android.view.View;

public final class PopupAnimatorListener implements Animator.AnimatorListener {
    public final FolderPopupWindow popup;

    @Override
    public final void onAnimationEnd(Animator animator) {
        FolderPopupWindow popup = this.popup;
        popup.anchorView.setVisibility(View.GONE);
        FolderPopupWindow.finishDismissEnd(popup);
        popup.dismissing = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        FolderPopupWindow popup = this.popup;
        popup.anchorView.setVisibility(View.GONE);
        FolderPopupWindow.finishDismissCancel(popup);
        popup.dismissing = false;
    }

    public PopupAnimatorListener(FolderPopupWindow popup) {
        this.popup = popup;
    }
}

package app.task;

import android.view.View;

public final class HideViewListener implements FeedbackAdapter.SelectionListener {
    public final InputActivity owner;

    public HideViewListener(InputActivity inputActivity) {
        this.owner = inputActivity;
    }

    @Override
    public final void onReasonClick(FeedbackOption selectedValue) {
        View mLayoutCsFeedbackTitle = this.owner.feedbackTitleLayout;
        if (mLayoutCsFeedbackTitle != null) {
            mLayoutCsFeedbackTitle.setVisibility(View.GONE);
        }
        this.owner.onFeedbackSelectionChanged();
    }
}

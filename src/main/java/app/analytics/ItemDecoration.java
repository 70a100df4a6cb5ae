package app.analytics;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ItemDecoration extends RecyclerView.ItemDecoration {
    public ColorDrawable divider;
    public int dividerHeight;
    public int dividerWidth;

    public static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public static boolean isLastInSpanGroup(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int remainCount = childCount % spanCount;
            int compareCount = remainCount == 0 ? childCount - spanCount : childCount - remainCount;
            return position >= compareCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == 1) {
                int remainCount = childCount % spanCount;
                int compareCount = remainCount == 0 ? childCount - spanCount : childCount - remainCount;
                return position >= compareCount;
            } else {
                return (position + 1) % spanCount == 0;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutParams para = (RecyclerView.LayoutParams) child.getLayoutParams();
        int position = para.getViewLayoutPosition();

        if (position < 0) {
            return;
        }

        int column = position % spanCount;
        int left = dividerWidth * column / spanCount;
        int right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        int bottom;
        
        if (isLastInSpanGroup(parent, position, spanCount, childCount)) {
            bottom = 0;
        } else {
            bottom = dividerHeight;
        }
        
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);

            if (isLastInSpanGroup(parent, parent.getChildLayoutPosition(child), getSpanCount(parent), parent.getAdapter().getItemCount())) {
                continue;
            }

            RecyclerView.LayoutParams para = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - para.leftMargin;
            int right = child.getRight() + para.rightMargin;
            int top = child.getBottom() + para.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        int childCountAgain = parent.getChildCount();

        for (int i = 0; i < childCountAgain; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

            if ((parent.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(parent) == 0) {
                continue;
            }

            int top = child.getTop() - p.topMargin;
            int bottom = child.getBottom() + p.bottomMargin + dividerHeight;
            int left = child.getRight() + p.rightMargin;
            int right = left + dividerWidth;

            if (i == childCountAgain - 1) {
                right -= dividerWidth;
            }

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }
}

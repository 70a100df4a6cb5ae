package app.promo;

import android.view.View;

import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.z_2;

import com.my.target.nativeads.views.PromoCardRecyclerView;

public final class PromoCardSnapHelper extends SnapHelper {
    public final int itemSpacing;
    public x_2 layoutHelper;
    public final PromoCardRecyclerView recyclerView;

    public PromoCardSnapHelper(int i, PromoCardRecyclerView promoCardRecyclerView) {
        this.itemSpacing = i;
        this.recyclerView = promoCardRecyclerView;
    }

    public final int distanceToSnapPosition(RecyclerView.LayoutManager layoutManager, View view, z_2 helper) {
        int e = helper.e(view);
        int k = helper.k();
        int childCenter = (helper.c(view) / 2) + e;
        int parentCenter = (helper.l() / 2) + k;
        int distance = childCenter - parentCenter;
        int position = layoutManager.getPosition(view);
        int spacing = this.itemSpacing;
        if (position == 0) {
            return distance - (spacing / 2);
        }
        return layoutManager.getItemCount() - 1 == layoutManager.getPosition(view) ? (spacing / 2) + distance : distance;
    }

    public final z_2 getOrCreateHelper(RecyclerView.LayoutManager layoutManager) {
        z_2 helper = this.layoutHelper;
        if (helper == null || helper.a != layoutManager) {
            this.layoutHelper = new x_2(layoutManager);
        }
        return this.layoutHelper;
    }

    @Override // androidx.recyclerview.widget.G_2
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            z_2 helper = getOrCreateHelper(layoutManager);

            out[0] = distanceToSnapPosition(layoutManager, targetView, helper);
        }

        return out;
    }

    @Override // androidx.recyclerview.widget.G_2
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.getChildCount() == 0) {
            return null;
        }

        PromoCardRecyclerView rv = this.recyclerView;
        if (rv.F0) return layoutManager.getChildAt(0);
        if (rv.G0) return layoutManager.getChildAt(layoutManager.getChildCount() - 1);

        z_2 helper = getOrCreateHelper(layoutManager);

        int childCount = layoutManager.getChildCount();
        int center = helper.l();
        int left = layoutManager.getPaddingLeft();
        int half = center / 2 + left;
        int len = half + 1;

        View closestChild = null;
        int closestDistance = Integer.MAX_VALUE;

        for (int c = 0; c < childCount; c++) {
            View child = layoutManager.getChildAt(c);
            int e = helper.e(child);
            int widthHalf = (helper.c(child) / 2) + e - len;
            int distance = Math.abs(widthHalf);

            if (distance < closestDistance) {
                closestChild = child;
                closestDistance = distance;
            }
        }

        return closestChild;
    }

    @Override // androidx.recyclerview.widget.G_2
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) return -1;

        z_2 helper = getOrCreateHelper(layoutManager);

        int childCount = layoutManager.getChildCount();
        int closestDistanceNegative = Integer.MIN_VALUE;
        int closestDistancePositive = Integer.MAX_VALUE;

        View closestViewNegative = null;
        View closestViewPositive = null;

        for (int c = 0; c < childCount; c++) {
            View child = layoutManager.getChildAt(c);
            if (child != null) {

                int distance = this.distanceToSnapPosition(layoutManager, child, helper);

                if (distance <= 0 && distance > closestDistanceNegative) {
                    closestDistanceNegative = distance;
                    closestViewNegative = child;
                }

                if (distance >= 0 && distance < closestDistancePositive) {
                    closestDistancePositive = distance;
                    closestViewPositive = child;
                }
            }
        }

        boolean goForward;

        if (layoutManager.canScrollHorizontally()) {
            goForward = velocityX > 0;
        } else {
            goForward = velocityY > 0;
        }

        View targetView = null;

        if (goForward && closestViewPositive != null) {
            return layoutManager.getPosition(closestViewPositive);
        }

        if (!goForward && closestViewNegative != null) {
            return layoutManager.getPosition(closestViewNegative);
        }

        if (goForward) {
            targetView = closestViewNegative;
        } else {
            targetView = closestViewPositive;
        }

        if (targetView == null) return -1;

        int targetPosition = layoutManager.getPosition(targetView);
        int offset;

        if (goForward) {
            offset = 1;
        } else {
            offset = -1;
        }

        int result = targetPosition + offset;
        if (result < 0 || result >= itemCount) {
            return -1;
        }

        return result;
    }
}

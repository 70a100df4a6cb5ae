package app.scroll;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class ScrollTranslator implements ValueAnimator.AnimatorUpdateListener {
    public boolean allowDownward;
    public boolean allowUpward;
    public final View rootView;
    public int pendingOffset;
    public View targetView;
    public final SimpleBoundaryDecider flingHelper;
    public View headerView;
    public View scrollTarget;
    public View footerView;

    public ScrollTranslator(View view){
        this.pendingOffset = 0;
        this.allowDownward = true;
        this.allowUpward = true;
        this.flingHelper = new SimpleBoundaryDecider();
        this.scrollTarget = view;
        this.rootView = view;
        this.targetView = view;
    }

    public static View findScrollChild(View view, PointF pointF, View nullObj) {
        if (view instanceof ViewGroup) {
            PointF offset = new PointF();
            ViewGroup viewGroup = (ViewGroup)view;
            for(int childCount = viewGroup.getChildCount(); childCount > 0; --childCount) {
                View child = viewGroup.getChildAt(childCount - 1);
                if(SmartUtil.isTransformedTouchPointInView(viewGroup, child, pointF.x, pointF.y, offset)) {
                    if((child instanceof ViewPager) || !SmartUtil.isContentView(child)) {
                        pointF.offset(offset.x, offset.y);
                        child = ScrollTranslator.findScrollChild(child, pointF, nullObj);
                        pointF.offset(-offset.x, -offset.y);
                    }

                    return child;
                }
            }
        }

        return nullObj;
    }

    public final boolean canFlingUp() {
        return this.allowUpward && SmartUtil.canLoadMore(this.targetView, this.flingHelper.mActionEvent, this.flingHelper.mEnableLoadMoreWhenContentNotFull);
    }

    public final boolean canFlingDown() {
        return this.allowDownward && SmartUtil.canRefresh(this.targetView, this.flingHelper.mActionEvent);
    }

    public final void applyTranslation(int translation, int headerId, int footerId) {
        boolean translate = false;

        View header = headerId != -1 ? this.rootView.findViewById(headerId) : null;
        if(header != null) {
            if(translation > 0) {
                header.setTranslationY(((float)translation));
                translate = true;
            }
            else if(header.getTranslationY() > 0f) {
                header.setTranslationY(0f);
            }
        }

        View footer = footerId != -1 ? this.rootView.findViewById(footerId) : null;
        if(footer != null) {
            if(translation < 0) {
                footer.setTranslationY(((float)translation));
                translate = true;
            }
            else if(footer.getTranslationY() < 0f) {
                footer.setTranslationY(0f);
            }
        }
        if(!translate) {
            this.rootView.setTranslationY(((float)translation));
        }
        else {
            this.rootView.setTranslationY(0f);
        }

        if(this.headerView != null) {
            this.headerView.setTranslationY(((float)Math.max(0, translation)));
        }

        if(this.footerView != null) {
            this.footerView.setTranslationY(((float)Math.min(0, translation)));
        }
    }

    public final ScrollTranslator setPendingOffset(int pendingOffset) {
        if(this.scrollTarget != null && pendingOffset != 0 && (pendingOffset < 0 && this.scrollTarget.canScrollVertically(1) || pendingOffset > 0 && this.scrollTarget.canScrollVertically(-1))) {
            this.pendingOffset = pendingOffset;
            return this;
        }
        return null;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = ((Integer)valueAnimator.getAnimatedValue()).intValue();
        try {
            float f = (value - this.pendingOffset) * this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                AbsListView listView = (AbsListView) view;
                listView.scrollListBy((int) f);
            } else {
                view.scrollBy(0, (int) f);
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }

        this.pendingOffset = value;
    }
}

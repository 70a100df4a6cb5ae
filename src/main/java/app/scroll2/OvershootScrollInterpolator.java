package app.scroll2;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

import u0.Interpolation;

import android.content.res.Resources;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class OvershootScrollInterpolator implements Interpolator {
    public static final float density;
    public static final float normalizer;
    public static final float offset;

    static {
        Resources system = Resources.getSystem();
        DisplayMetrics dm = system.getDisplayMetrics();
        float flingVelocity = dm.density;
        density = flingVelocity;
        normalizer = 1.0f / computeEase(1.0f);
        offset = 1.0f - (computeEase(1.0f) * normalizer);
    }

    public static boolean canScrollDownAt(View view, PointF pointF, boolean z) {
        boolean z2;
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if ((view instanceof ViewGroup) && pointF != null && !isScrollView(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            for (int i = childCount; i > 0; i--) {
                View childAt = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    Object tag = childAt.getTag(R.id.tab_scroll_tag);
                    if (!"fixed".equals(tag) && !"fixed-top".equals(tag)) {
                        pointF.offset(pointF2.x, pointF2.y);
                        boolean zCanScrollDownAt = canScrollDownAt(childAt, pointF, z);
                        pointF.offset(-pointF2.x, -pointF2.y);
                        return zCanScrollDownAt;
                    }
                    return false;
                }
            }
        }
        if (!z && !view.canScrollVertically(-1)) {
            z2 = false;
        } else {
            z2 = true;
        }
        return z2;
    }

    public static boolean canScrollUpAt(View view, PointF pointF) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if ((view instanceof ViewGroup) && pointF != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            for (int i = childCount; i > 0; i--) {
                View childAt = viewGroup.getChildAt(i - 1);
                if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    Object tag = childAt.getTag(R.id.tab_scroll_tag);
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    pointF.offset(pointF2.x, pointF2.y);
                    boolean zCanScrollUpAt = canScrollUpAt(childAt, pointF);
                    pointF.offset(-pointF2.x, -pointF2.y);
                    return zCanScrollUpAt;
                }
            }
        }
        return true;
    }

    public static boolean isScrollView(View view) {
        if (view instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) {
            return false;
        }
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollingView) || (view instanceof WebView) || (view instanceof NestedScrollingChild);
    }

    public static boolean isScrollingHost(View view) {
        if (view instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) {
            return false;
        }
        return isScrollView(view) || (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
    }

    // Maps the point into the child's coordinates; on a hit, outPoint receives the applied offset.
    public static boolean isPointInChild(View view, View view2, float f, float f2, PointF outPoint) {
        if (view2.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {f, f2};
        point[0] = f + (view.getScrollX() - view2.getLeft());
        point[1] = point[1] + (view.getScrollY() - view2.getTop());
        boolean inside = point[0] >= 0.0f && point[1] >= 0.0f && point[0] < ((float) view2.getWidth()) && point[1] < ((float) view2.getHeight());
        if (inside) {
            outPoint.set(point[0] - f, point[1] - f2);
        }
        return inside;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int heightSpec;
        if (p.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    // Viscous-fluid style curve over an input scaled by 8.
    public static float computeEase(float f) {
        float f2 = f * 8.0f;
        if (f2 < 1.0f) {
            return f2 - (1.0f - ((float) Math.exp(-f2)));
        }
        return Interpolation.bezier(1.0f, (float) Math.exp(1.0f - f2), 0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float f) {
        float f2 = normalizer * computeEase(f);
        return f2 > 0.0f ? f2 + offset : f2;
    }
}

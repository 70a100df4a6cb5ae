package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.animation.Interpolators;

import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicator extends unreachable.com.google.android.material.tabs.TabIndicatorInterpolator {
    public SlideTabIndicator() {
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout parent, View startTab, View endTab, float fraction, Drawable indicator) {
        RectF startRect = unreachable.com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(parent, startTab);
        RectF endRect = unreachable.com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(parent, endTab);
        float startRatio;
        float endRatio;
        // The leading edge moves faster than the trailing edge, depending on direction
        if (startRect.left < endRect.left) {
            double angle = (double) fraction * 3.141592653589793D / 2.0D;
            startRatio = (float) (1.0D - Math.cos(angle));
            endRatio = (float) Math.sin(angle);
        } else {
            double angle = (double) fraction * 3.141592653589793D / 2.0D;
            startRatio = (float) Math.sin(angle);
            endRatio = (float) (1.0D - Math.cos(angle));
        }

        int start_l = (int) startRect.left;
        int end_l = (int) endRect.left;
        LinearInterpolator interpolator = Interpolators.linear;
        int newL = start_l + Math.round((float) (end_l - start_l) * startRatio);
        int newT = indicator.getBounds().top;
        int newR = (int) startRect.right + Math.round((float) ((int) endRect.right - (int) startRect.right) * endRatio);
        int newB = indicator.getBounds().bottom;
        indicator.setBounds(newL, newT, newR, newB);
    }
}

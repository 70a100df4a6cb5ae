package ui.listener;

import callback.AnimationCallback;

import panel.AnimatedPanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.StarCheckView;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.owner).currentAnimator = null;
                return;
            case 1:
                super.onAnimationEnd(animator);
                AnimatedPanel animatedPanel = (AnimatedPanel) this.owner;
                AnimatedPanel.endAnimation(animatedPanel);
                ArrayList listeners = animatedPanel.listeners;
                if (!(listeners == null || animatedPanel.cancelled)) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((AnimationCallback) it.next()).onFinished();
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                ((StarCheckView) this.owner).animator = null;
                return;
        }
    }
}

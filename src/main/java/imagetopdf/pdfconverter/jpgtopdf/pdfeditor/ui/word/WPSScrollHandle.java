package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import lib.android.wps.system.beans.pagelist.APageListView;
import scrollhandle.PageNumberClickListener;
import scrollhandle.ScrollHandleListener;
import androidx.core.content.ContextCompat;
import app.image.io.StringDecoder;
import app.listener.DispatchTask;
import viewer.PageView;

public class WPSScrollHandle extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final boolean isRtl;
    public final AppCompatTextView pageNumView;


    public PageView pageView;

    public int pageNum;
    public APageListView listView;
    public boolean alwaysShow;
    public float positionRatio;
    public final int handleHeight;
    public final int handleWidth;
    public final int handlePadding;

    public float dragOffset;

    public final HideRunnable hideRunnable;

    public final Handler handler = new Handler();
    public long lastTouchTime ;
    public float downX;
    public float downY;
    public PageNumberClickListener movePageListener;
    public ScrollHandleListener pageNumScrollListener;
    public boolean isDragging;
    public float scrollRatio;
    public int pageCount;
    public boolean hasScrolled;

    public boolean editModel;

    public WPSScrollHandle(Context context) {
        super(context);

        lastTouchTime = 0;
        downX = 0;
        downY = 0;

        isDragging = false;
        scrollRatio = 0;
        pageCount = 0;
        hasScrolled = false;

        hideRunnable = new HideRunnable();
        editModel = false;
        animating = false;
        isRtl = LocaleManager.isContextRtl(context);

        this.context = context;

        handleHeight = context.getResources().getDimensionPixelSize(2131165826);
        handleWidth = context.getResources().getDimensionPixelSize(2131165870);
        handlePadding = context.getResources().getDimensionPixelSize(2131165726);
        pageNumView = new AppCompatTextView(context);

        setVisibility(INVISIBLE);
    }

    public static void hideHandle(WPSScrollHandle handle) {
        handle.setVisibilityWith3S(false);
    }

    public void setupLayout(PageView pdfView) {
        Drawable background;
        LayoutParams lp;
        int align;
        if (pdfView.isVertical()) {
            if (isRtl) {
                background = ContextCompat.getDrawable(context, 2131230968);
                align = ALIGN_PARENT_LEFT;
            } else {
                background = ContextCompat.getDrawable(context, 2131230969);
                align = ALIGN_PARENT_RIGHT;
            }
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, handleHeight);
            lp.addRule(align);
            lp.setMargins(0, 0, 0, 0);
        } else {
            background = ContextCompat.getDrawable(context, 2131230967);
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, handleHeight);
            pageNumView.setVisibility(INVISIBLE);
        }

        LayoutParams numLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numLp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        if (isRtl) {
            numLp.addRule(ALIGN_PARENT_LEFT, -1);
        } else {
            numLp.addRule(ALIGN_PARENT_RIGHT, -1);
        }
        setBackground(background);
        pageNumView.setTextColor(getResources().getColor(2131099931));
        pageNumView.setMaxLines(1);
        setPadding(handlePadding, 0, handlePadding, 0);
        pageNumView.setFocusable(false);
        pageNumView.setClickable(false);

        addView(pageNumView, numLp);
        setVisibility(View.INVISIBLE);
        pdfView.addView(this, lp);
        this.pageView = pdfView;
        if (!editModel) {
            showIfNeeded();
        }
    }

    public void setScroll(float width) {
        if (Float.isInfinite(width) || Float.isNaN(width)) {
            return;
        }

        boolean aNull = System.currentTimeMillis() - lastTouchTime < 200;

        long lastTime = System.currentTimeMillis();

        if (aNull || lastTime < 200)
            return;
        if (getVisibility() != View.VISIBLE && !editModel) {
            showIfNeeded();
        }
        if (pageView != null && !isDragging) {
            if (pageView.isVertical()) {
                setPosition((float) (pageView.getHeight() - this.handleHeight) * width);
            } else {
                setPosition((pageView.getWidth() - this.handleWidth) * width);
            }
        }
        isDragging = false;
        scrollRatio = width;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @SuppressLint("SetTextI18n")
    public void setPageNum(int pageNum) {
        try {
            this.pageNum = pageNum;

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setEditModel(boolean editModel) {
        this.editModel = editModel;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        try {
            if (!isFullScreen) {
                if (pageView != null && !pageView.isLoading() && !editModel) {
                    showIfNeeded();
                }
            }
            requestLayout();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setIsOnePageCanShow(boolean isOnePageCanShow) {
    }

    public boolean animating;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;


    private void setVisibilityWith3S(boolean visibility) {
        if (animating) return;

        if (visibility) {
            if (getVisibility() == View.VISIBLE) {
                if (fadeOutAnimator == null || (fadeOutAnimator != null && !fadeOutAnimator.isRunning())) {
                    return;
                }
            }

            if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
                return;
            }
        } else {
            if (getVisibility() == View.INVISIBLE) return;

            if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
                return;
            }
        }

        animating = true;

        int duration = 350;

        float startAlpha = 1f;

        if (visibility) {
            startAlpha = 0f;
            if (fadeOutAnimator != null) {
                if (fadeOutAnimator.isRunning()) {
                    fadeOutAnimator.cancel();
                    startAlpha = getAlpha();
                }
            }
            setAlpha(startAlpha);
            setVisibility(VISIBLE);

            fadeInAnimator = ValueAnimator.ofFloat(startAlpha, 1f);
            fadeInAnimator.setInterpolator(new DecelerateInterpolator());
            fadeInAnimator.setDuration(duration);
            fadeInAnimator.addUpdateListener(animation -> {
                if (animation == null) return;

                float alpha = (float) animation.getAnimatedValue();
                setAlpha(alpha);

                if (alpha == 1) {
                    setVisibility(VISIBLE);
                    animating = false;
                }
            });

            fadeInAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setAlpha(1f);
                    animating = false;
                    setVisibility(VISIBLE);

                    fadeInAnimator.removeAllListeners();
                    fadeInAnimator.removeAllUpdateListeners();
                    fadeInAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeInAnimator.start();
        } else {
            if (fadeInAnimator != null) {
                if (fadeInAnimator.isRunning()) {
                    fadeInAnimator.cancel();
                    startAlpha = getAlpha();
                }
            }
            setAlpha(startAlpha);
            fadeOutAnimator = ValueAnimator.ofFloat(startAlpha, 0);
            fadeOutAnimator.setInterpolator(new DecelerateInterpolator());
            fadeOutAnimator.setDuration(duration);
            fadeOutAnimator.addUpdateListener(animation -> {
                if (animation == null) return;

                float alpha = (float) animation.getAnimatedValue();

                setAlpha(alpha);
                if (alpha == 0f) {
                    setVisibility(INVISIBLE);
                    setAlpha(1f);
                    animating = false;
                }
            });

            fadeOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(INVISIBLE);
                    setAlpha(1f);
                    animating = false;

                    fadeOutAnimator.removeAllListeners();
                    fadeOutAnimator.removeAllUpdateListeners();
                    fadeOutAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeOutAnimator.start();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            if (editModel) return;
        }
        super.setVisibility(visibility);
    }

    private void setPosition(float pos) {
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        if (!pageView.isVertical()) {
            return;
        }
        float pdfViewSize;
        if (pageView.isVertical()) {
            pdfViewSize = pageView.getHeight() - this.handleHeight;
        } else {
            pdfViewSize = pageView.getWidth() - this.handleWidth;
        }
        if (pos < 0.0F) {
            pos = 0.0F;
        } else if (pos > pdfViewSize) {
            pos = pdfViewSize;
        }
        this.positionRatio = pos / pdfViewSize;
        StringDecoder.p("", "");
        StringDecoder.p("", "");
        StringDecoder.p("", "");

        if (pageView.isVertical()) {
            setY(pos);
        } else {
            setX(pos);
        }

        this.invalidate();

        if (!editModel) {
            showIfNeeded();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showIfNeeded() {
        if (!alwaysShow && !hasScrolled) {
            return;
        }
        if (pageView == null) {
            return;
        }

        if (!pageView.isVertical())
            return;

        if (pageView != null && !pageView.isLoading() && pageView.getPageCount() > 1 && this.getVisibility() != View.VISIBLE) {
            setVisibilityWith3S(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (pageView == null || pageView.getPageCount() <= 1) {
            return super.onTouchEvent(event);
        } else {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    downX = event.getRawX();
                    downY = event.getRawY();

                    if (pageNumScrollListener != null) {
                        pageNumScrollListener.onScrollTouchStart();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    float moveDistance = Math.abs(event.getRawX() - downX);
                    float yDistance = Math.abs(event.getRawY() - downY);
                    if (moveDistance < 5 && yDistance < 5) {
                        // 点击事件精确到pixel
                        if (movePageListener != null)
                            movePageListener.onClick();
                        return true;// 拦截事件，不正常处理handler
                    }

                    this.listView.pageIndex = (int) (positionRatio * (float) (this.pageCount - 1));
                    if (positionRatio > 0.95 && alwaysShow) {
                        setScroll(1f * pageNum / pageCount);
                    }
                    break;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    if (pageNumScrollListener != null) {
                        handler.post(() -> pageNumScrollListener.onScrollTouchEnd());
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        this.isDragging = false;
                    }
                    return true;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    pageView.stopFling();

                    handler.removeCallbacks(hideRunnable);

                    if (pageView.isVertical()) {
                        dragOffset = event.getRawY() - getY();
                    } else {
                        dragOffset = event.getRawX() - getX();
                    }
                    // a new touch continues straight into the move handling
                case MotionEvent.ACTION_MOVE:
                    if (pageView.isVertical()) {
                        if (Math.abs(event.getRawY() - downY) < 10f) return true;
                        setPosition(event.getRawY() - dragOffset);
                        pageView.scrollToPercent(positionRatio);
                        if (pageNumScrollListener != null) {
                            pageNumScrollListener.onPageNumScroll();
                        }
                        this.listView.pageIndex = (int) (positionRatio * (float) (this.pageCount - 1));
                        this.isDragging = true;
                    }
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        final View child0 = getChildAt(0);
        if ((child0 instanceof TextView) && pageView != null) {
            child0.measure(
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE), MeasureSpec.AT_MOST));

            int txtWidth = child0.getMeasuredWidth();
            int calcWidth = txtWidth + this.handlePadding * 2;

            if (getLayoutParams().width == LayoutParams.WRAP_CONTENT && getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                setMeasuredDimension(calcWidth, handleHeight);
            } else if (getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
                int parentH = MeasureSpec.getSize(h);
                setMeasuredDimension(calcWidth, parentH);
            } else if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                int parentW = MeasureSpec.getSize(w);
                setMeasuredDimension(parentW, handleHeight);
            }
        }
    }

    public void setListView(APageListView listView) {
        this.listView = listView;
    }

    public void setHasScrolled(boolean b) {
        hasScrolled = b;
    }

    private class HideRunnable implements Runnable {
        HideRunnable() {
        }
        @Override
        public void run() {
            hideHandle(WPSScrollHandle.this);

        }
    }

    public void setPageNumViewClickListener(PageNumberClickListener movePageClickListener) {
        movePageListener = movePageClickListener;
    }

    public void setPageNumViewScrollListener(ScrollHandleListener movePageView) {
        pageNumScrollListener = movePageView;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.post(new DispatchTask(this, 16));
    }

    @Override
    public final void onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    public AppCompatTextView getPageNumView() {
        return pageNumView;
    }

}

package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.dragselect;

import app.image.io.StringDecoder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
  private static final int AUTOSCROLL_ACCEL = 5000;
  private static final int AUTOSCROLL_PX = 16;
  private static final float UNINITIALIZED = Float.MIN_VALUE;

  static {
    StringDecoder.decode("", "");
  }

  public OverScroller scroller;
  public AutoScrollRunnable autoScrollTask;
  public RecyclerView recyclerView;

  public int edgeSize;
  public DragSelectionProcessor selectionProcessor;
  public int startPosition;
  public int lastPosition;
  public int rangeStart;
  public int rangeEnd;
  public boolean active;

  public boolean scrollingUp;
  public boolean scrollingDown;
  public int topEdge;
  public int bottomEdgeStart;
  public int bottomEdgeEnd;

  public float lastX;
  public float lastY;

  public int scrollSpeed;

  public boolean canScrollUpOutside;
  public boolean canScrollDownOutside;

  public void startAutoScroll() {
    if (recyclerView == null) return;

    Context context = recyclerView.getContext();
    if (scroller == null) {
      LinearInterpolator interpolator = new LinearInterpolator();
      scroller = new OverScroller(context, interpolator);
    }
    if (scroller.isFinished()) {
      recyclerView.removeCallbacks(autoScrollTask);
      int startY = scroller.getCurrY();
      int distance = AUTOSCROLL_ACCEL;
      int duration = 100000;
      scroller.startScroll(0, startY, 0, distance, duration);
      ViewCompat.postOnAnimation(recyclerView, autoScrollTask);
    }
  }

  public void reset() {
    active = false;
    if (selectionProcessor != null) {
      selectionProcessor.onSelectionEnd();
    }
    startPosition = -1;
    lastPosition = -1;
    rangeStart = -1;
    rangeEnd = -1;
    scrollingUp = false;
    scrollingDown = false;
    lastX = UNINITIALIZED;
    lastY = UNINITIALIZED;
    // Stop autoscrolling
    if (scroller != null && !scroller.isFinished()) {
      recyclerView.removeCallbacks(autoScrollTask);
      scroller.abortAnimation();
    }
  }

    public void selectAtPoint(RecyclerView rv, float x, float y) {
        View itemView = rv.findChildViewUnder(x, y);
        if (itemView != null) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
            int itemPos = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
            if (itemPos != -1) {
                if (lastPosition != itemPos) {
                    lastPosition = itemPos;
                    if (selectionProcessor != null && startPosition != -1 && lastPosition != -1) {
                        int selectionMin = Math.min(startPosition, lastPosition);
                        int selectionMax = Math.max(startPosition, lastPosition);
                        if (rangeStart != -1 && rangeEnd != -1) {
                            if (selectionMin > rangeStart) {
                                selectionProcessor.updateSelection(rangeStart, selectionMin - 1, false);
                            } else if (selectionMin < rangeStart) {
                                selectionProcessor.updateSelection(selectionMin, rangeStart - 1, true);
                            }
                            if (selectionMax > rangeEnd) {
                                selectionProcessor.updateSelection(rangeEnd + 1, selectionMax, true);
                            } else if (selectionMax < rangeEnd) {
                                selectionProcessor.updateSelection(selectionMax + 1, rangeEnd, false);
                            }
                        } else if (selectionMax - selectionMin == 1) {
                            selectionProcessor.updateSelection(selectionMin, selectionMin, true);
                        } else {
                            selectionProcessor.updateSelection(selectionMin, selectionMax, true);
                        }
                        rangeStart = selectionMin;
                        rangeEnd = selectionMax;
                    }
                }
            }
        }
    }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    if (!active) return;
    final int action = e.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_MOVE: {
        if (!scrollingUp && !scrollingDown) {
          selectAtPoint(rv, e.getX(), e.getY());
        }
        final int y = (int) e.getY();
        if (y >= 0 && y <= topEdge) {
          lastX = e.getX();
          lastY = e.getY();
          // Faster the closer the touch is to the top
          scrollSpeed = (int) (AUTOSCROLL_PX * (((float) topEdge - y) / topEdge) * -1.0F);
          if (!scrollingUp) {
            scrollingUp = true;
            startAutoScroll();
          }
          break;
        }
        if (canScrollUpOutside && y < 0) {
          lastX = e.getX();
          lastY = e.getY();
          scrollSpeed = -AUTOSCROLL_PX;
          if (!scrollingUp) {
            scrollingUp = true;
            startAutoScroll();
          }
          break;
        }
        if (y >= bottomEdgeStart && y <= bottomEdgeEnd) {
          lastX = e.getX();
          lastY = e.getY();
          // Faster the closer the touch is to the bottom
          scrollSpeed = (int) (AUTOSCROLL_PX * ((y - (float) bottomEdgeStart) / (bottomEdgeEnd - (float) bottomEdgeStart)));
          if (!scrollingDown) {
            scrollingDown = true;
            startAutoScroll();
          }
          break;
        }
        if (canScrollDownOutside && y > bottomEdgeEnd) {
          lastX = e.getX();
          lastY = e.getY();
          scrollSpeed = AUTOSCROLL_PX;
          if (!scrollingUp) {
            scrollingUp = true;
            startAutoScroll();
          }
          break;
        }
        scrollingDown = false;
        scrollingUp = false;
        lastX = UNINITIALIZED;
        lastY = UNINITIALIZED;
        if (scroller != null && !scroller.isFinished()) {
          recyclerView.removeCallbacks(autoScrollTask);
          scroller.abortAnimation();
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_POINTER_UP:
        reset();
        break;
      default:
        break;
    }
  }

  @Override
public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    if (!active || recyclerView.getAdapter().getItemCount() == 0) return false;
    final int action = e.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
        reset();
    }
    this.recyclerView = recyclerView;
    final int height = recyclerView.getHeight();
    topEdge = edgeSize;
    bottomEdgeStart = height - topEdge;
    bottomEdgeEnd = height;
    return true;
}

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }

  public static final class AutoScrollRunnable implements Runnable {
    public final DragSelectTouchListener touchListener;

    public AutoScrollRunnable(DragSelectTouchListener touchListener) {
      this.touchListener = touchListener;
    }

    @Override
    public void run() {
      if (touchListener.scroller != null && touchListener.scroller.computeScrollOffset()) {
        // autoscrolling
        int diff =
            touchListener.scrollSpeed > 0
                ? Math.min(touchListener.scrollSpeed, AUTOSCROLL_PX)
                : Math.max(touchListener.scrollSpeed, -AUTOSCROLL_PX);
        touchListener.recyclerView.scrollBy(0, diff);
        if (touchListener.lastX != UNINITIALIZED && touchListener.lastY != UNINITIALIZED) {
          touchListener.selectAtPoint(
              touchListener.recyclerView, touchListener.lastX, touchListener.lastY);
        }
        ViewCompat.postOnAnimation(touchListener.recyclerView, touchListener.autoScrollTask);
      }
    }
  }

  public interface OnDragSelectListener {
    void onSelectionEnd();

    void onSelectionStart(int start);
  }
}

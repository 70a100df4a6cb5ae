package gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.DeleteTouchListener;

import java.util.Arrays;

import lib.zj.widget.signature.SignatureImageView;

/**
 * Touch listener for a selected signature view: drags it, scales and rotates it
 * from its scale handle and removes it from its delete handle.
 */
public class TouchListenerBase implements View.OnTouchListener {

	public int activePointerId;

	/* the X-value of the last point */
	public float lastX;
	/* the Y-value of the last point */
	public float lastY;

	public boolean deleteIconPressed;
	public boolean scaleIconPressed;

	/* gesture detector used while the scale handle is dragged */
	public TwoFingerGestureDetector gestureDetector;

	public static final Rect UNBOUNDED_RECT = new Rect(
			Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE
	);

	/* Subclasses override this to remove the view. */
	public void deleteView(View view) {
		throw null;
	}

	@Override
	public boolean onTouch(View view, MotionEvent mEvent) {
		final TwoFingerGestureDetector detector = gestureDetector;
		try{
			mEvent.getX();
			mEvent.getY();
			if (mEvent.getX() == 0 && mEvent.getY() == 0) {
				return false;
			}


		if (1 < mEvent.getPointerCount()) {
			// multi-touch is ignored
			return false;
		}

		if (!view.isSelected()) {
			return false;
		}

		if (view.getParent() == null) {
			return false;
		}


		SignatureImageView signatureImageView = (SignatureImageView) view;
			view.getParent().requestDisallowInterceptTouchEvent(true);

			float bitmapWidth = 26;
			// touch radius of the corner handles in pixels
			final int detectRadius = (int) (bitmapWidth * view.getContext().getResources().getDisplayMetrics().density + 0.5f);

			switch (mEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					UNBOUNDED_RECT.set(((DeleteTouchListener) this).activity.overlayRect);

					if(SignatureImageView.isRtl(view.getContext())) {
						scaleIconPressed = mEvent.getX() <= detectRadius && mEvent.getY() >= view.getHeight() - detectRadius;
					}else {
						RectF rect = new RectF();
						rect.set(signatureImageView.getScaleIconRectF().centerX() - signatureImageView.getDeleteBitmapWidth(),
								signatureImageView.getScaleIconRectF().centerY() - signatureImageView.getDeleteBitmapWidth(),
								signatureImageView.getScaleIconRectF().centerX() + signatureImageView.getDeleteBitmapWidth(),
								signatureImageView.getScaleIconRectF().centerY() + signatureImageView.getDeleteBitmapWidth());

						scaleIconPressed = signatureImageView.getScaleIconRectF().contains(mEvent.getX(), mEvent.getY());
					}

					if (scaleIconPressed) {
						DeleteTouchListener listener=(DeleteTouchListener) this;
						AnalyticsEvents.logEvent(
							listener.activity,
							StringDecoder.decode("", ""),
							StringDecoder.decode("", "")
						);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				default:
					scaleIconPressed = false;
					break;
			}
			
			if(SignatureImageView.isRtl(view.getContext())) {
				deleteIconPressed = mEvent.getX() >= view.getWidth() - detectRadius && mEvent.getY() <= detectRadius;
			}else {
				deleteIconPressed = signatureImageView.getDeleteIconRectF().contains((int) mEvent.getX(), (int) mEvent.getY());
				mEvent.getX();
				mEvent.getY();
			}

			try {
				if (scaleIconPressed) {
					return detector.handleMove(view, mEvent);
				} else if (deleteIconPressed) {
					deleteView(view);
					return true;
				}
			}catch (Exception e){
				e.printStackTrace();
			}

			int pid;
			int pidx;

			switch (mEvent.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_MOVE:
					int pointerIndex = mEvent.findPointerIndex(activePointerId);

					if (pointerIndex != -1) {
						float x = mEvent.getX(pointerIndex);
						float y = mEvent.getY(pointerIndex);

						// if detector.started is true we are gesturing and not dragging.
						if (detector.started == false) {
							translateWithinBounds(view, x - lastX, y - lastY);
						}
					}

					break;
				case MotionEvent.ACTION_DOWN:
					detector.reset();
					lastX = mEvent.getX();
					lastY = mEvent.getY();
					activePointerId = mEvent.getPointerId(0);
					break;
				case MotionEvent.ACTION_UP:
					activePointerId = -1;
					break;
				case MotionEvent.ACTION_POINTER_UP:
					pidx = (mEvent.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
					pid = mEvent.getPointerId(pidx);
					if (pid == activePointerId) {
						// This was our active pointer going up. Choose a new
						// active pointer and adjust accordingly.
						final int newPointerIndex = pidx == 0 ? 1 : 0;
						lastX = mEvent.getX(newPointerIndex);
						lastY = mEvent.getY(newPointerIndex);
						activePointerId = mEvent.getPointerId(newPointerIndex);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					activePointerId = -1;
					break;
			}
		}catch (Exception e){
			e.printStackTrace();

		}
		return true;
	}
	
	/*
		Moves the view by the given delta unless the center of its rotated
		bounding box would reach the edge of UNBOUNDED_RECT.
	*/
	public static void translateWithinBounds(final View view,final float dx,final float dy) {
		try{

			final Matrix matrix = view.getMatrix();
			float[] values = {dx, dy};
			
			matrix.mapVectors(values);
			float vecDx = values[0];
			float vecDy = values[1];
			
			int[] scratchXY = new int[2];
			int[] scratchX1Y1 = new int[2];
			int[] scratchX2Y2 = new int[2];
			
			final int scaledWidth = view.getWidth();
			final int scaledHeight = view.getHeight();
			
			view.getLocationOnScreen(scratchXY);
			Arrays.toString(scratchXY);
			
			double rotation = view.getRotation();
			double radians = Math.toRadians(rotation);
			
			scratchX1Y1[0] = (int) (scratchXY[0] + scaledWidth * view.getScaleX() * Math.cos(radians));//x
			scratchX1Y1[1] = (int) (scratchXY[1] + scaledWidth * view.getScaleX() * Math.sin(radians));//y
			Arrays.toString(scratchX1Y1);
			scratchX2Y2[0] = (int) (scratchXY[0] - scaledHeight * view.getScaleY() * Math.sin(radians));//x
			scratchX2Y2[1] = (int) (scratchXY[1] + scaledHeight * view.getScaleY() * Math.cos(radians));//y
			Arrays.toString(scratchX2Y2);
			
			int[] scratchX3Y3 = new int[2];
			scratchX3Y3[0] = (int) (scratchXY[0] + scaledWidth * view.getScaleX() * Math.cos(radians) - scaledHeight * view.getScaleY() * Math.sin(radians));//x
			scratchX3Y3[1] = (int) (scratchXY[1] + scaledWidth * view.getScaleX() * Math.sin(radians) + scaledHeight * view.getScaleY() * Math.cos(radians));//y
			Arrays.toString(scratchX3Y3);
			
			//resolve current view bounding rect
			int x_min = Integer.MAX_VALUE;
			int y_min = Integer.MAX_VALUE;
			int x_max = Integer.MIN_VALUE;
			int y_max = Integer.MIN_VALUE;
			
			//minimum x
			if (scratchXY[0] < x_min) {
				x_min = scratchXY[0];
			}
			if (scratchX1Y1[0] < x_min) {
				x_min = scratchX1Y1[0];
			}
			if (scratchX2Y2[0] < x_min) {
				x_min = scratchX2Y2[0];
			}
			if (scratchX3Y3[0] < x_min) {
				x_min = scratchX3Y3[0];
			}
			
			//min y
			if (scratchXY[1] < y_min) {
				y_min = scratchXY[1];
			}
			if (scratchX1Y1[1] < y_min) {
				y_min = scratchX1Y1[1];
			}
			if (scratchX2Y2[1] < y_min) {
				y_min = scratchX2Y2[1];
			}
			if (scratchX3Y3[1] < y_min) {
				y_min = scratchX3Y3[1];
			}
			
			//max x
			if (scratchXY[0] > x_max) {
				x_max = scratchXY[0];
			}
			if (scratchX1Y1[0] > x_max) {
				x_max = scratchX1Y1[0];
			}
			if (scratchX2Y2[0] > x_max) {
				x_max = scratchX2Y2[0];
			}
			if (scratchX3Y3[0] > x_max) {
				x_max = scratchX3Y3[0];
			}
			
			//max y
			if (scratchXY[1] > y_max) {
				y_max = scratchXY[1];
			}
			if (scratchX1Y1[1] > y_max) {
				y_max = scratchX1Y1[1];
			}
			if (scratchX2Y2[1] > y_max) {
				y_max = scratchX2Y2[1];
			}
			if (scratchX3Y3[1] > y_max) {
				y_max = scratchX3Y3[1];
			}
			
			
			Rect boundedRect = new Rect(x_min, y_min, x_max, y_max);
			
			boundedRect.toString();
			
			//get bounded centro-id
			int centro_X = (boundedRect.left + boundedRect.right) / 2;
			int centro_Y = (boundedRect.top + boundedRect.bottom) / 2;
			
			// based on the current center, we determine if the newly requested position is inside
			// the usable bounds. If it isn't, we reject it.
			Rect bounds = UNBOUNDED_RECT;
			if ((vecDx < 0 && (centro_X + vecDx) <= bounds.left) ||
					(vecDx > 0 && (centro_X + vecDx) >= bounds.right) ||
					(vecDy < 0 && (centro_Y + vecDy) <= bounds.top) ||
					(vecDy > 0 && (centro_Y + vecDy) >= bounds.bottom)) {
				return;
			}
			
			view.setTranslationX(view.getTranslationX() + vecDx);
			view.setTranslationY(view.getTranslationY() + vecDy);
		} catch (Exception e){
			e.printStackTrace();

		}
	}

	/**
			Change a view's pivot point without the view jumping from one
			position to another by taking the matrix mapped x & y before
			and after the pivot change. Then adjust by the difference.
	 */
	public static void setPivotPreservingPosition(final View view, final float focusX, final float focusY) {
		try{
			if (view.getPivotX() == focusX && view.getPivotY() == focusY) {
				return;
			}
			
			float[] mappedBefore = new float[]{0, 0};
			view.getMatrix().mapPoints(mappedBefore);
			view.setPivotX(focusX);
			view.setPivotY(focusY);
			float[] mappedAfter = new float[]{0, 0};
			view.getMatrix().mapPoints(mappedAfter);
			float dX = mappedAfter[0] - mappedBefore[0];
			float dY = mappedAfter[1] - mappedBefore[1];
			view.setTranslationX(view.getTranslationX() - dX);
			view.setTranslationY(view.getTranslationY() - dY);
		} catch (Exception e){
			e.printStackTrace();

		}
	}

	/* Start state of a scale/rotate gesture, shared with the detector. */
	public final class GestureCallback extends TwoFingerGestureDetector.Callback {
		
		public final ScratchPointF focusPoint;
		/* the listener whose activity supplies the size limits */
		public final DeleteTouchListener previewHolder;
		
		public float focusX;
		public float focusY;
		
		public GestureCallback(final DeleteTouchListener preview) {
			previewHolder=preview;
			focusPoint = new ScratchPointF();
		}
		
	}

}

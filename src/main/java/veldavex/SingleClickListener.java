package veldavex;

import android.os.SystemClock;
import android.view.View;

/**
 * An OnClickListener that applies click filtering.
 * <p>If the onClick is invoked with less than MIN_CLICK_INTERVAL from the last accepted click,
 * then the click event is dropped.
 */
public abstract class SingleClickListener
		implements View.OnClickListener
{
	
	private static final long MIN_CLICK_INTERVAL = 1000L;
	public               long lastClickTime      = 0L;
	
	/**
	 * Subclasses should implement this method instead of onClick.
	 *
	 * @param v the view that was clicked
	 */
	public abstract void onDebouncedClick(View v);
	
	@Override
	public final void onClick(View v)
	{
		long currentClickTime = SystemClock.elapsedRealtime();
		long elapsedTime = currentClickTime - lastClickTime;
		
		// A clock reading earlier than the last accepted click also lets the click through.
		boolean clockWentBack = currentClickTime < lastClickTime;
		
		if (elapsedTime > MIN_CLICK_INTERVAL || clockWentBack) {
			lastClickTime = currentClickTime;
			onDebouncedClick(v);
		}
	}
}

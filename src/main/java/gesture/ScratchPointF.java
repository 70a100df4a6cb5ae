package gesture;

import android.graphics.PointF;

public final class ScratchPointF extends PointF {
	
	public static final int FLAG_NONE;
	
	static {
		FLAG_NONE = 0;
	}
	
}

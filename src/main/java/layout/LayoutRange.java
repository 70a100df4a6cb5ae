package layout;

/** A laid-out stretch of items, from start to end (item indexes). */
public class LayoutRange {

	public int start;
	public int end;

	public LayoutRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** True when the index is no item of a list of that size. */
	public static boolean isOutOfRange(int index, int size) {
		// For example, with size 5, indexes 0 to 4 are items, while -1 and 5 are out of range.
		return index < 0 || index >= size;
	}
}

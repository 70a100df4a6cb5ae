package rope;

import java.util.Iterator;

/**
 * A growable list of pieces kept in offset order.
 */
public final class PieceList {
	/**
	 * PieceList's internal array.  It has length >= count.  I.e. positions 0 
	 * to count-1 are valid items and position index (where index >= count) 
	 * may not be valid.
	 */
	public Piece[] nodes;
	/**
	 * Count of objects held in the PieceList.
	 */
	public int count;
	
	/**
	 * Constructs an empty PieceList with the given initial capacity.
	 *
	 * @param capacity size of initial array
	 */
	public PieceList(final int capacity) {
		this.nodes = new Piece[capacity];
	}

	/**
	 * Appends a piece, growing the array by five slots when it is full.
	 *
	 * @param item the piece to append
	 */
	public final void add(final Piece item) {
		// Grows by five slots instead of doubling, so a long run of adds copies the array on every
		// fifth add.
		if (count >= nodes.length) {
			Piece[] newArray = new Piece[count + 5];
			System.arraycopy(nodes, 0, newArray, 0, count);
			nodes = newArray;
		}
		nodes[count] = item;
		count++;
	}
	/**
	 * Disposes all pieces and releases the array.
	 */
	public final void clear() {
		if (nodes != null) {
			for (int i = 0; i < count; i++) {
				nodes[i].dispose();
				nodes[i] = null;
			}
			// With nodes set to null, the list must not be used again after clear.
			nodes = null;
		} 
		count = 0;
	}

	/**
	 * Finds an object at a given offset.
	 */
	public final Piece findAt(final long offset) {
		return getAt(binarySearch(offset));
	}
	/**
	 * Performs a binary search for the index of the piece containing the
	 * given offset.  Returns -1 if the offset lies outside the list.
	 */
	public final int binarySearch(final long searchItem) {
		// Offsets below zero or at or past the last piece's end return -1 at once. The search
		// assumes pieces are sorted and cover every offset up to that end without gaps.
		if (count == 0 || searchItem < 0 || searchItem >= nodes[count-1].getEnd())
			return -1;
		
		int high = count;
		int low = 0;
		int mid = count;
		Piece object = null;
		int result = -1;
		long start = 0;
		long end = 0;
		
		while (true) {
			// Example: with pieces [0,5), [5,9), [9,20) and offset 7, mid is (3+0)/2 = 1, and
			// [5,9) holds 7, so 1 is returned.
			mid = (high + low)/2;
			object = nodes[mid];
			start = object.getStart();
			end = object.getEnd();

			if (start <= searchItem && searchItem < end)
				break;
			else if (start > searchItem)
				high = mid - 1;
			else if (end <= searchItem)
				low = mid + 1;
		}
		result = mid;

		return result;
	}

	/**
	 * Gets the object at 'index' position in the PieceList.  Returns null
	 * if index < 0 or index >= count
	 *
	 * @param index index of the object to retrieve
	 */
	public final Piece getAt(int index) {
		// This guard turns the -1 from binarySearch into null for findAt.
		return (index >= 0 && index < count) ? nodes[index] : null;
	}

	/**
	 * ArrayIterator converts an array into an instance of Iterator by
	 * providing next(), hasNext(), and remove() methods.
	 */
	public static final class ArrayIterator<D> implements Iterator<D> {
		public final D[] platformArray;

		public int currentIndex = 0;
		public final int arrayCount;

		/**
		 * Constructor - starts iterating at the beginning of arrayImpl.
		 *
		 * @param arrayImpl array over which to iterate
		 * @param n number of elements to iterate over
		 */
		public ArrayIterator(final D[] arrayImpl, final int n) {
			this.platformArray = arrayImpl;
			this.currentIndex = 0;
			this.arrayCount = n;
		}
		/**
		 * Checks if there are more objects in the array.
		 *
		 * @return true if and only there are more objects in the iteration, otherwise false.
		 */
		public final boolean hasNext() {
			return currentIndex < arrayCount;
		}

		/**
		 * Steps to the next object in the array, and returns current object.
		 * Clients should determine if there are more elements to return by
		 * calling hasNext()
		 * 
		 * @throws RuntimeException
		 *             if the array has exhausted, signalling hasNext() has not
		 *             been called first.
		 */
		public final D next() {
			// Only the first n elements are returned, even if the array is longer.
			if (currentIndex < arrayCount)
				return platformArray[currentIndex++];

			throw new RuntimeException("No more elements to return.");
		}

		/**
		 * Removal of objects from arrays is not supported.
		 * 
		 * @throws RuntimeException
		 *             always.
		 */
		public final void remove() {
			throw new RuntimeException("Cannot remove elements from this collection.");
		}
	}
}

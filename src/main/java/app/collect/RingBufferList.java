/*
 * Gives size and indexed removal for a circular array list whose buffer, head and size live in
 * RingBufferImpl. Both methods cast this to that type. remove takes a direct path at either end.
 * Otherwise it closes the gap by shifting whichever side of the ring is shorter, so at most half
 * the elements move. It then clears the freed slot and decrements size.
 */
package app.collect;

import java.util.AbstractList;
import java.util.List;

import app.bitmap.ext.ExtendedBitmapCallback;
import util.AppUtils;

public abstract class RingBufferList<E> extends AbstractList<E> implements List<E>, ExtendedBitmapCallback {

	public final E remove(int index) {
		RingBufferImpl<E> impl = (RingBufferImpl<E>) this;
		// Rejects indices outside 0 until size before any buffer access.
		BaseList.Companion.checkIndex(index, impl.size());
		E value;
		if (index == CollectionUtils.lastIndex(impl)) {
			value = impl.removeLast();
		} else if (index == 0) {
			value = impl.removeFirst();
		} else {
			impl.normalize();

			// The logical index is offset by head and mapped to a physical buffer slot.
			int internal = impl.toPhysicalIndex(index + impl.head);
			value = (E) impl.buffer[internal];
			// Picks the shorter side to shift. With size 10, index 3 moves the 3 front elements,
			// while index 7 moves the 2 elements behind it.
			if (index < impl.size() >> 1) {
				int first;
				// A removed slot at or after head means the front segment does not wrap, and one
				// copy shifts it. Otherwise the copy is split around the array end, with the last
				// slot carried into slot 0.
				if (internal >= impl.head) {
					AppUtils.copyRange(impl.buffer, impl.head + 1, impl.buffer, impl.head, internal);
				} else {
					AppUtils.copyRange(impl.buffer, 1, impl.buffer, 0, internal);
					impl.buffer[0] = impl.buffer[impl.buffer.length - 1];
					first = impl.head;
					AppUtils.copyRange(impl.buffer, impl.head + 1, impl.buffer, first, impl.buffer.length - 1);
				}

				// The old head slot is nulled so the buffer keeps no stale reference, and wrap
				// gives the advanced head.
				first = impl.head;
				impl.buffer[first] = null;
				impl.head = impl.wrap(first);
			} else {
				// last is the physical slot of the final element. Elements after the removed one
				// shift back by one, with slot 0 carried to the array end when the tail wraps.
				int last = impl.toPhysicalIndex(CollectionUtils.lastIndex(impl) + impl.head);
				if (internal <= last) {
					AppUtils.copyRange(impl.buffer, internal, impl.buffer, internal + 1, last + 1);
				} else {
					AppUtils.copyRange(impl.buffer, internal, impl.buffer, internal + 1, impl.buffer.length);
					impl.buffer[impl.buffer.length - 1] = impl.buffer[0];
					AppUtils.copyRange(impl.buffer, 0, impl.buffer, 1, last + 1);
				}

				impl.buffer[last] = null;
			}

			impl.size--;
		}

		// The end paths return here without the size decrement above.
		return value;
	}

	public final int size() {
		RingBufferImpl impl = (RingBufferImpl) this;
		return impl.size;
	}
}

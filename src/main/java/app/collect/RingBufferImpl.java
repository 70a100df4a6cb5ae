package app.collect;

import java.util.NoSuchElementException;

/**
 * The ring buffer behind RingBufferList: {@code size} elements stored from slot {@code head} of
 * {@code buffer} on, wrapping past its end.
 */
public class RingBufferImpl<E> extends RingBufferList<E> {
    public int head;
    public Object[] buffer;
    public int size;

    public RingBufferImpl(int capacity) {
        // At least one slot, so wrap and toPhysicalIndex never work on an empty array.
        this.buffer = new Object[Math.max(capacity, 1)];
    }

    @Override
    public E get(int index) {
        BaseList.Companion.checkIndex(index, size);
        // head + index stays below twice the length, which is all toPhysicalIndex handles; with
        // length 4, head 3 and index 2, the slot is 1.
        return (E) buffer[toPhysicalIndex(head + index)];
    }

    public E removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("RingBuffer is empty.");
        }
        normalize();
        E value = (E) buffer[head];
        // Cleared so the buffer keeps no reference to the removed element.
        buffer[head] = null;
        head = wrap(head);
        size--;
        return value;
    }

    public E removeLast() {
        if (size == 0) {
            throw new NoSuchElementException("RingBuffer is empty.");
        }
        normalize();
        // Uses size before the decrement; head stays where it is.
        int last = toPhysicalIndex(head + CollectionUtils.lastIndex(this));
        E value = (E) buffer[last];
        buffer[last] = null;
        size--;
        return value;
    }

    /** Records a structural change, so iterators over the list fail fast. */
    public void normalize() {
        modCount++;
    }

    /** The buffer slot of a logical slot that may run past the buffer's end once. */
    public int toPhysicalIndex(int index) {
        return index >= buffer.length ? index - buffer.length : index;
    }

    /** The slot after {@code index}, wrapping to 0 at the end. */
    public int wrap(int index) {
        // With length 4, slot 3 wraps to 0.
        return index == buffer.length - 1 ? 0 : index + 1;
    }
}

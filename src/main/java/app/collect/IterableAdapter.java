package app.collect;

import java.util.Iterator;

import iterables.ObjectIterable;

/**
 * Exposes an Iterable as ObjectIterable. The returned iterator is the wrapped one, so its remove
 * behaves as the original.
 */
public final class IterableAdapter implements ObjectIterable<Object> {

	public final Iterable iterable;

	/**
	 * Returns an iterator over the wrapped iterable's elements.
	 */
	@Override
	public Iterator<Object> iterator() {
		return this.iterable.iterator();
	}

	public IterableAdapter(Iterable iterable) {
		this.iterable = iterable;
	}
}

/*
 * Adapts an Enumeration to a read-only Iterator: hasNext and next forward to hasMoreElements and
 * nextElement, and remove always throws UnsupportedOperationException.
 */
package app.collect;

import java.util.Enumeration;
import java.util.Iterator;

import app.bitmap.ext.ReadOnlyIterator;

public final class EnumerationIterator implements Iterator<Object>, ReadOnlyIterator {

	public final Enumeration<Object> enumeration;

	public boolean hasNext() {
		return this.enumeration.hasMoreElements();
	}

	public Object next() {
		return this.enumeration.nextElement();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	public EnumerationIterator(Enumeration<Object> enumeration) {
		this.enumeration = enumeration;
	}
}

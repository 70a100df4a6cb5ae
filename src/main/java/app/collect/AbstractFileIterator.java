/*
 * Walks files one at a time, driven by a stack of FileWalker.WalkState frames, using `state` as a
 * small state machine. State 0 means nothing is computed yet, 1 means `current` holds the next
 * element, 2 means the walk is finished and 3 means a computation is under way. advance casts this
 * to FileWalker.WalkIterator, so every subclass must be that type. hasNext computes the next
 * element only when needed, and next consumes it and drops back to 0.
 */
package app.collect;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.bitmap.ext.ReadOnlyIterator;
import filewalk.FileWalker;

public abstract class AbstractFileIterator<T> implements Iterator<T>, ReadOnlyIterator {

	public int state;
	public File current;

	public final boolean advance() {
		// The state is 3 while computing. If step or directoryState throws, the iterator stays at
		// 3, and any later hasNext raises the FAILED error.
		this.state = 3;
		FileWalker.WalkIterator walker = (FileWalker.WalkIterator) this;
		File file;
		while (true) {
			ArrayDeque<FileWalker.WalkState> stack = walker.stack;
			FileWalker.WalkState top = stack.peek();
			if (top == null) {
				file = null;
				break;
			}
			// A null step means the top frame has nothing left. It is popped and the loop retries
			// with the frame below.
			file = top.step();
			if (file == null) {
				stack.pop();
				continue;
			}
			// A frame's own root and any non-directory are returned. Any other directory is not
			// returned here: a frame for it is pushed and the loop carries on inside it.
			if (file.equals(top.root) || !file.isDirectory()) {
				break;
			}
			// depth limit of the walk
			if (stack.size() >= Integer.MAX_VALUE) {
				// At the limit, the directory itself is returned instead of being entered.
				break;
			}
			stack.push(walker.directoryState(file));
		}
		if (file != null) {
			walker.current = file;
			walker.state = 1;
		} else {
			walker.state = 2;
		}
		return this.state == 1;
	}

	public boolean hasNext() {
		boolean ret;
		switch (this.state) {
			case 0:
				ret = this.advance();
				break;
			case 1:
				ret = true;
				break;
			case 2:
				ret = false;
				break;
			default:
				throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
		}

		return ret;
	}

	public T next() {
		T ret;
		if (this.state == 1) {
			this.state = 0;
			ret = (T) this.current;
		} else {
			// next works without a prior hasNext call by computing the element itself. A finished
			// walk, or one that turns up nothing more, throws NoSuchElementException.
			if (this.state == 2 || !this.advance()) {
				throw new NoSuchElementException();
			}

			this.state = 0;
			ret = (T) this.current;
		}

		return ret;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

}

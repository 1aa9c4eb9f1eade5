/*
 * Iterator with no elements; remove throws IllegalStateException because next never returns an
 * element that could be removed.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over nothing: hasNext is always false and next throws.
 */
public class EmptyIterator implements Iterator<Object> {

	public boolean hasNext() {
		return false;
	}

	public Object next() {
		throw new NoSuchElementException();
	}

	public void remove() {
		throw new IllegalStateException();
	}
}

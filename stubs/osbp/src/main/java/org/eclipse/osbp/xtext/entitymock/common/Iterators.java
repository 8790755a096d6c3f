// Stand-in for the entity mock DSL's iterators over the rows to generate.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Iterators {
	private Iterators() {
	}

	/** The integers from the first to the last, both included. */
	public static class IntegerIterator implements Iterator<Integer> {
		private int next;
		private final int last;

		public IntegerIterator(int first, int last) {
			this.next = first;
			this.last = last;
		}

		@Override
		public boolean hasNext() {
			return next <= last;
		}

		@Override
		public Integer next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			return next++;
		}
	}
}

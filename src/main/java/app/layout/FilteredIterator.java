/*
 * Iterates lazily over the items of an ItemCollection, passes each through map and yields only the
 * non-null results. hasNext and next share a one-element lookahead held in pending and hasPending.
 */
package app.layout;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graph.Item;

abstract class FilteredIterator implements Iterator
{
	FilteredIterator(final ItemCollection this$0) {
		this.this$0 = this$0;
		this.source = ItemCollection.itemsOf(this$0).iterator();
	}

	public boolean hasNext() {
		if(!hasPending) advance();
		return hasPending;
	}

	public Object next() {
		if(!hasPending) advance();
		if(hasPending) {
			hasPending = false;
			return pending;
		} else
			throw new NoSuchElementException();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Called to map from an item to a filtered value.
	 */
	abstract Object map(final Item item);

	/**
	 * Stops at the first non-null mapping or when the source runs out, so items that map to null
	 * are skipped and never returned.
	 */
	private void advance() {
		while(source.hasNext() && !hasPending) {
			final Item item = (Item) source.next();
			final Object result = map(item);
			if(result != null) {
				pending = result;
				hasPending = true;
			}
		}
	}

	private final ItemCollection this$0;
	private final Iterator source;
	private Object pending;
	private boolean hasPending;
}

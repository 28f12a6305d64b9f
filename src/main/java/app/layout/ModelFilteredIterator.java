package app.layout;

import app.graph.Item;
import app.graph.Model;

class ModelFilteredIterator extends FilteredIterator
{
	ModelFilteredIterator(final ItemCollection this$0, final Model model) {
		super(this$0);
		this.this$0 = this$0;
		this.model = model;
	}

	/**
	 * Maps the item through the owning collection for the given model.
	 */
	Object map(final Item item) {
		// A null result drops the item. The filter is read from the collection on every call.
		return ItemCollection.mapItem(this$0, ItemCollection.getFilter(this$0), model, item);
	}

	private final Model model;
	private final ItemCollection this$0;
}

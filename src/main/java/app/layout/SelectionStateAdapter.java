package app.layout;

import app.data.DataAdapter;
import app.graph.Model;

/**
 * Adapter that synchronizes state changes to a selection model.
 */
final class SelectionStateAdapter extends DataAdapter
{
	/**
	 * Constructs an adapter that synchronizes
	 * to the given selection model.
	 */
	SelectionStateAdapter(final SelectionModel selectionModel) {
		selection = selectionModel;
	}

	/**
	 * Entities must be Model instances. Reads and writes go straight to the selection model, and
	 * no state is kept here.
	 */
	public void setBool(final Object entity, final boolean selection) {
		this.selection.setSelected((Model) entity, selection);
	}

	public boolean getBool(final Object entity) {
		return selection.isSelected((Model) entity);
	}

	/**
	 * The selection model that provides, and
	 * persists state changes.
	 */
	private SelectionModel selection;
}

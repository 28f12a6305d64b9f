package app.layout;

import app.graph.Graph;

/**
 * Task that stores the state of the given graph in the builder.
 */
final class NodeStateTask implements Task
{
	NodeStateTask(final ActionBuilder this$0, final Graph node) {
		this.this$0 = this$0;
		this.node = node;
	}

	public boolean execute() {
		// Stores the graph's state before calling update, and always reports success.
		this$0.state.set(node.getState());
		this$0.update(node);
		return true;
	}

	private final Graph node;
	private final ActionBuilder this$0;
}

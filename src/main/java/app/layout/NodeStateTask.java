package app.layout;

import app.graph.Graph;

/**
 * Task that stores the state of the given graph in the builder.
 */
final class NodeStateTask implements Task
{
	NodeStateTask(final ActionBuilder this$0, final Graph graph) {
		this.this$0 = this$0;
		this.graph = graph;
	}

	public boolean execute() {
		// Stores the graph's state before calling update, and always reports success.
		this$0.state.set(graph.getState());
		this$0.update(graph);
		return true;
	}

	private final Graph graph;
	private final ActionBuilder this$0;
}

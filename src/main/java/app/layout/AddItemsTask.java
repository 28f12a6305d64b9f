package app.layout;

/**
 * Queues a {@link NodeStateTask} and a {@link ModelTask} on the builder.
 */
final class AddItemsTask implements Task
{

	AddItemsTask(final ActionBuilder this$0) {
		this.this$0 = this$0;
	}

	/**
	 * Adds the node task ahead of the model task on the builder's list, and always reports
	 * success.
	 */
	public boolean execute() {
		this$0.tasks.add(new NodeStateTask(this$0, ActionBuilder.getGraph(this$0)));
		this$0.tasks.add(new ModelTask(this$0));
		return true;
	}

	private final ActionBuilder this$0;

}

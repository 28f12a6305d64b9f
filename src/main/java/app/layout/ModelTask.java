/*
 * Task that copies the builder's stored state into its model field.
 */
package app.layout;

/**
 * The model step, run after the node step: the builder takes the stored state as its model.
 */
final class ModelTask implements Task {

  private final ActionBuilder this$0;

  ModelTask(ActionBuilder this$0) {
    this.this$0 = this$0;
  }

  public boolean execute() {
    this$0.model = this$0.state.get();
    // Always succeeds, even when no state was stored and the model becomes null.
    return true;
  }
}

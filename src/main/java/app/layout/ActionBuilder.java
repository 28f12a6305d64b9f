/*
 * Small task queue. The constructor seeds it with one AddItemsTask and run drains it front to
 * back, so tasks appended while it runs execute after those already queued. Steps share the state
 * reference and the model field.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.graph.Graph;

/**
 * Builds an action on a graph by running its tasks in order. It starts with an
 * {@link AddItemsTask}, which queues the node step and the model step.
 */
final class ActionBuilder {

  /** The tasks still to run; a running task may add more. */
  final List tasks = new ArrayList();

  /** The state stored by the node step. */
  final AtomicReference state = new AtomicReference();

  private final Graph graph;

  /** The graph last passed to update. */
  Graph updated;

  /** The model taken by the model step. */
  Object model;

  ActionBuilder(Graph graph) {
    this.graph = graph;
    // Without this seed, run would find the list empty and return true having done nothing.
    tasks.add(new AddItemsTask(this));
  }

  static Graph getGraph(ActionBuilder builder) {
    return builder.graph;
  }

  void update(Graph graph) {
    updated = graph;
  }

  /**
   * Runs the tasks in order, taking each off the list, until one fails or none is left.
   * @return true when every task succeeded
   */
  boolean run() {
    while (!tasks.isEmpty()) {
      // The task is removed before it runs, so a failed task is gone while the tasks after it stay
      // queued for a later run.
      if (!((Task) tasks.remove(0)).execute()) {
        return false;
      }
    }
    return true;
  }
}

/*
 * Immutable holder that pairs a graph with a state fixed at construction.
 */
package app.graph;

/**
 * A graph with its state.
 */
public class Graph {

  private final Object state;

  public Graph(Object state) {
    this.state = state;
  }

  public Object getState() {
    return state;
  }
}

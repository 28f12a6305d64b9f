/*
 * A directed edge with fixed ends and a graph field that the graph sets on insert and clears on
 * removal.
 */
package k.reflect;

/**
 * A directed edge of a {@link Graph}.
 */
public class Edge {

  Graph graph;
  final Node source;
  final Node target;

  Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Graph getGraph() {
    return graph;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  /**
   * Returns the end that is not the given one.
   */
  public Node opposite(Node node) {
    // A self-loop returns its one node, and a node that is not on the edge yields the source.
    return node == source ? target : source;
  }
}

/*
 * A graph node that holds its incident edges in insertion order; its constructor is package-only,
 * so nodes come from Graph.createNode.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link Graph}.
 */
public class Node {

  Graph graph;

  /** The edges that start or end here. */
  final List edgeList = new ArrayList();

  Node() {
  }

  public Graph getGraph() {
    return graph;
  }

  public EdgeCursor edges() {
    return new EdgeCursor(edgeList);
  }
}

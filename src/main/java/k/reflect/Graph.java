/*
 * The graph keeps only the node list, while each node keeps its incident edges, so an edge belongs
 * to the graph only through its ends' lists. The create methods build a node or an edge and route
 * it through the matching reInsert method, which also sets its graph field.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of nodes and edges. A removed node or edge keeps its ends and can be reinserted later;
 * until then its graph is null.
 */
public class Graph {

  private final List nodeList = new ArrayList();

  public Node createNode() {
    Node node = new Node();
    reInsertNode(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    reInsertEdge(edge);
    return edge;
  }

  /**
   * Removes the node together with its edges.
   */
  public void removeNode(Node node) {
    // Edges are removed from the front one at a time until none remain, so each is detached from
    // both its ends before the node itself goes.
    while (!node.edgeList.isEmpty()) {
      removeEdge((Edge) node.edgeList.get(0));
    }
    nodeList.remove(node);
    node.graph = null;
  }

  public void removeEdge(Edge edge) {
    edge.source.edgeList.remove(edge);
    edge.target.edgeList.remove(edge);
    edge.graph = null;
  }

  public void reInsertNode(Node node) {
    nodeList.add(node);
    node.graph = this;
  }

  public void reInsertEdge(Edge edge) {
    // A self-loop is added twice to its node's list, once for each end; removeEdge removes one
    // occurrence per end.
    edge.source.edgeList.add(edge);
    edge.target.edgeList.add(edge);
    edge.graph = this;
  }

  public NodeCursor nodes() {
    return new NodeCursor(nodeList);
  }
}

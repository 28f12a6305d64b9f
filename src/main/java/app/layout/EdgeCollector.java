/*
 * Records nodes and edges reported during a traversal and picks out edges between levels. addNode
 * gives a node level 0, and addNodeAt gives it parentIndex plus one. recordEdge only buffers an
 * edge with its endpoints. collectEdges then scans that buffer, adds the qualifying edges to the
 * shared selectedEdges collection and empties the buffer.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the nodes reached during a traversal and selects the recorded edges
 * whose target was reached one level below their source.
 */
class EdgeCollector implements TraversalListener {

  private final Collection nodes;

  private final Collection selectedEdges;

  /**
   * Level of each added node, as set by addNode or addNodeAt.
   */
  private final k.reflect.NodeMap indices;

  /**
   * sources, edges and targets are parallel lists: index i in each describes the same recorded
   * edge.
   */
  private final ArrayList sources;

  private final ArrayList edges;

  private final ArrayList targets;

  EdgeCollector(Collection nodes, Collection selectedEdges) {
    this.nodes = nodes;
    this.selectedEdges = selectedEdges;
    this.indices = k.util.MapFactory.createNodeMap();
    this.sources = new ArrayList();
    this.edges = new ArrayList();
    this.targets = new ArrayList();
  }

  public void onNode(int nodeIndex) {

  }

  /**
   * Example: an edge from a level-2 node to a level-3 node is selected, but one to another level-2
   * node is not. The edgeIndex argument is ignored, and the method always returns true.
   */
  public boolean collectEdges(int edgeIndex) {
    int size = this.edges.size();
    for (int i = 0; i < size; ++i) {
      k.reflect.Edge e = (k.reflect.Edge) this.edges.get(i);
      if (!this.selectedEdges.contains(e)) {
        Object source = this.sources.get(i);
        Object target = this.targets.get(i);
        if (this.nodes.contains(source) && this.nodes.contains(target)) {
          if (this.indices.getInt(source) + 1 == this.indices.getInt(target)) {
            this.selectedEdges.add(e);
          }
        }
      }
    }
    // Clearing the buffer keeps the next call from re-examining edges already handled.
    this.sources.clear();
    this.edges.clear();
    this.targets.clear();
    return true;
  }

  public void recordEdge(k.reflect.Node source, k.reflect.Edge e, k.reflect.Node target, int edgeIndex) {
    this.sources.add(source);
    this.edges.add(e);
    this.targets.add(target);
  }

  public boolean addNodeAt(k.reflect.Node node, k.reflect.Edge incomingEdge, k.reflect.Node parent, int parentIndex) {
    this.nodes.add(node);
    this.indices.setInt(node, parentIndex + 1);
    return true;
  }

  public void addNode(k.reflect.Node node) {
    this.nodes.add(node);
    this.indices.setInt(node, 0);
  }
}

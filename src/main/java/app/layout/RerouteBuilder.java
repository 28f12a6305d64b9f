/*
 * Moves this set's nodes, and the edges whose ends are both in the set, into a target graph. A
 * first pass handles nodes and a second handles edges. Each item's counterpart comes from the
 * owner. A detached counterpart is reinserted, and a counterpart already in the target graph is
 * left alone. A missing counterpart, or one in another graph, is queued instead. One GraphCopier
 * call then copies everything queued from the inherited sourceGraph.
 */
package app.layout;

import java.util.HashSet;
import java.util.Set;

/**
 * Puts the nodes of this set and the edges between them into a target graph.
 * Items that already have a counterpart without a graph are reinserted; all
 * others are handed to a {@link GraphCopier}.
 */
final class RerouteBuilder extends EdgeSetBase {

  /** needed for getting the new source and target node or edge */
  private final ItemCollection owner;

  RerouteBuilder(ItemCollection owner, k.reflect.Graph graph) {
    super(graph);
    this.owner = owner;
  }

  RerouteBuilder(ItemCollection owner, k.reflect.Graph graph, k.reflect.NodeList nodes) {
    super(graph, nodes);
    this.owner = owner;
  }

  public void rerouteNodes(k.reflect.Graph graph) {
    rerouteEdges(graph, null);
  }

  /**
   * The child starts with an empty node list and is given to rerouteEdges as the copy destination.
   */
  public GraphItems createChild(k.reflect.Graph graph) {
    RerouteBuilder child = new RerouteBuilder(this.owner, graph);
    rerouteEdges(graph, child);
    return child;
  }

  /**
   * child is null when called from rerouteNodes, so no destination node list is passed to the
   * copier.
   */
  private void rerouteEdges(k.reflect.Graph graph, RerouteBuilder child) {
    Set newNodes = new HashSet();
    k.reflect.NodeList nodesToCopy = new k.reflect.NodeList();
    for (k.reflect.NodeCursor nc = this.nodes.nodes(); nc.ok(); nc.next()) {
      k.reflect.Node node = nc.node();
      newNodes.add(node);
      // newNodes collects every node of the set, even those reinserted or left alone, because the
      // edge pass uses it as the membership test.
      k.reflect.Node reroutedNode = ItemCollection.lookupNode(this.owner, sourceGraph, node, graph);
      if (reroutedNode != null) {
        if (reroutedNode.getGraph() == null) {
          graph.reInsertNode(reroutedNode);
        }
        else if (reroutedNode.getGraph() != graph) {
          nodesToCopy.add(node);
        }
      }
      else {
        nodesToCopy.add(node);
      }
    }
    Set newEdges = new HashSet();
    k.reflect.EdgeList edgesToCopy = new k.reflect.EdgeList();
    // The node pass must come first so that reinserted endpoints already belong to graph when
    // edges are checked. Edges to nodes outside the set are skipped.
    for (k.reflect.NodeCursor nc = this.nodes.nodes(); nc.ok(); nc.next()) {
      for (k.reflect.EdgeCursor ec = nc.node().edges(); ec.ok(); ec.next()) {
        k.reflect.Edge e = ec.edge();
        // each edge between two nodes of this set is handled once
        if (!newEdges.contains(e) && newNodes.contains(e.opposite(nc.node()))) {
          newEdges.add(e);
          k.reflect.Edge reroutedEdge = ItemCollection.lookupEdge(this.owner, sourceGraph, e, graph);
          if (reroutedEdge != null) {
            if (reroutedEdge.getGraph() == null) {
              k.reflect.Node source = reroutedEdge.source();
              k.reflect.Node target = reroutedEdge.target();
              // A detached edge is reinserted only when both of its endpoints are in graph.
              // Otherwise it goes to the copier with the nodes.
              if (source != null && source.getGraph() == graph
                  && target != null && target.getGraph() == graph) {
                graph.reInsertEdge(reroutedEdge);
              } else {
                edgesToCopy.add(e);
              }
            }
            else if (reroutedEdge.getGraph() != graph) {
              edgesToCopy.add(e);
            }
          } else {
            edgesToCopy.add(e);
          }
        }
      }
    }
    // Both copiers come from the owner for this target graph.
    k.util.NodeCopier nodeCopier = ItemCollection.getNodeCopier(this.owner, graph);
    EdgeCopier edgeCopier = ItemCollection.getEdgeCopier(this.owner, graph);
    GraphCopier copier =
        new GraphCopier(this.owner, nodeCopier, edgeCopier);
    // Nodes and edges are copied together in one call, after all reinsertions are done.
    copier.copy(sourceGraph, nodesToCopy.nodes(), edgesToCopy.edges(), graph, child != null ? child.nodes : null, null);
  }

}

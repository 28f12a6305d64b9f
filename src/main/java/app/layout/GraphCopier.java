/*
 * Two-pass copier: it copies nodes first so that the edge pass can find each end's copy through
 * the owner's copy map, which both passes write.
 */
package app.layout;

/**
 * Copies nodes, then the edges between their copies, into another graph and tells the owner each
 * copy.
 */
final class GraphCopier {

  private final ItemCollection owner;
  private final k.util.NodeCopier nodeCopier;
  private final EdgeCopier edgeCopier;

  GraphCopier(ItemCollection owner, k.util.NodeCopier nodeCopier, EdgeCopier edgeCopier) {
    this.owner = owner;
    this.nodeCopier = nodeCopier;
    this.edgeCopier = edgeCopier;
  }

  /**
   * The ends of each copied edge are the copies the owner remembers for the original ends. The
   * copies are added to the lists that are not null.
   */
  void copy(k.reflect.Graph from, k.reflect.NodeCursor nodes, k.reflect.EdgeCursor edges,
      k.reflect.Graph to, k.reflect.NodeList newNodes, k.reflect.EdgeList newEdges) {
    // Advances the cursor that was passed in, so the cursor is spent after the call.
    for (; nodes.ok(); nodes.next()) {
      k.reflect.Node copy = nodeCopier.copyNode(to, nodes.node());
      // Must happen before the edge loop, because lookupNode returns null for an end that was
      // never remembered.
      owner.rememberCopy(nodes.node(), copy);
      if (newNodes != null) {
        newNodes.add(copy);
      }
    }
    for (; edges.ok(); edges.next()) {
      k.reflect.Edge e = edges.edge();
      // Precondition: both ends of every edge have been copied, in this call or an earlier one, so
      // the owner holds copies for them.
      k.reflect.Edge copy = edgeCopier.copyEdge(to,
          ItemCollection.lookupNode(owner, from, e.source(), to),
          ItemCollection.lookupNode(owner, from, e.target(), to), e);
      // Recording edge copies as well lets lookupEdge find them later.
      owner.rememberCopy(e, copy);
      if (newEdges != null) {
        newEdges.add(copy);
      }
    }
  }
}

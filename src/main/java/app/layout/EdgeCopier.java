/*
 * Creates edges in a target graph between ends chosen by the caller.
 */
package app.layout;

/**
 * Copies an edge into another graph.
 */
class EdgeCopier {

  /**
   * Creates the copy of the original edge in the target graph, between the given ends.
   */
  k.reflect.Edge copyEdge(k.reflect.Graph target, k.reflect.Node newSource, k.reflect.Node newTarget,
      k.reflect.Edge original) {
    // Only the ends carry over; nothing is read from the original edge.
    return target.createEdge(newSource, newTarget);
  }
}

/*
 * Callbacks a traversal makes for each node it reaches by index, each edge it records with its two
 * ends, and each node it adds beneath a parent edge.
 */
package app.layout;

/**
 * Told of the nodes and edges a traversal reaches.
 */
interface TraversalListener {

  void onNode(int nodeIndex);

  boolean collectEdges(int edgeIndex);

  void recordEdge(k.reflect.Node source, k.reflect.Edge e, k.reflect.Node target, int edgeIndex);

  boolean addNodeAt(k.reflect.Node node, k.reflect.Edge incomingEdge, k.reflect.Node parent, int parentIndex);

  void addNode(k.reflect.Node node);
}

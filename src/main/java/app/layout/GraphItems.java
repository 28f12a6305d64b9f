/*
 * Contract for graph items: reroute nodes into a graph, or derive child items.
 */
package app.layout;

/**
 * Items of a graph that can be put into another graph.
 */
interface GraphItems {

  void rerouteNodes(k.reflect.Graph graph);

  GraphItems createChild(k.reflect.Graph graph);
}

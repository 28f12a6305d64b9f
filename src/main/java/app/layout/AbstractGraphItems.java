/*
 * Base for GraphItems implementations that keeps the graph the items came from.
 */
package app.layout;

/**
 * Base for the items of one graph, the source graph.
 */
abstract class AbstractGraphItems implements GraphItems {

  final k.reflect.Graph sourceGraph;

  AbstractGraphItems(k.reflect.Graph sourceGraph) {
    this.sourceGraph = sourceGraph;
  }
}

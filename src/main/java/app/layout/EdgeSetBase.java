package app.layout;

/**
 * Base for item sets of a graph that keep a list of nodes.
 */
abstract class EdgeSetBase extends AbstractGraphItems {

  /**
   * The list-taking constructor keeps the given list itself, so later additions show up in the
   * caller's list.
   */
  final k.reflect.NodeList nodes;

  EdgeSetBase(k.reflect.Graph graph) {
    super(graph);
    this.nodes = new k.reflect.NodeList();
  }

  EdgeSetBase(k.reflect.Graph graph, k.reflect.Node node) {
    super(graph);
    this.nodes = new k.reflect.NodeList(node);
  }

  EdgeSetBase(k.reflect.Graph graph, k.reflect.NodeList nodes) {
    super(graph);
    this.nodes = nodes;
  }

  void addNode(k.reflect.Node node) {
    this.nodes.add(node);
  }
}

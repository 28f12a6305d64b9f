package app.layout;

import k.base.BaseGraph;
import k.base.Node;
import k.base.NodeList;

/**
 * Base class that holds a list of nodes.
 */
abstract class NodeGroupBase extends AbstractHandle {
  final NodeList nodes;

  NodeGroupBase(BaseGraph e) {
    super(e);
    nodes = new NodeList();
  }

  /**
   * The list starts holding n.
   */
  NodeGroupBase(BaseGraph e, Node n) {
    super(e);
    nodes = new NodeList(n);
  }

  void addNode(Node node) {
    nodes.add(node);
  }
}

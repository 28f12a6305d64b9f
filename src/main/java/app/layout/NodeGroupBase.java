/*
 * Abstract handle that keeps a node list, created empty or holding one initial node, to which
 * package code can append further nodes.
 */
package app.layout;

import k.reflect.Graph;
import k.reflect.Node;
import k.reflect.NodeList;

/**
 * Base class that holds a list of nodes.
 */
abstract class NodeGroupBase extends AbstractHandle {
  final NodeList nodes;

  NodeGroupBase(Graph graph) {
    super(graph);
    nodes = new NodeList();
  }

  NodeGroupBase(Graph graph, Node n) {
    super(graph);
    nodes = new NodeList(n);
  }

  void addNode(Node node) {
    nodes.add(node);
  }
}

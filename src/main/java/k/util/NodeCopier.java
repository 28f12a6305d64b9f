/*
 * Makes a new, empty node in the target graph; nothing is read from the original.
 */
package k.util;

import k.reflect.Graph;
import k.reflect.Node;

/**
 * Copies a node into another graph.
 */
public class NodeCopier {

  /**
   * Creates the copy of the original node in the target graph.
   */
  public Node copyNode(Graph target, Node original) {
    return target.createNode();
  }
}

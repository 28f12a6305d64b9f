/*
 * Node that registers itself with its realizer.
 */
package app.layout;

import app.io.graphml.YObject;

/**
 * A node drawn by a realizer.
 */
public class Node2 implements YObject {

  private final NodeRealizer realizer;

  public Node2(NodeRealizer realizer) {
    this.realizer = realizer;
    // Registration order sets the node's key: the first node created for a realizer gets 0.
    realizer.nodes.add(this);
  }

  public NodeRealizer getRealizer() {
    return realizer;
  }
}

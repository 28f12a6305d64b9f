/*
 * Keeps the nodes created for it in creation order, along with one size shared by all of them.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its nodes at a size. A node's key is its index among the realizer's nodes.
 */
public class NodeRealizer {

  final List nodes = new ArrayList();
  private double width;
  private double height;

  public Object getNodeKey(Node2 node) {
    // A node not in the list gets key -1, and with duplicates the first index wins.
    return Integer.valueOf(nodes.indexOf(node));
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}

/*
 * An ordered node list, optionally started with one node; its cursors walk a copy taken when
 * nodes() is called.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of nodes.
 */
public class NodeList {

  private final List list = new ArrayList();

  public NodeList() {
  }

  public NodeList(Node node) {
    add(node);
  }

  public void add(Node node) {
    list.add(node);
  }

  public NodeCursor nodes() {
    return new NodeCursor(list);
  }
}

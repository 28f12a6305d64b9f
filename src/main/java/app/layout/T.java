/*
 * Records each node it is installed on.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation type of a theme configuration that is installed on the nodes it is applied
 * to.
 */
public class T {

  /** The nodes this is installed on, in order. */
  final List nodes = new ArrayList();

  public void install(LayoutNode node) {
    // Installing the same node twice records it twice.
    nodes.add(node);
  }
}

/*
 * Walks, by index, a copy of the node list taken at construction, so changing the graph during a
 * walk does not affect it; node() past the end throws.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks over the nodes a list held when the cursor was made.
 */
public class NodeCursor {

  private final List nodes;
  private int index;

  NodeCursor(List nodes) {
    this.nodes = new ArrayList(nodes);
  }

  public boolean ok() {
    return index < nodes.size();
  }

  public void next() {
    index++;
  }

  public Node node() {
    return (Node) nodes.get(index);
  }
}

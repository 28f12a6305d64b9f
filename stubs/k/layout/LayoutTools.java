package k.layout;

import java.util.ArrayList;
import java.util.List;

import k.reflect.Node;

/**
 * Stand-in for the layout engine's own tools, which are not part of this library. It does not
 * handle a marked node; it only records, in order, each node it is handed in {@link #handled}.
 */
public final class LayoutTools {

  /** The nodes handed to handleMarkedNode, in order. */
  public static final List handled = new ArrayList();

  private LayoutTools() {
  }

  public static void handleMarkedNode(Graph graph, Node node) {
    handled.add(node);
  }
}

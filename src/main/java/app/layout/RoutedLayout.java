package app.layout;

import k.reflect.DataMap;
import k.reflect.Node;
import k.reflect.NodeCursor;
import k.layout.Graph;
import k.layout.LayoutTools;
import k.layout.Layouter;
import k.layout.router.core.Router;

/**
 * Runs a wrapped router while the node marks are provided through a
 * {@link MarkFilter}; afterwards every node marked with
 * {@link RoutingKeys#SCAN_APPLY} is handled.
 */
class RoutedLayout implements Layouter {

  private final Router m_router;

  /**
   * Creates a wrapper layout algorithm.
   * @param r the wrapped algorithm
   */
  RoutedLayout(Router r) {
    m_router = r;
  }

  public boolean canLayout(final Graph graph) {
    return true;
  }

  public void doLayout(final Graph graph) {
    // Read before the filter is installed, and used again after routing to find the nodes to
    // handle.
    DataMap nodeMarks = graph.getData(RoutingKeys.NODE_MARK_KEY);
    // The router reads its marks only through this filter while it runs.
    graph.addData(RoutingKeys.ROUTER_MARK_KEY, new MarkFilter(this, nodeMarks));

    m_router.doLayout(graph);

    // Removed before the post pass so the filter does not outlive the routing step.
    graph.removeData(RoutingKeys.ROUTER_MARK_KEY);

    for (final NodeCursor it = graph.nodes(); it.ok(); it.next()) {
      Node n = it.node();
      // handle nodes carrying the apply mark
      if (nodeMarks.get(n) == RoutingKeys.SCAN_APPLY) {
        LayoutTools.handleMarkedNode(graph, n);
      }
    }
  }

}

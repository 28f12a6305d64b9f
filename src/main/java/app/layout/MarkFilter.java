/*
 * Read-only DataMap view that turns stored marks into booleans.
 */
package app.layout;

import k.reflect.DataMap;

/**
 * The node marks as the router reads them: Boolean.TRUE for each node marked
 * {@link RoutingKeys#SCAN_APPLY}, Boolean.FALSE for the others.
 */
class MarkFilter implements DataMap {

  private final RoutedLayout this$0;
  private final DataMap marks;

  MarkFilter(RoutedLayout this$0, DataMap marks) {
    this.this$0 = this$0;
    this.marks = marks;
  }

  public Object get(Object node) {
    // Compares by identity, so only the SCAN_APPLY constant itself counts; an equal string from
    // elsewhere or a null mark yields FALSE.
    return Boolean.valueOf(marks.get(node) == RoutingKeys.SCAN_APPLY);
  }
}

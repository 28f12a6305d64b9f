/*
 * Holder of constants; each key is a distinct string object.
 */
package app.layout;

/**
 * The keys of the node marks that a routed layout reads and provides, and the mark of the nodes
 * it handles afterwards.
 */
final class RoutingKeys {

  static final Object NODE_MARK_KEY = "RoutingKeys.NODE_MARK_KEY";
  static final Object ROUTER_MARK_KEY = "RoutingKeys.ROUTER_MARK_KEY";
  /**
   * MarkFilter compares against this exact object, so marks must use this constant.
   */
  static final Object SCAN_APPLY = "RoutingKeys.SCAN_APPLY";

  private RoutingKeys() {
  }
}

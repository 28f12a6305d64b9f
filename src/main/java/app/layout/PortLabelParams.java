/*
 * Immutable public pair of a node key and a position byte.
 */
package app.layout;

/**
 * A parameter of a {@link PortLabelModel}: the key of the node from its realizer, or null, and the
 * label position, 0 north, 1 south, 2 east, 3 west, 4 center.
 */
public class PortLabelParams {

  public final Object nodeKey;
  /**
   * Values outside 0 to 4 are not rejected here.
   */
  public final byte position;

  public PortLabelParams(Object nodeKey, byte position) {
    this.nodeKey = nodeKey;
    this.position = position;
  }
}

/*
 * Immutable label model that holds an offset and a local-candidates flag. Static helpers test and
 * cast items to PortLabelParams and find the node a parameter refers to.
 */
package app.layout;

/**
 * Places port labels at an offset from their port, optionally among local candidates.
 * Its parameters are {@link PortLabelParams}.
 */
public class PortLabelModel {

  private final double offset;
  private final boolean localCandidatesEnabled;

  public PortLabelModel(double offset, boolean localCandidatesEnabled) {
    this.offset = offset;
    this.localCandidatesEnabled = localCandidatesEnabled;
  }

  public double getOffset() {
    return offset;
  }

  public boolean isLocalCandidatesEnabled() {
    return localCandidatesEnabled;
  }

  static boolean isParameter(Object item) {
    return item instanceof PortLabelParams;
  }

  static PortLabelParams asParameter(Object item) {
    return (PortLabelParams) item;
  }

  /**
   * Returns the node of the realizer whose key the parameter holds, or null when it holds none.
   */
  static Node2 findNode(NodeRealizer realizer, PortLabelParams params) {
    return params.nodeKey == null ? null
        : (Node2) realizer.nodes.get(((Integer) params.nodeKey).intValue());
  }
}

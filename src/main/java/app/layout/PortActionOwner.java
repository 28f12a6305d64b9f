/*
 * Maps action commands to port points and snaps those points onto the node's bounds. alignAction
 * is created with this owner under the name Align.
 */
package app.layout;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import k.geom.Point;

/**
 * Owns the actions on the ports of a node: the ports are named by action commands and aligned to
 * the node's bounds.
 */
class PortActionOwner {

  private final Rectangle2D bounds;

  /** Action command to port. */
  private final Map ports;

  final PortAlignAction alignAction = new PortAlignAction(this, "Align");

  PortActionOwner(Rectangle2D bounds, Map ports) {
    this.bounds = bounds;
    this.ports = ports;
  }

  /**
   * Moves the port to the side of the bounds that the position names, in the order the library's
   * positions use: 0 north, 1 south, 2 east, 3 west, 4 center.
   */
  void align(byte position, Point port) {
    // A side moves one coordinate only: with bounds x 0..20 and y 0..10, position 2 sets x to 20
    // and leaves y. Other position values change nothing.
    switch (position) {
      case 0:
        port.y = bounds.getMinY();
        break;
      case 1:
        port.y = bounds.getMaxY();
        break;
      case 2:
        port.x = bounds.getMaxX();
        break;
      case 3:
        port.x = bounds.getMinX();
        break;
      case 4:
        // Center is the only case that moves both coordinates, to (10, 5) for the bounds above.
        port.x = bounds.getCenterX();
        port.y = bounds.getCenterY();
        break;
    }
  }

  Point resolvePort(ActionEvent e) {
    // Null when the command names no port.
    return (Point) ports.get(e.getActionCommand());
  }

  /**
   * The angle of (x, y) about the point (lineX, lineY), by which paths are ordered around it.
   */
  double sweepValue(double x, double y, double lineY, double lineX) {
    // Note that lineY comes before lineX. atan2 gives radians from -π to π: a point at greater x
    // on the same y gives 0, and one at greater y on the same x gives π/2.
    return Math.atan2(y - lineY, x - lineX);
  }
}

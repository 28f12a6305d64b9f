/*
 * Swing component that holds zoom and center as plain fields. The setters only store their values,
 * and updateZoom is what triggers a repaint.
 */
package app.layout;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * A view that shows its world at a zoom, around a center point in world units.
 */
public class CanvasView extends JComponent {

  private double zoom = 1;
  private double centerX;
  private double centerY;

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  /**
   * Repaints the view at its current zoom.
   */
  public void updateZoom() {
    repaint();
  }

  public Point2D getCenter() {
    // A new point each call, so changing the returned point does not move the view.
    return new Point2D.Double(centerX, centerY);
  }

  public void setCenter(double x, double y) {
    centerX = x;
    centerY = y;
  }

  /**
   * The shown part of the view, in pixels.
   */
  public Rectangle getViewport() {
    // The origin is always (0, 0); only the width and height come from the component's size.
    return new Rectangle(getSize());
  }
}

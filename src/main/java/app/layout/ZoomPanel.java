/*
 * Holds an editable zoom combo whose choices a ZoomComboListener handles. That listener is given
 * this panel and reaches the combo and the zoom control through the static accessors. Both fitting
 * and actual size go through ZoomControl, so the zoom is always set in thousandths.
 */
package app.layout;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Sets the zoom of a view from an editable combo box: fit to window, actual size, or a percentage.
 */
class ZoomPanel extends JPanel {

  private final CanvasView view;
  private final JComboBox zoomCombo = new JComboBox(new Object[] {
      "Fit to window", "Actual size", "50%", "100%", "200%"});
  private final ZoomControl zoomControl;

  ZoomPanel(CanvasView view) {
    this.view = view;
    this.zoomControl = new ZoomControl(view);
    zoomCombo.setEditable(true);
    zoomCombo.addActionListener(new ZoomComboListener(this));
    add(zoomCombo);
  }

  static JComboBox getZoomCombo(ZoomPanel panel) {
    return panel.zoomCombo;
  }

  static ZoomControl getZoomControl(ZoomPanel panel) {
    return panel.zoomControl;
  }

  /**
   * Zooms so that the view's world, its preferred size at zoom 1, fits its viewport, and centers
   * the world.
   */
  void fitToWindow() {
    Dimension world = view.getPreferredSize();
    Rectangle viewport = view.getViewport();
    // Takes the smaller ratio so the whole world fits; a viewport of 800 by 300 and a world of 400
    // by 200 give min(2, 1.5), which is set as 1500.
    zoomControl.setZoomValue((int) (Math.min(viewport.getWidth() / world.width,
        viewport.getHeight() / world.height) * 1000));
    // Centers on the world's midpoint in world units, whatever the new zoom.
    view.setCenter(world.width * 0.5, world.height * 0.5);
  }

  void setActualSize() {
    zoomControl.setZoomValue(1000);
  }
}

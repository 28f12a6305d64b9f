/*
 * Overview component bound to one CanvasView. It owns a Timeline for animated scrolling, installs
 * its key handler on construction, and repaints whenever it is told the view changed.
 */
package app.layout;

import javax.swing.JComponent;

import k.anim.Timeline;
import k.util.Coordinate;

/**
 * An overview of a view. With the client property "Overview.AllowKeyboardNavigation" set to
 * TRUE, its keys zoom and scroll the view.
 */
class OverviewCanvas extends JComponent implements ViewListener {

  final CanvasView view;

  private final Timeline timeline = new Timeline();

  OverviewCanvas(CanvasView view) {
    this.view = view;
    addKeyListener(new OverviewKeyHandler(this));
  }

  /**
   * Moves the view's center to (x, y) at its current zoom, animated over the given seconds.
   */
  void scrollToCenter(double x, double y, double seconds) {
    // Keeps the current zoom; seconds become milliseconds by truncation, so 0.25 gives 250 and
    // 0.0005 gives 0.
    timeline.play(new ViewAnimation(view, view.getZoom(), new Coordinate(x, y), 0, this),
        (long) (seconds * 1000));
  }

  public void viewChanged() {
    repaint();
  }
}

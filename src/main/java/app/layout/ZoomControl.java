/*
 * Converts between integer zoom values and the view's double zoom; setting 1500 gives 1.5, and
 * reading rounds it back to 1500.
 */
package app.layout;

/**
 * Holds the zoom of a view in tenths of a percent, 1000 for actual size.
 */
class ZoomControl {

  private final CanvasView view;

  ZoomControl(CanvasView view) {
    this.view = view;
  }

  void setZoomValue(int value) {
    view.setZoom(value / 1000.0);
    view.updateZoom();
  }

  int getZoomValue() {
    return (int) Math.round(view.getZoom() * 1000);
  }
}

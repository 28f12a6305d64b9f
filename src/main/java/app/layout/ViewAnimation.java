package app.layout;

import java.awt.geom.Point2D;

/**
 * Animates the zoom and center of a view towards a target zoom and point,
 * interpolating the zoom exponentially.
 */
class ViewAnimation implements k.anim.Animation {

  private static final double LOG2 = Math.log(2);

  private final double targetScale;
  private final k.util.Coordinate endPoint;
  private final long startTime;

  private final CanvasView view;
  private final ViewListener listener;
  private double logStart;
  private double logRate;

  private double startScale;
  private double logEnd;
  private double startOffset;
  private double span;
  private boolean identity;
  private Point2D startPoint;
  private double logSpan;

  public ViewAnimation(CanvasView view, double targetScale, k.util.Coordinate endPoint, long startTime, ViewListener listener) {
    this.targetScale = targetScale;
    this.endPoint = endPoint;
    this.view = view;
    this.startTime = startTime;
    this.listener = listener;
    // For a target zoom of 4, logRate is 2, that is log2 of the target.
    this.logStart = Math.log(targetScale);
    this.logRate = logStart / LOG2;
  }

  public long getStartTime() {
    return startTime;
  }

  public void init() {
    startScale = view.getZoom();
    startPoint = view.getCenter();
    logEnd = Math.log(startScale);
    logSpan = logEnd / LOG2;
    startOffset = scaleAt(0);
    span = scaleAt(1) - startOffset;
    // When start and target zoom agree within 1e-8, the denominator in scaleAt is 0. The center
    // then moves linearly instead of through the remapping.
    identity = Math.abs(startScale - targetScale) < 1e-8;
  }

  public void interpolate(double sf) {
    double ism = 1 - sf;
    // The zoom is interpolated geometrically in log2 space: from 1 to 4, sf 0.5 gives 2.
    view.setZoom(Math.pow(2, ism * logSpan + sf * logRate));

    if (identity) {
      view.setCenter(ism * startPoint.getX() + sf * endPoint.getX(), ism * startPoint.getY()
          + sf * endPoint.getY());
    }
    else {
      // move the center in step with the zoom change
      sf = (scaleAt(sf) - startOffset) / span;
      ism = 1 - sf;
      view.setCenter(ism * startPoint.getX() + sf * endPoint.getX(), ism * startPoint.getY()
          + sf * endPoint.getY());
    }

    // The listener is optional.
    if (listener != null) {
      listener.viewChanged();
    }
  }

  public void finish() {
  }

  private double scaleAt(double sf) {
    double d = logSpan - logRate;
    return Math.pow(2, d * sf - logSpan) / (logEnd - logStart);
  }
}

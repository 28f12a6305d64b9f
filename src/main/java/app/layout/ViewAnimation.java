/*
 * Zooms and recenters a CanvasView through interpolate calls with a fraction sf from 0 to 1. The
 * constructor precomputes logs of the target zoom. init reads the view's current zoom and center
 * and derives the start values, so it must run before interpolate. Each step sets zoom and center,
 * then notifies the listener if one exists.
 */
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
  private double logTarget;
  private double log2Target;

  private double startScale;
  private double logStart;
  private double startOffset;
  private double span;
  private boolean identity;
  private Point2D startPoint;
  private double log2Start;

  public ViewAnimation(CanvasView view, double targetScale, k.util.Coordinate endPoint, long startTime, ViewListener listener) {
    this.targetScale = targetScale;
    this.endPoint = endPoint;
    this.view = view;
    this.startTime = startTime;
    this.listener = listener;
    // For a target zoom of 4, log2Target is 2, that is log2 of the target.
    this.logTarget = Math.log(targetScale);
    this.log2Target = logTarget / LOG2;
  }

  public long getStartTime() {
    return startTime;
  }

  public void init() {
    startScale = view.getZoom();
    startPoint = view.getCenter();
    logStart = Math.log(startScale);
    log2Start = logStart / LOG2;
    // startOffset and span rescale scaleAt so that sf 0 maps to 0 and sf 1 maps to 1.
    startOffset = scaleAt(0);
    span = scaleAt(1) - startOffset;
    // When the zoom barely changes, the center moves linearly in sf. The scaleAt denominator,
    // logStart minus logTarget, is then near zero.
    identity = Math.abs(startScale - targetScale) < 1e-8;
  }

  public void interpolate(double sf) {
    double ism = 1 - sf;
    // Example: start zoom 1, target 4, sf 0.5 gives 2 to the power 1, so the zoom is 2.
    view.setZoom(Math.pow(2, ism * log2Start + sf * log2Target));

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

    if (listener != null) {
      listener.viewChanged();
    }
  }

  public void finish() {
  }

  private double scaleAt(double sf) {
    double d = log2Start - log2Target;
    return Math.pow(2, d * sf - log2Start) / (logStart - logTarget);
  }
}

package app.layout;

import k.anim.Timeline;

/**
 * Tween that interpolates the size of a realizer between its start size
 * and the start size multiplied by the target scale factors.
 */
final class PositionTween extends Tween {

  public PositionTween(NodeRealizer realizer, Timeline timeline, Listener listener, long duration, Easing easing) {
    super(realizer, timeline, listener, duration, easing);
  }

  public void interpolate(double t) {
    // t = 0 gives the start size and t = 1 the start size times the scale factors; startWidth 40,
    // scaleX 1.5, t 0.5 gives 0.5 * 40 + 0.5 * 60 = 50.
    double t2 = 1 - t;
    double x = t2 * startWidth + t * (targetScale.getScaleX() * startWidth);
    double y = t2 * startHeight + t * (targetScale.getScaleY() * startHeight);
    realizer.setSize(x, y);
  }
}

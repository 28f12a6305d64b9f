/*
 * Tween hands the timeline an anonymous Animation that bridges to this class. The timeline calls
 * its init once, then its interpolate once per step with raw time, and finally its finish.
 * Subclasses implement only interpolate(double) and read the start size and targetScale from the
 * shared fields.
 */
package app.layout;

import java.awt.geom.AffineTransform;

import k.anim.Animation;
import k.anim.Timeline;

/**
 * Changes a realizer over time on a timeline. Each step is eased and told to the listener as a
 * change; the end is told as a reset.
 */
abstract class Tween {

  final NodeRealizer realizer;

  /** The realizer's size when the tween starts. */
  double startWidth;
  double startHeight;

  /** The scale that the tween ends at. */
  final AffineTransform targetScale = new AffineTransform();

  private final Timeline timeline;
  private final Listener listener;
  private final long duration;
  private final Easing easing;

  Tween(NodeRealizer realizer, Timeline timeline, Listener listener, long duration, Easing easing) {
    this.realizer = realizer;
    this.timeline = timeline;
    this.listener = listener;
    this.duration = duration;
    this.easing = easing;
  }

  /**
   * Sets the realizer for the eased time t, from 0 at the start to 1 at the end.
   */
  abstract void interpolate(double t);

  /**
   * Plays the tween on its timeline over its duration.
   */
  void play() {
    timeline.play(new Animation() {
      public long getStartTime() {
        return 0;
      }

      public void init() {
        // The start size is captured in init, which runs when play is called, so any resize
        // between construction and play becomes the baseline.
        startWidth = realizer.getWidth();
        startHeight = realizer.getHeight();
      }

      public void interpolate(double t) {
        // The subclass sees only the eased value, and onChange follows it, so a listener always
        // reads the realizer after it has been updated.
        Tween.this.interpolate(easing.ease(t));
        listener.onChange();
      }

      public void finish() {
        listener.onReset();
      }
    }, duration);
  }
}

/*
 * Cubic smoothstep curve for tween progress.
 */
package app.layout;

/**
 * Eases the steps of a tween: slow at the start and end, fast in between.
 */
class Easing {

  /**
   * Maps t from 0 to 1 onto 0 to 1.
   */
  double ease(double t) {
    // For example, 0.25 gives 0.0625 * 2.5 = 0.15625; inputs outside 0..1 are not clamped.
    return t * t * (3 - 2 * t);
  }
}

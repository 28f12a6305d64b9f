/*
 * Callbacks a Timeline drives: init once, interpolate as t rises to 1, then finish once.
 */
package k.anim;

/**
 * An animation that a {@link Timeline} plays: it is initialized, then interpolated from 0 to 1,
 * then finished.
 */
public interface Animation {

  long getStartTime();

  void init();

  void interpolate(double t);

  void finish();
}

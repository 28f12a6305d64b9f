/*
 * Plays an animation against wall-clock time with a repeating Swing timer. init and the first
 * interpolate(0) run at once on the caller's thread; every later step runs on the event thread.
 */
package k.anim;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Plays animations on the Swing timer.
 */
public class Timeline {

  /** Milliseconds between two steps. */
  private static final int STEP = 20;

  /**
   * Initializes the animation, then interpolates it from 0 to 1 over the given time in
   * milliseconds, then finishes it.
   */
  public void play(final Animation animation, final long duration) {
    final long start = System.currentTimeMillis();
    animation.init();
    animation.interpolate(0);
    final Timer timer = new Timer(STEP, null);
    timer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // t is the elapsed time over the duration, capped at 1; 150 ms into 300 gives 0.5, and a
        // duration of zero or less jumps straight to 1.
        double t = duration <= 0 ? 1 : Math.min(1, (System.currentTimeMillis() - start) / (double) duration);
        animation.interpolate(t);
        if (t >= 1) {
          // The timer is stopped before finish, so finish runs once, after the last
          // interpolate(1).
          timer.stop();
          animation.finish();
        }
      }
    });
    timer.start();
  }
}

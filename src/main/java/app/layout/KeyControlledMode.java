/*
 * Tracks the active and finished flags of a component mode and attaches at most one
 * ReleaseKeyListener. The static accessors let that listener read the flags and clear itself.
 */
package app.layout;

import java.awt.Component;

/**
 * A mode of a component that finishes when its trigger key is released while it is active.
 */
class KeyControlledMode {

  final Component component;
  private final int triggerKeyCode;
  private boolean active;
  private boolean finished;
  private ReleaseKeyListener releaseKeyListener;

  KeyControlledMode(Component component, int triggerKeyCode) {
    this.component = component;
    this.triggerKeyCode = triggerKeyCode;
  }

  /**
   * Activating puts the release key listener on the component. Once the mode is inactive, the
   * listener removes itself at the next key release.
   */
  void setActive(boolean active) {
    this.active = active;
    // The null check keeps repeated activation from stacking listeners; deactivating leaves the
    // listener attached.
    if (active && releaseKeyListener == null) {
      releaseKeyListener = new ReleaseKeyListener(this);
      component.addKeyListener(releaseKeyListener);
    }
  }

  void trigger() {
    // Sets finished only; the active flag is left unchanged.
    finished = true;
  }

  static boolean isFinished(KeyControlledMode mode) {
    return mode.finished;
  }

  static boolean isActive(KeyControlledMode mode) {
    return mode.active;
  }

  static int getTriggerKeyCode(KeyControlledMode mode) {
    return mode.triggerKeyCode;
  }

  static void setReleaseKeyListener(KeyControlledMode mode, ReleaseKeyListener listener) {
    // Setting null lets the next activation attach a fresh listener.
    mode.releaseKeyListener = listener;
  }
}

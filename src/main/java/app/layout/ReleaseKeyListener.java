package app.layout;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Triggers the owner when its trigger key is released and removes itself
 * from the owner's component once the owner is no longer active.
 */
class ReleaseKeyListener implements KeyListener {

  private final KeyControlledMode owner;

  ReleaseKeyListener(KeyControlledMode owner) {
    this.owner = owner;
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
  }

  /**
   * Only the owner's trigger key fires the trigger, and only while the owner is active and not
   * finished.
   */
  public void keyReleased(KeyEvent e) {
    if (!KeyControlledMode.isFinished(
        this.owner) && KeyControlledMode.isActive(this.owner)) {
      if (e.getKeyCode() == KeyControlledMode.getTriggerKeyCode(this.owner)) {
        this.owner.trigger();
      }
    }
    // Checked on every release, whatever the key. Once the owner is inactive, the listener
    // detaches and clears the owner's reference, so it never fires again.
    if (!KeyControlledMode.isActive(this.owner)) {
      this.owner.component.removeKeyListener(this);
      KeyControlledMode.setReleaseKeyListener(this.owner, null);
    }
  }
}

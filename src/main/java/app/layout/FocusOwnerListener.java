package app.layout;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Passes the permanent focus owner on to the tracker whenever a watched property changes.
 */
class FocusOwnerListener implements PropertyChangeListener {

  private final FocusTracker owner;
  private final KeyboardFocusManager focusManager;

  public FocusOwnerListener(FocusTracker owner,
      KeyboardFocusManager focusManager) {
    this.owner = owner;
    this.focusManager = focusManager;
  }

  /**
   * The event's own values are ignored. The owner is read fresh from the manager and may be null,
   * which is passed on as is.
   */
  public void propertyChange(PropertyChangeEvent e) {
    FocusTracker.setFocusOwner(this.owner,
        focusManager.getPermanentFocusOwner());
  }
}

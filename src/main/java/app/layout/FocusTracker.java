/*
 * Mirrors the permanent focus owner into a field through a property change listener registered on
 * construction.
 */
package app.layout;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * Holds the permanent focus owner of the current keyboard focus manager.
 */
class FocusTracker {

  Component focusOwner;

  FocusTracker() {
    KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // The listener goes on the manager current at construction, and nothing in this class removes
    // it.
    manager.addPropertyChangeListener("permanentFocusOwner", new FocusOwnerListener(this, manager));
  }

  static void setFocusOwner(FocusTracker tracker, Component owner) {
    tracker.focusOwner = owner;
  }
}

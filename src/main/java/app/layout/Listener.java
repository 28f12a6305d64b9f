/*
 * Contract with two callbacks that carry no arguments.
 */
package app.layout;

/**
 * Told of each change, and of the reset at the end.
 */
interface Listener {

  void onChange();

  void onReset();
}

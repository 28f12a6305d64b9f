package app.layout;

/**
 * A step of an {@link ActionBuilder}.
 */
interface Task {

  /**
   * Runs the step and tells whether it succeeded.
   */
  boolean execute();
}

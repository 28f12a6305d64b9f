/*
 * The single callback a view animation makes after each zoom or center update.
 */
package app.layout;

/**
 * Told when a view's zoom or center changed.
 */
interface ViewListener {

  void viewChanged();
}

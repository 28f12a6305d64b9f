/*
 * Contract for handles that are resolved or updated against a graph.
 */
package app.layout;

import k.reflect.Graph;

/**
 * A handle on something in a graph.
 */
interface Handle {

  Handle resolveHandle(Graph context);

  void updateHandle(Graph context);
}

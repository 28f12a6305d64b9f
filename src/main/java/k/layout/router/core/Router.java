/*
 * A routing contract with a single step that runs on a layout graph.
 */
package k.layout.router.core;

import k.layout.Graph;

/**
 * A routing algorithm, handed in by the caller.
 */
public interface Router {

  void doLayout(Graph graph);
}

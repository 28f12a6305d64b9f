/*
 * A layout contract with a capability test, canLayout, and the layout step, doLayout.
 */
package k.layout;

/**
 * A layout algorithm.
 */
public interface Layouter {

  boolean canLayout(Graph graph);

  void doLayout(Graph graph);
}

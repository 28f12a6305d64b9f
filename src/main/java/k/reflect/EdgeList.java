/*
 * An ordered edge list whose cursors walk a copy taken when edges() is called.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of edges.
 */
public class EdgeList {

  private final List list = new ArrayList();

  public void add(Edge edge) {
    list.add(edge);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(list);
  }
}

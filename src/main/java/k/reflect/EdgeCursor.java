/*
 * Walks, by index, a copy of the edge list taken at construction, so adding or removing edges
 * during a walk does not affect it; edge() past the end throws.
 */
package k.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks over the edges a list held when the cursor was made.
 */
public class EdgeCursor {

  private final List edges;
  private int index;

  EdgeCursor(List edges) {
    this.edges = new ArrayList(edges);
  }

  public boolean ok() {
    return index < edges.size();
  }

  public void next() {
    index++;
  }

  public Edge edge() {
    return (Edge) edges.get(index);
  }
}

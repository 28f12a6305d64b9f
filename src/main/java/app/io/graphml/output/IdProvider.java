/*
 * Assigns a stable string id to each element and caches it in a map, so repeated calls for one
 * element agree.
 */
package app.io.graphml.output;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;

/**
 * Gives each element written an id: "n0", "n1" and so on, in the order they are first asked for.
 */
public class IdProvider {

  private final Map ids = new HashMap();

  public String getId(Object element, Graph graph, WriteContext context) {
    String id = (String) ids.get(element);
    if (id == null) {
      // The count of ids given so far is the next number: after n0 and n1, a third element gets
      // n2.
      id = "n" + ids.size();
      ids.put(element, id);
    }
    return id;
  }
}

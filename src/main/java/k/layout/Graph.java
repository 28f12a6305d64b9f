/*
 * Extends the basic graph with data maps stored by key in a hash map; adding under an existing key
 * replaces the map, and a missing key reads as null.
 */
package k.layout;

import java.util.HashMap;
import java.util.Map;

import k.reflect.DataMap;

/**
 * A graph that carries data maps under keys for the layout algorithms.
 */
public class Graph extends k.reflect.Graph {

  private final Map data = new HashMap();

  /**
   * Returns the map added under the key, or null.
   */
  public DataMap getData(Object key) {
    return (DataMap) data.get(key);
  }

  public void addData(Object key, DataMap map) {
    data.put(key, map);
  }

  public void removeData(Object key) {
    data.remove(key);
  }
}

/*
 * Keeps per-node values in a hash map. get returns null for an absent node, while getInt returns
 * 0.
 */
package k.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a value for each node. A node without an int value reads as 0.
 */
public class NodeMap implements DataMap {

  private final Map values = new HashMap();

  public Object get(Object node) {
    return values.get(node);
  }

  public void set(Object node, Object value) {
    values.put(node, value);
  }

  public int getInt(Object node) {
    Object value = values.get(node);
    // A value stored through set that is not an Integer makes getInt throw ClassCastException.
    return value == null ? 0 : ((Integer) value).intValue();
  }

  public void setInt(Object node, int value) {
    values.put(node, Integer.valueOf(value));
  }
}

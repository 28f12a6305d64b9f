/*
 * A read-only lookup from any key to a value, as layout graphs store them.
 */
package k.reflect;

/**
 * Gives a value for each key, such as a node.
 */
public interface DataMap {

  Object get(Object key);
}

/*
 * Wraps a settings map that read handlers query by key; get returns null for an absent key.
 */
package app.io.graphml.input;

import java.util.Map;

/**
 * The properties under which the reader creates elements.
 */
public class CreationProperties {

  private final Map properties;

  public CreationProperties(Map properties) {
    this.properties = properties;
  }

  public Object get(Object key) {
    return properties.get(key);
  }
}

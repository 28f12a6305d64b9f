/*
 * Fixed bundle for write handlers. Properties are looked up by string key and services by class
 * key, and both lookups return null when absent.
 */
package app.io.graphml.output;

import java.util.Map;

/**
 * Gives write handlers the graph being written, the serialization properties and the services of
 * the writer, keyed by their type.
 */
public class WriteContext {

  private final Object graph;
  private final Map properties;
  private final Map services;

  public WriteContext(Object graph, Map properties, Map services) {
    this.graph = graph;
    this.properties = properties;
    this.services = services;
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

  public Object getGraph() {
    // Returns the graph as given, which may be null.
    return graph;
  }

  public Object lookup(Class type) {
    return services.get(type);
  }
}

/*
 * Service registry for reading: lookup returns the object stored under that exact class key, or
 * null.
 */
package app.io.graphml.input;

import java.util.Map;

/**
 * Gives read handlers the services of the reader, keyed by their type.
 */
public class ReadContext {

  private final Map services;

  public ReadContext(Map services) {
    this.services = services;
  }

  public Object lookup(Class type) {
    return services.get(type);
  }
}

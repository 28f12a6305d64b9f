/*
 * A static factory that returns a new, empty NodeMap on every call.
 */
package k.util;

import k.reflect.NodeMap;

/**
 * Creates the maps that hold a value for each node.
 */
public final class MapFactory {

  private MapFactory() {
  }

  public static NodeMap createNodeMap() {
    return new NodeMap();
  }
}

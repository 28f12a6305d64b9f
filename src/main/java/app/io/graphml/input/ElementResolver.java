/*
 * Two-level lookup that goes from the scope name to that scope's id map, then to the element, all
 * held in the map the caller supplies.
 */
package app.io.graphml.input;

import java.util.Map;

import app.io.graphml.YObject;

/**
 * Resolves the ids of a document to the elements read for them. Ids are kept apart by scope, such
 * as the scope of node ids.
 */
public class ElementResolver {

  /** Scope to a map from id to element. */
  private final Map scopes;

  public ElementResolver(Map scopes) {
    this.scopes = scopes;
  }

  /**
   * Returns the element of the id in the scope, or null.
   */
  public YObject resolve(ReadContext context, String scope, String id) {
    Map ids = (Map) scopes.get(scope);
    // An unknown scope and an unknown id both give null, and a stored value that is not a YObject
    // throws ClassCastException.
    return ids == null ? null : (YObject) ids.get(id);
  }
}

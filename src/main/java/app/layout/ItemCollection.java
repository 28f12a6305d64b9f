/*
 * Shared state for filtering items and for copying graphs. ModelFilteredIterator reads the items
 * and the filter, which can be changed. rememberCopy fills the copy map, and lookupNode and
 * lookupEdge read it. The static accessors give package helpers access to the private fields.
 */
package app.layout;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiFunction;

import app.graph.Item;
import app.graph.Model;

/**
 * Holds items and the filter that maps each of them for a model, and remembers the copy last made
 * of each node and edge put into another graph.
 */
class ItemCollection {

  private final Collection items;

  /** Maps a model and an item to the value yielded for the item, or to null to drop it. */
  BiFunction filter;

  /** Original node or edge to its copy. */
  private final Map copies = new HashMap();

  ItemCollection(Collection items, BiFunction filter) {
    this.items = items;
    this.filter = filter;
  }

  /**
   * Iterates over the items mapped for the model.
   */
  Iterator iterator(Model model) {
    return new ModelFilteredIterator(this, model);
  }

  /**
   * Returns the given nodes of the graph as items that can be put into another graph.
   */
  GraphItems createItems(k.reflect.Graph graph, k.reflect.NodeList nodes) {
    return new RerouteBuilder(this, graph, nodes);
  }

  void rememberCopy(Object original, Object copy) {
    // A later copy of the same original replaces the earlier one, so lookups always see the most
    // recent copy.
    copies.put(original, copy);
  }

  static Collection itemsOf(ItemCollection c) {
    return c.items;
  }

  static BiFunction getFilter(ItemCollection c) {
    return c.filter;
  }

  static Object mapItem(ItemCollection c, BiFunction filter, Model model, Item item) {
    // Applies the filter that is passed in, which may differ from c's current filter; a null
    // result means the item is dropped.
    return filter.apply(model, item);
  }

  static k.reflect.Node lookupNode(ItemCollection c, k.reflect.Graph from, k.reflect.Node node,
      k.reflect.Graph to) {
    // The result depends only on the node's remembered copy, and is null when none was remembered
    // or the value is not a node.
    return (k.reflect.Node) c.copies.get(node);
  }

  static k.reflect.Edge lookupEdge(ItemCollection c, k.reflect.Graph from, k.reflect.Edge edge,
      k.reflect.Graph to) {
    return (k.reflect.Edge) c.copies.get(edge);
  }

  static k.util.NodeCopier getNodeCopier(ItemCollection c, k.reflect.Graph graph) {
    // Each call returns a new copier.
    return new k.util.NodeCopier();
  }

  static EdgeCopier getEdgeCopier(ItemCollection c, k.reflect.Graph graph) {
    return new EdgeCopier();
  }
}

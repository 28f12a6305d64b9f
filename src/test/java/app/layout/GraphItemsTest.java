/*
 * Tests the item-copying code on a fixed chain a→b→c: an edge collector fed a small traversal,
 * rerouting copies into target graphs and into child builders, the filtering item iterator, sort
 * key order and a forwarding handle. JUnit creates a new instance for each test method, so every
 * test starts from fresh fixtures and graph changes never carry over.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import app.graph.Item;
import app.graph.Model;
import k.reflect.*;

class GraphItemsTest {

  /**
   * Snapshot of the graph's nodes in list order; the order matters because rerouting appends a
   * reinserted node at the end.
   */
  static List nodes(Graph g) {
    List l = new ArrayList();
    for (NodeCursor c = g.nodes(); c.ok(); c.next()) l.add(c.node());
    return l;
  }

  /**
   * Counts each edge once, at the node it starts from, because every edge sits in the lists of
   * both its ends; the chain gives 2, not 4.
   */
  static int edgeCount(Graph g) {
    int n = 0;
    for (NodeCursor c = g.nodes(); c.ok(); c.next())
      for (EdgeCursor ec = c.node().edges(); ec.ok(); ec.next()) n += ec.edge().source() == c.node() ? 1 : 0;
    return n;
  }

  Graph g = new Graph();
  Node a = g.createNode(), b = g.createNode(), c = g.createNode();
  Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c);
  /**
   * The collection starts with no items; createItems then takes the graph together with the path
   * a, b, c.
   */
  ItemCollection col = new ItemCollection(new ArrayList(), null);
  NodeList path = new NodeList();
  { path.add(a); path.add(b); path.add(c); }
  GraphItems items = col.createItems(g, path);

  /**
   * Return the copy currently recorded for an original, so a later call shows whether a copy was
   * kept or replaced.
   */
  Node copy(Node n) { return ItemCollection.lookupNode(col, g, n, null); }
  Edge copy(Edge e) { return ItemCollection.lookupEdge(col, g, e, null); }

  @Test
  void collectorSelectsEdgesOneLevelDownOncePerBatch() {
    Node d = g.createNode();
    Edge ca = g.createEdge(c, a), ad = g.createEdge(a, d);
    // found receives every node the collector is given, in order; selected receives the edges it
    // picks at each collectEdges call.
    List found = new ArrayList(), selected = new ArrayList();
    EdgeCollector ec = new EdgeCollector(found, selected);
    ec.addNode(a);
    ec.addNodeAt(b, ab, a, 0);
    ec.addNodeAt(c, bc, b, 1);
    ec.addNodeAt(d, ad, a, 0);
    // ab is recorded twice, and ca, which leads back to the root, is recorded too; the test
    // expects only the edges each node was reached by, each one once.
    for (Edge e : new Edge[] {ab, ab, bc, ca, ad}) ec.recordEdge(e.source(), e, e.target(), 0);
    assertTrue(ec.collectEdges(0));
    assertEquals(List.of(a, b, c, d), found);
    assertEquals(List.of(ab, bc, ad), selected);
    // In a second batch after clearing, the newly recorded ca, by which a is added at depth 2, is
    // expected to be selected on its own.
    selected.clear();
    ec.recordEdge(c, ca, a, 0);
    ec.addNodeAt(a, ca, c, 2);
    ec.collectEdges(0);
    assertEquals(List.of(ca), selected);
  }

  @Test
  void rerouteReinsertsRemovedCopyAndLeavesPresentOnes() {
    Graph t = new Graph();
    items.rerouteNodes(t);
    Node a2 = copy(a), b2 = copy(b);
    Edge bc2 = copy(bc);
    // The first reroute copies the three nodes in path order and both edges, and the copied ab
    // ends at the copy of b.
    assertEquals(List.of(a2, b2, copy(c)), nodes(t));
    assertEquals(2, edgeCount(t));
    assertSame(b2, copy(ab).target());
    // Removing b's copy takes both copied edges with it, since each of them touches b.
    t.removeNode(b2);
    assertEquals(0, edgeCount(t));
    // The second reroute keeps the copies of a and c and puts back the very same b copy and edge
    // objects, appending b last, rather than making new ones.
    items.rerouteNodes(t);
    assertEquals(List.of(a2, copy(c), b2), nodes(t));
    assertSame(b2, copy(b));
    assertSame(bc2, copy(bc));
    assertSame(t, bc2.getGraph());
    assertEquals(2, edgeCount(t));
  }

  @Test
  void childCopiesItemsWhoseCopiesAreElsewhere() {
    Graph t = new Graph(), t2 = new Graph();
    items.rerouteNodes(t);
    Edge ab1 = copy(ab), bc1 = copy(bc);
    // Only the copy of ab is removed from t; the child is then built for a fresh graph, t2.
    t.removeEdge(ab1);
    RerouteBuilder child = (RerouteBuilder) items.createChild(t2);
    List made = nodes(t2);
    // Every node and both edges get new copies in t2, because their existing copies live in t; the
    // lookups then return the t2 copies.
    assertEquals(List.of(copy(a), copy(b), copy(c)), made);
    List listed = new ArrayList();
    for (NodeCursor nc = child.nodes.nodes(); nc.ok(); nc.next()) listed.add(nc.node());
    assertEquals(made, listed);
    assertSame(t2, child.sourceGraph);
    assertEquals(2, edgeCount(t2));
    assertNotSame(ab1, copy(ab));
    assertNotSame(bc1, copy(bc));
    assertSame(copy(a), copy(ab).source());
    // Building the child leaves t unchanged: three nodes and the one edge that remained.
    assertEquals(3, nodes(t).size());
    assertEquals(1, edgeCount(t));
  }

  @Test
  void iteratorYieldsItemsMappedByTheCurrentFilter() {
    Item x = new Item() {}, y = new Item() {}, z = new Item() {};
    Model m = new Model() {};
    ItemCollection ic = new ItemCollection(List.of(x, y, z), null);
    // The filter maps a model and an item to a value, or to null to skip the item. For m, x gives
    // "x", y is skipped and z gives "z"; any other model skips everything.
    ic.filter = (BiFunction) (md, it) -> it == y || md != m ? null : it == x ? "x" : "z";
    assertFalse(ic.iterator(new Model() {}).hasNext());
    Iterator it = ic.iterator(m);
    assertEquals("x", it.next());
    // Swapping the filter in the middle of iteration changes what the remaining items yield, so
    // the filter is read as the iterator advances, not when it is created.
    ic.filter = (BiFunction) (md, i) -> i == z ? "new" : null;
    assertTrue(it.hasNext());
    assertEquals("new", it.next());
    // Once the items are used up, hasNext is false and next throws NoSuchElementException.
    assertFalse(it.hasNext());
    assertThrows(NoSuchElementException.class, it::next);
  }

  @Test
  void sortKeyOrdersByDistanceThenDirection() {
    // Expected order: the smaller first argument comes first, and on a tie false comes before true
    // in the third. The node and the last two arguments play no part, as the final compareTo of 0
    // shows.
    SortKey far = new SortKey(2, null, false, 0, 0), rev = new SortKey(1, null, true, 0, 0),
        fwd = new SortKey(1, a, false, 5, 5);
    List keys = new ArrayList(List.of(far, rev, fwd));
    Collections.sort(keys);
    assertEquals(List.of(fwd, rev, far), keys);
    assertEquals(0, fwd.compareTo(new SortKey(1, b, false, 1, 1)));
  }

  @Test
  void forwardingHandlePassesBothCalls() {
    List calls = new ArrayList();
    Handle target = new Handle() {
      public Handle resolveHandle(Graph ctx) { calls.add(ctx); return this; }
      public void updateHandle(Graph ctx) { calls.add(ctx); }
    };
    Graph t = new Graph();
    // Both calls are expected to reach the target with the graph each was given, and resolveHandle
    // returns the target's result.
    ForwardingHandle h = new ForwardingHandle(g, target);
    assertSame(target, h.resolveHandle(t));
    h.updateHandle(g);
    assertEquals(List.of(t, g), calls);
  }
}

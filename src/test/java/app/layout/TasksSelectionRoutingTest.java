/*
 * Tests three parts of app.layout: ActionBuilder running over a Graph, SelectionStateAdapter
 * mapping boolean reads and writes onto a SelectionModel, and RoutedLayout turning node marks into
 * router marks for a wrapped layout. Each test builds its own objects. The routing test must first
 * clear the static LayoutTools.handled list, which outlives any single test.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.Graph;
import app.graph.Model;
import k.layout.LayoutTools;
import k.reflect.DataMap;
import k.reflect.Node;
import k.reflect.NodeMap;

class TasksSelectionRoutingTest {

  @Test
  void builderRunsTheNodeStepThenTheModelStep() {
    Graph graph = new Graph("state");
    ActionBuilder builder = new ActionBuilder(graph);

    // After run() returns true, updated is the very graph passed in, and both state and model
    // carry its string. No tasks remain queued.
    assertTrue(builder.run());
    assertEquals("state", builder.state.get());
    assertSame(graph, builder.updated);
    assertEquals("state", builder.model);
    assertTrue(builder.tasks.isEmpty());
  }

  @Test
  void adapterReadsAndWritesTheSelection() {
    SelectionModel selection = new SelectionModel();
    SelectionStateAdapter adapter = new SelectionStateAdapter(selection);
    Model a = new Model() {};
    Model b = new Model() {};

    adapter.setBool(a, true);
    assertTrue(selection.isSelected(a));
    assertTrue(adapter.getBool(a));
    // A model that was never set reads as unselected.
    assertFalse(adapter.getBool(b));
    adapter.setBool(a, false);
    assertFalse(adapter.getBool(a));
  }

  @Test
  void routerReadsTheMarksThenMarkedNodesAreHandled() {
    k.layout.Graph graph = new k.layout.Graph();
    Node[] nodes = {graph.createNode(), graph.createNode(), graph.createNode(), graph.createNode()};
    NodeMap marks = new NodeMap();
    // nodes[0] has no mark and nodes[2] has a different value, so only nodes[1] and nodes[3]
    // should become true router marks.
    marks.set(nodes[1], RoutingKeys.SCAN_APPLY);
    marks.set(nodes[2], "other");
    marks.set(nodes[3], RoutingKeys.SCAN_APPLY);
    graph.addData(RoutingKeys.NODE_MARK_KEY, marks);
    List seen = new ArrayList();
    // Clearing the shared static list makes the later order check depend only on this layout run.
    LayoutTools.handled.clear();

    // The lambda is the wrapped layout. Its inner assert proves that it runs while the router
    // marks are attached and before any marked node is handled.
    new RoutedLayout(g -> {
      DataMap routerMarks = g.getData(RoutingKeys.ROUTER_MARK_KEY);
      for (Node node : nodes) {
        seen.add(routerMarks.get(node));
      }
      assertTrue(LayoutTools.handled.isEmpty());
    }).doLayout(graph);

    assertEquals(List.of(false, true, false, true), seen);
    // The router mark data is removed once the layout finishes, and the marked nodes are then
    // handled in node order.
    assertNull(graph.getData(RoutingKeys.ROUTER_MARK_KEY));
    assertEquals(List.of(nodes[1], nodes[3]), LayoutTools.handled);
  }
}

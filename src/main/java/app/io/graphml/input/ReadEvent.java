/*
 * One read step: a handler takes the DOM node and the context from the event and appends whatever
 * it reads with addItem, and the caller iterates the items afterwards.
 */
package app.io.graphml.input;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Hands a DOM node to read handlers and collects the items they read from it.
 */
public class ReadEvent {

  private final Node node;
  private final ReadContext context;
  private final List items = new ArrayList();

  public ReadEvent(Node node, ReadContext context) {
    this.node = node;
    this.context = context;
  }

  public Node getNode() {
    return node;
  }

  public ReadContext getContext() {
    return context;
  }

  public void addItem(Object item) {
    items.add(item);
  }

  /**
   * The items added, in order.
   */
  public List getItems() {
    // Returns the list field itself, not a copy.
    return items;
  }
}

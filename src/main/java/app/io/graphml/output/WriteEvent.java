/*
 * Carries one item through the write handlers. Everything is fixed at construction except the
 * handled flag, which starts false.
 */
package app.io.graphml.output;

/**
 * Hands an item to write handlers, with the writer and context to write it with.
 */
public class WriteEvent {

  private final Object item;
  private final XmlWriter writer;
  private final WriteContext context;
  private boolean handled;

  public WriteEvent(Object item, XmlWriter writer, WriteContext context) {
    this.item = item;
    this.writer = writer;
    this.context = context;
  }

  public Object getItem() {
    return item;
  }

  public XmlWriter getWriter() {
    return writer;
  }

  public WriteContext getContext() {
    return context;
  }

  public boolean isHandled() {
    return handled;
  }

  public void setHandled(boolean handled) {
    // The event never changes this flag itself; isHandled reports the last value set here.
    this.handled = handled;
  }
}

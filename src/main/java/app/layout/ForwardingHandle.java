package app.layout;

import k.reflect.Graph;

/**
 * Trivial handle implementation that delegates to a target handle.
 */
final class ForwardingHandle extends AbstractHandle {

  private final Handle target;

  /**
   * Every call is passed to target, which is fixed here.
   */
  ForwardingHandle(Graph context, Handle target) {
    super(context);
    this.target = target;
  }

  public Handle resolveHandle(Graph context) {
    return target.resolveHandle(context);
  }

  public void updateHandle(Graph context) {
    target.updateHandle(context);
  }

}

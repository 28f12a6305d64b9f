package app.layout;

import k.base.BaseGraph;

/**
 * Trivial handle implementation that delegates to a target handle.
 */
final class ForwardingHandle extends AbstractHandle {

  private final Handle target;

  /**
   * Every call is passed to target, which is fixed here.
   */
  ForwardingHandle(BaseGraph context, Handle target) {
    super(context);
    this.target = target;
  }

  public Handle resolveHandle(BaseGraph context) {
    return target.resolveHandle(context);
  }

  public void updateHandle(BaseGraph context) {
    target.updateHandle(context);
  }

}

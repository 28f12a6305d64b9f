/*
 * Records each model it is applied to, so callers can check how often and in what order a profile
 * reached models.
 */
package k.P;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutModel;

/**
 * The component type of a layout profile that is applied to the models given the profile.
 */
public class xe {

  /** The models this was applied to, in order. */
  public final List models = new ArrayList();

  public void apply(LayoutModel model) {
    models.add(model);
  }
}

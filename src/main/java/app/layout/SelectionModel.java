/*
 * Set of selected models, keyed by equals and hashCode.
 */
package app.layout;

import java.util.HashSet;
import java.util.Set;

import app.graph.Model;

/**
 * Knows which models are selected.
 */
class SelectionModel {

  private final Set selected = new HashSet();

  void setSelected(Model model, boolean selected) {
    if (selected) {
      this.selected.add(model);
    } else {
      // Deselecting a model that is not selected does nothing.
      this.selected.remove(model);
    }
  }

  boolean isSelected(Model model) {
    return selected.contains(model);
  }
}

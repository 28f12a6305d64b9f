package app.graph;

/**
 * A model that items are mapped and selected for.
 */
public interface Model {
}

package app.graph;

/**
 * An item of a collection.
 */
public interface Item {
}

package app.layout;

/**
 * A model that state objects belong to.
 */
public interface DataModel {
}

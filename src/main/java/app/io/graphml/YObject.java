package app.io.graphml;

/**
 * An element that GraphML ids can refer to.
 */
public interface YObject {
}

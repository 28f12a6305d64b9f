package app.io.graphml.input;

/**
 * Thrown when an element cannot be read.
 */
public class ReadException extends Exception {
}

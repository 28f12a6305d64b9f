/*
 * Unchecked wrapper, so stream errors pass through handler methods without being declared.
 */
package app.io.graphml.output;

/**
 * Thrown when an element cannot be written.
 */
public class WriteException extends RuntimeException {

  public WriteException(Throwable cause) {
    super(cause);
  }
}

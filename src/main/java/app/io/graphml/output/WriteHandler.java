/*
 * Contract for write handlers; failures surface as the unchecked WriteException.
 */
package app.io.graphml.output;

/**
 * Writes the items it knows from write events.
 */
public interface WriteHandler {

  void writeElement(WriteEvent event) throws WriteException;
}

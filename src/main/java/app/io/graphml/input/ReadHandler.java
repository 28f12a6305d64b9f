/*
 * Contract for read handlers: readElement may add items or throw ReadException.
 */
package app.io.graphml.input;

/**
 * Reads the elements it knows from read events.
 */
public interface ReadHandler {

  void readElement(ReadEvent event) throws ReadException;
}

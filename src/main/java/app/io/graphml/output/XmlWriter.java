/*
 * Thin adapter over XMLStreamWriter. It binds every element it starts to the fixed prefix y and
 * rethrows each XMLStreamException as the unchecked WriteException, so callers need no checked
 * handling.
 */
package app.io.graphml.output;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes elements and attributes to a stream writer; the caller flushes it.
 */
public class XmlWriter {

  /** Prefix bound to the namespace of each element written. */
  private static final String PREFIX = "y";

  private final XMLStreamWriter writer;

  public XmlWriter(XMLStreamWriter writer) {
    this.writer = writer;
  }

  public void writeStartElement(String localName, String namespace) {
    try {
      writer.writeStartElement(PREFIX, localName, namespace);
      // Declares y on this element itself, so each element written carries its own binding for the
      // namespace it was given.
      writer.writeNamespace(PREFIX, namespace);
    } catch (XMLStreamException ex) {
      throw new WriteException(ex);
    }
  }

  public void writeAttribute(String name, double value) {
    // String.valueOf formats doubles with a decimal point, so an offset of 4 is written as "4.0".
    writeAttributeValue(name, String.valueOf(value));
  }

  public void writeAttribute(String name, boolean value) {
    writeAttributeValue(name, String.valueOf(value));
  }

  public void writeAttributeValue(String name, String value) {
    try {
      // The attribute has no prefix, so it belongs to no namespace.
      writer.writeAttribute(name, value);
    } catch (XMLStreamException ex) {
      throw new WriteException(ex);
    }
  }

  public void writeEndElement() {
    try {
      writer.writeEndElement();
    } catch (XMLStreamException ex) {
      throw new WriteException(ex);
    }
  }
}

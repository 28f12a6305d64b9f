/*
 * Round-trips port label models and parameters through the serializer. Items are written with StAX
 * inside one root element, then parsed back with a namespace-aware DOM parser, one read event per
 * child node. Nodes go out as ids from an IdProvider and come back through an ElementResolver that
 * maps those ids to nodes.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.graph.Graph;
import app.io.graphml.input.*;
import app.io.graphml.output.*;

class PortLabelSerializerTest {

  /**
   * The namespace the serializer's elements must carry; elements under any other namespace are
   * expected to be ignored on read.
   */
  private static final String NS = "http://www.yworks.com/xml/graphml";
  private final PortLabelSerializer serializer = new PortLabelSerializer();

  @Test
  void writesAndReadsBackModelAndParameters() throws Exception {
    NodeRealizer realizer = new NodeRealizer();
    // Both nodes share the one realizer that the write properties give as the current node
    // realizer; the parameters carry that realizer's keys for b and a.
    Node2 a = new Node2(realizer), b = new Node2(realizer);
    Graph graph = new Graph(null);
    IdProvider ids = new IdProvider();
    Map props = new HashMap(), services = new HashMap();
    props.put("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER", realizer);
    services.put(IdProvider.class, ids);
    WriteContext wc = new WriteContext(graph, props, services);

    StringWriter out = new StringWriter();
    XMLStreamWriter sw = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    sw.writeStartElement("root");
    // Three items: a model with offset 2.5 and local candidates off, then parameters for b at
    // position 1 and for a at position 4.
    Object[] items = {new PortLabelModel(2.5, false),
        new PortLabelParams(realizer.getNodeKey(b), (byte) 1),
        new PortLabelParams(realizer.getNodeKey(a), (byte) 4)};
    for (Object item : items) {
      WriteEvent event = new WriteEvent(item, new XmlWriter(sw), wc);
      serializer.writeElement(event);
      // Every write must mark its event as handled.
      assertTrue(event.isHandled());
    }
    sw.writeEndElement();
    sw.flush();

    // Maps each id the writer emitted back to its node; this is the table the reader resolves
    // against.
    Map nodeIds = new HashMap();
    nodeIds.put(ids.getId(a, graph, wc), a);
    nodeIds.put(ids.getId(b, graph, wc), b);
    List read = readAll(out.toString(), nodeIds);
    assertEquals(3, read.size());
    assertModel(read.get(0), 2.5, false);
    assertParams(read.get(1), 1, 1);
    // Items are expected back in write order, with b and a returning as node keys 1 and 0.
    assertParams(read.get(2), 0, 4);
  }

  @Test
  void readsPositionNamesInAnyCaseAndNumbers() throws Exception {
    // These elements carry no ids, so every parameter read has a null node key.
    List read = readAll("<r xmlns:y='" + NS + "'>"
        + "<y:PortLabelModelParameter position='South'/>"
        + "<y:PortLabelModelParameter position='-3'/>"
        + "<y:PortLabelModelParameter position='up'/></r>", new HashMap());
    assertEquals(3, read.size());
    // Expected: South in mixed case gives 1, the number -3 stays -3, and up gives 0.
    assertParams(read.get(0), null, 1);
    assertParams(read.get(1), null, -3);
    assertParams(read.get(2), null, 0);
  }

  @Test
  void readsDefaultsWithoutIdAndSkipsOtherNamespaces() throws Exception {
    List read = readAll("<r xmlns:y='" + NS + "' xmlns:x='urn:other'>"
        + "<x:PortLabelModel offset='9'/><y:PortLabelModel/>"
        + "<y:PortLabelModelParameter position='east'/></r>", new HashMap());
    assertEquals(2, read.size());
    // A bare model reads as offset 0 with local candidates on, and lowercase east gives position
    // 2.
    assertModel(read.get(0), 0, true);
    assertParams(read.get(1), null, 2);
  }

  private static void assertModel(Object item, double offset, boolean local) {
    assertEquals(offset, ((PortLabelModel) item).getOffset());
    assertEquals(local, ((PortLabelModel) item).isLocalCandidatesEnabled());
  }

  private static void assertParams(Object item, Integer key, int position) {
    assertEquals(key, ((PortLabelParams) item).nodeKey);
    assertEquals(position, ((PortLabelParams) item).position);
  }

  private List readAll(String xml, Map nodeIds) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness gives elements their namespace URIs, which the foreign-namespace test
    // depends on.
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder()
        .parse(new InputSource(new StringReader(xml))).getDocumentElement();
    Map services = new HashMap(), creation = new HashMap(), scopes = new HashMap();
    // The creation properties name the node id scope, and the resolver maps that scope to the
    // test's id-to-node table.
    creation.put("y.io.graphml.input.CreationPropertyKeys.NODE_ID", "node");
    services.put(CreationProperties.class, new CreationProperties(creation));
    scopes.put("node", nodeIds);
    services.put(ElementResolver.class, new ElementResolver(scopes));
    List items = new ArrayList();
    NodeList children = root.getChildNodes();
    // Every child node, not only elements, goes through its own read event with a fresh context,
    // and the items from all events are collected in document order.
    for (int i = 0; i < children.getLength(); i++) {
      ReadEvent event = new ReadEvent(children.item(i), new ReadContext(services));
      serializer.readElement(event);
      items.addAll(event.getItems());
    }
    return items;
  }
}

/*
 * Runs the library from main in three independent stages and prints what each one produces. First
 * it registers and applies a theme configuration and a profile through the static registries of
 * LayoutNode and LayoutModel. Then it writes a port label model and one parameter inside a graph
 * element with a PortLabelSerializer, passing the realizer through the write context's properties
 * and an IdProvider as a service. Last it parses that text with DOM and builds a read context
 * whose resolver maps the written node ids back to the two nodes. It feeds each child of the root
 * to the same serializer and prints the items it collects.
 */
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import app.io.graphml.input.CreationProperties;
import app.io.graphml.input.ElementResolver;
import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadEvent;
import app.io.graphml.output.IdProvider;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.WriteEvent;
import app.io.graphml.output.XmlWriter;
import app.layout.LayoutModel;
import app.layout.LayoutNode;
import app.layout.Node2;
import app.layout.NodeRealizer;
import app.layout.PortLabelModel;
import app.layout.PortLabelParams;
import app.layout.PortLabelSerializer;
import app.layout.ProfileRegistry;
import app.layout.T;
import app.layout.ThemeRegistry;

/**
 * A caller of the library: applies a theme configuration to a node and a profile to a model, then
 * writes port labels as GraphML and reads them back.
 */
@SuppressWarnings("unchecked")
public class LayoutExample {

  public static void main(String[] args) throws Exception {
    // Both registries are static, so whatever is registered here is visible to every LayoutNode
    // and LayoutModel.
    ThemeRegistry themes = LayoutNode.getThemeRegistry();
    Map config = themes.createMap();
    // The configuration is keyed by implementation type, with the instance for that type as the
    // value.
    config.put(T.class, new T());
    themes.registerConfig("blue", config);
    themes.applyConfig(new LayoutNode(), "blue");
    System.out.println("configurations " + themes.getConfigNames() + ", blue's T: "
        + themes.getByType("blue", T.class).getClass().getName());

    ProfileRegistry profiles = LayoutModel.getProfileRegistry();
    profiles.addProfile("plain", profiles.createDefaultInstances());
    profiles.applyProfile(new LayoutModel(), "plain");
    System.out.println("profiles " + profiles.getProfileNames() + ", plain's path calculator: "
        + profiles.getComponent("plain", k.P.PW.class).getClass().getName());

    NodeRealizer realizer = new NodeRealizer();
    Node2 first = new Node2(realizer);
    Node2 second = new Node2(realizer);
    IdProvider ids = new IdProvider();
    Map properties = new HashMap();
    // Handlers can reach the realizer only through this property: writeContext.getProperty with
    // the same string returns it.
    properties.put("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER", realizer);
    Map writeServices = new HashMap();
    writeServices.put(IdProvider.class, ids);
    WriteContext writeContext = new WriteContext(null, properties, writeServices);
    StringWriter text = new StringWriter();
    XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
    PortLabelSerializer serializer = new PortLabelSerializer();
    xml.writeStartElement("graph");
    serializer.writeElement(new WriteEvent(new PortLabelModel(4, false), new XmlWriter(xml), writeContext));
    // Both nodes share the realizer and were added to it in order, so second has key 1; position 2
    // is east.
    serializer.writeElement(new WriteEvent(new PortLabelParams(realizer.getNodeKey(second), (byte) 2),
        new XmlWriter(xml), writeContext));
    xml.writeEndElement();
    // XmlWriter leaves flushing to the caller, and without this the buffered text may be missing
    // from the StringWriter.
    xml.flush();
    System.out.println("written " + text);

    Map nodeIds = new HashMap();
    // Reusing the same IdProvider returns any id already handed out during writing, so these keys
    // match the written ids; a fresh provider would number the nodes by its own call order.
    nodeIds.put(ids.getId(first, null, writeContext), first);
    nodeIds.put(ids.getId(second, null, writeContext), second);
    Map scopes = new HashMap();
    scopes.put("node", nodeIds);
    Map readServices = new HashMap();
    // The value "node" must match the scope name used in the scopes map, which ties node ids to
    // nodeIds.
    readServices.put(CreationProperties.class, new CreationProperties(
        Map.of("y.io.graphml.input.CreationPropertyKeys.NODE_ID", "node")));
    readServices.put(ElementResolver.class, new ElementResolver(scopes));
    ReadContext readContext = new ReadContext(readServices);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Node root = factory.newDocumentBuilder()
        .parse(new InputSource(new StringReader(text.toString()))).getDocumentElement();
    for (Node element = root.getFirstChild(); element != null; element = element.getNextSibling()) {
      ReadEvent event = new ReadEvent(element, readContext);
      serializer.readElement(event);
      for (Iterator it = event.getItems().iterator(); it.hasNext();) {
        Object item = it.next();
        if (item instanceof PortLabelModel) {
          PortLabelModel model = (PortLabelModel) item;
          System.out.println("read model, offset " + model.getOffset() + ", local candidates "
              + model.isLocalCandidatesEnabled());
        } else {
          // Any item that is not a PortLabelModel is cast here, so an item of another type throws
          // ClassCastException.
          PortLabelParams params = (PortLabelParams) item;
          System.out.println("read parameter, node key " + params.nodeKey + ", position " + params.position);
        }
      }
    }
  }
}

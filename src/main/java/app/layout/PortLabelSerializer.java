package app.layout;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.graph.Graph;
import app.io.graphml.YObject;
import app.io.graphml.input.CreationProperties;
import app.io.graphml.input.ElementResolver;
import app.io.graphml.input.ReadContext;
import app.io.graphml.input.ReadEvent;
import app.io.graphml.input.ReadException;
import app.io.graphml.input.ReadHandler;
import app.io.graphml.output.IdProvider;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.WriteEvent;
import app.io.graphml.output.WriteException;
import app.io.graphml.output.WriteHandler;
import app.io.graphml.output.XmlWriter;

/**
 * Reads and writes {@link PortLabelModel} instances and their parameters
 * as elements of the <code>"http://www.yworks.com/xml/graphml"</code> namespace.
 * A parameter refers to its node by the node's id.
 */
public final class PortLabelSerializer implements WriteHandler, ReadHandler
{

	private final static String MODEL_ELEMENT = "PortLabelModel";
	private final static String PARAMETER_ELEMENT = "PortLabelModelParameter";

	public PortLabelSerializer()
	{
	}

	/**
	 * Parses this element and adds the resulting model or parameter to the event.
	 */
	public void readElement(final ReadEvent context) throws ReadException
	{
		// Text, comment and foreign-namespace nodes are left untouched, so another handler can
		// still read them.
		final Node element = context.getNode();
		if(element.getNodeType() != Node.ELEMENT_NODE
				|| !"http://www.yworks.com/xml/graphml".equals(element.getNamespaceURI()))
			return;

		final String localName = element.getLocalName();
		if(MODEL_ELEMENT.equals(localName)) {
			// <PortLabelModel offset="..." localCandidatesEnabled="..." />
			double offset = 0;
			// Defaults used when an attribute is absent: offset 0 and local candidates enabled.
			boolean localCandidatesEnabled = true;

			final NamedNodeMap attributes = element.getAttributes();
			final Node offsetNode = attributes.getNamedItem("offset");
			// A malformed offset makes Double.parseDouble throw NumberFormatException out of this
			// method.
			if(offsetNode != null) offset = Double.parseDouble(offsetNode.getNodeValue());

			final Node localCandidatesEnabledNode = attributes.getNamedItem("localCandidatesEnabled");
			// Any value other than "true", ignoring case, yields false.
			if(localCandidatesEnabledNode != null)  localCandidatesEnabled = Boolean.valueOf(localCandidatesEnabledNode.getNodeValue());

			context.addItem(new PortLabelModel(offset, localCandidatesEnabled));

		} else if(PARAMETER_ELEMENT.equals(localName)) {
			// <PortLabelModelParameter position="..." id="..." />
			final NamedNodeMap attributes = element.getAttributes();

			// Stays null when the id is missing, does not resolve to a Node2, or the node has no
			// realizer.
			Object nodeKey = null;
			final Node idNode = attributes.getNamedItem("id");
			if(idNode != null) {
				final ReadContext readContext = context.getContext();
				final CreationProperties properties = (CreationProperties) readContext.lookup(CreationProperties.class);
				final ElementResolver resolver = (ElementResolver) readContext.lookup(ElementResolver.class);
				// The id attribute is resolved as a node id, using the NODE_ID creation property
				// as the key.
				final YObject owner = resolver.resolve(readContext, (String) properties.get("y.io.graphml.input.CreationPropertyKeys.NODE_ID"), idNode.getNodeValue());
				if(owner instanceof Node2) {
					final Node2 node = (Node2) owner;
					final NodeRealizer realizer = node.getRealizer();
					if(realizer != null)
						nodeKey = realizer.getNodeKey(node);
				}
			}

			// A missing position stays 0, which formatPosition writes as "north".
			byte position = 0;
			final Node positionNode = attributes.getNamedItem("position");
			if(positionNode != null)
				position = parsePosition(positionNode.getNodeValue());

			context.addItem(new PortLabelParams(nodeKey, position));
		}
	}

	/**
	 * Writes a {@link PortLabelModel} or one of its parameters
	 * and marks the event as handled.
	 */
	public void writeElement(final WriteEvent context) throws WriteException
	{
		final Object item = context.getItem();
		if(item instanceof PortLabelModel) {
			final PortLabelModel model = (PortLabelModel)item;

			final XmlWriter writer = context.getWriter();
			// <PortLabelModel offset="..." localCandidatesEnabled="..." />
			writer.writeStartElement(MODEL_ELEMENT, "http://www.yworks.com/xml/graphml");
			writer.writeAttribute("offset", model.getOffset());
			writer.writeAttribute("localCandidatesEnabled", model.isLocalCandidatesEnabled());
			writer.writeEndElement();
			context.setHandled(true);
		} else if(PortLabelModel.isParameter(item)) {
			// <PortLabelModelParameter position="..." id="..." />
			final PortLabelParams params = PortLabelModel.asParameter(item);
			final XmlWriter writer = context.getWriter();
			writer.writeStartElement(PARAMETER_ELEMENT, "http://www.yworks.com/xml/graphml");

			// Must run after writeStartElement so that the id attribute lands on this element.
			writeParameter(params, writer, context.getContext());

			writer.writeAttributeValue("position", formatPosition(params.position));

			writer.writeEndElement();
			context.setHandled(true);
		}
	}

	private void writeParameter(final PortLabelParams params, final XmlWriter writer, final WriteContext props) {
		// The id is written only when a NodeRealizer is current and the parameter resolves to a
		// node. Otherwise the element carries only the position.
		final Object realizer = props.getProperty("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER");
		if (realizer instanceof NodeRealizer) {
			final Graph graph = (Graph) props.getGraph();
			final Node2 node = PortLabelModel.findNode((NodeRealizer) realizer, params);
			if (node == null) return;
			final String idValue = ((IdProvider) props.lookup(IdProvider.class)).getId(node, graph, props);

			writer.writeAttributeValue("id", idValue);
		}
	}

	/**
	 * Parses a String into a position byte.
	 * @param positionStr A position name or a plain byte value.
	 * @return A byte representation of the position, 0 if the string cannot be parsed.
	 */
	private byte parsePosition(final String positionStr) {
		byte position;
		// Names match ignoring case, so "North" gives 0. Other text is parsed as a signed byte:
		// "-3" gives -3, while "200" and "up" give 0.
		final String pos = positionStr.toLowerCase();

		if ("north".equals(pos)) position = 0;
		else if ("south".equals(pos)) position = 1;
		else if ("east".equals(pos)) position = 2;
		else if ("west".equals(pos)) position = 3;
		else if ("center".equals(pos)) position = 4;
		else {
			try {
				position = Byte.parseByte(positionStr);
			} catch (final NumberFormatException ex) {
				position = 0;
			}
		}
		return position;
	}

	/**
	 * Formats the given position byte so that it can be written to XML.
	 * @param position The byte representing a label position.
	 * @return A String representation of the position.
	 */
	private String formatPosition(final byte position) {
		final String result;
		// This is the inverse of parsePosition for 0 to 4. Other values are written as decimals,
		// e.g. 7 becomes "7", which parsePosition reads back as 7.
		switch (position) {
		case 0:
			result = "north";
			break;
		case 1:
			result = "south";
			break;
		case 2:
			result = "east";
			break;
		case 3:
			result = "west";
			break;
		case 4:
			result = "center";
			break;
		default:
			result = Byte.toString(position);
			break;
		}
		return result;
	}
}

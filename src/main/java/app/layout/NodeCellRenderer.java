package app.layout;

import javax.swing.JComponent;

/**
 * Responsible for configuring a component used
 * to display a single node realizer.
  */
public interface NodeCellRenderer
{
	/**
	 * Returns the component used to draw the given node realizer.
	 * @param view The host view.
	 * @param realizer The node realizer to render.
	 * @param value The value associated to the realizer.
	 * @param focused The state flag passed by the caller.
	 * @return The component that is used to render the node.
	 */
	JComponent getNodeCellRendererComponent(final CanvasView view, final NodeRealizer realizer, final Object value, final boolean focused);
}

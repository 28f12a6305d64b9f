package app.layout;

import java.awt.geom.Rectangle2D;

/**
 * Receives nodes together with their bounds.
 */
public interface BoundsVisitor
{
	/**
	 * Called for every visited element.
	 * @param node The visited node.
	 * @param bounds The bounds of the visited node.
	 */
	void visitBounds(final Node2 node, final Rectangle2D bounds);
}

package app.layout;

import java.awt.Graphics2D;

/**
 * Handler responsible for drawing labels.
 */
interface LabelPainter
{
	/**
	 * Paints the label of the given label container.
	 */
	void paintLabel(final Graphics2D ctx, final int flags, final LabelContainer labelContainer);

	/**
	 * Paints the label of the given node realizer.
	 */
	void paintLabel(Graphics2D ctx, int flags, NodeRealizer realizer);
}

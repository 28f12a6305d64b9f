/*
 * Draws a small plus-shaped cross centered on a point and reports the integer rectangle around it.
 * Both paint and getBounds derive their extents from the center and ARM_LENGTH.
 */
package app.layout;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Simple two-way cross.
 */
class CrossMarker implements Painter
{
	CrossMarker(final double centerX, final double centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void paint(final Graphics2D ctx) {
		final Line2D.Double line = new Line2D.Double(centerX-ARM_LENGTH, centerY, centerX+ARM_LENGTH, centerY);
		ctx.draw(line);
		// The same Line2D is reused for the vertical stroke once the horizontal one has been
		// drawn.
		line.setLine(centerX, centerY-ARM_LENGTH, centerX, centerY+ARM_LENGTH);
		ctx.draw(line);
	}

	public Rectangle getBounds() {
		// Flooring the minimum and ceiling the maximum makes the rectangle cover a fractional
		// cross; e.g. a center x of 10.5 gives 7 to 14, width 7.
		final int minX = (int)Math.floor(centerX-ARM_LENGTH);
		final int maxX = (int)Math.ceil(centerX+ARM_LENGTH);
		final int minY = (int)Math.floor(centerY-ARM_LENGTH);
		final int maxY = (int)Math.ceil(centerY+ARM_LENGTH);
		return new Rectangle(minX, minY, maxX-minX, maxY-minY);
	}

	final double centerX;
	final double centerY;

	private static final int ARM_LENGTH = 3;
}

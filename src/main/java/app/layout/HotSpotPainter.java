/*
 * Contract for painting a realizer's hot spots onto a graphics context.
 */
package app.layout;

import java.awt.Graphics2D;

/**
 * Paints the hot spots of a node realizer.
 */
interface HotSpotPainter {

  void paintHotSpots(NodeRealizer realizer, Graphics2D gfx);
}

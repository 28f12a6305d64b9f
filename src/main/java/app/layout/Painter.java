/*
 * Contract for things that paint themselves and report their bounds.
 */
package app.layout;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints something within its bounds.
 */
interface Painter {

  void paint(Graphics2D gfx);

  Rectangle getBounds();
}

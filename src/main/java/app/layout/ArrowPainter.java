/*
 * Painting delegates to the inherited paintArrows with the given graphics context.
 */
package app.layout;

import java.awt.Graphics2D;

class ArrowPainter extends LayerPainter {

  void paint(Graphics2D gfx) {
    paintArrows(gfx);
  }
}

/*
 * Painting runs the inherited fill step and then the fill overlay step, in that order.
 */
package app.layout;

import java.awt.Graphics2D;

class FillPainter extends LayerPainter {

  void paint(Graphics2D gfx) {
    paintFills(gfx);
    paintFillOverlays(gfx);
  }
}

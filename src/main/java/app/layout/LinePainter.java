/*
 * Painting runs the inherited line step and then the line overlay step, in that order.
 */
package app.layout;

import java.awt.Graphics2D;

class LinePainter extends LayerPainter {

    void paint(Graphics2D gfx) {
        paintLines(gfx);
        paintLineOverlays(gfx);
    }
}

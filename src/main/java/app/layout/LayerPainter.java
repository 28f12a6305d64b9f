/*
 * Base painter with five shape lists that subclasses fill. Each paint helper renders one list in
 * insertion order, and each subclass chooses the order of the layers in paint.
 */
package app.layout;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds shapes in layers: fills and fill overlays are filled, lines and line overlays drawn, and
 * arrows filled. Each subclass paints its own layers.
 */
abstract class LayerPainter {

  final List fills = new ArrayList();
  final List fillOverlays = new ArrayList();
  final List lines = new ArrayList();
  final List lineOverlays = new ArrayList();
  final List arrows = new ArrayList();

  abstract void paint(Graphics2D gfx);

  void paintFills(Graphics2D gfx) {
    fill(gfx, fills);
  }

  void paintFillOverlays(Graphics2D gfx) {
    fill(gfx, fillOverlays);
  }

  void paintLines(Graphics2D gfx) {
    draw(gfx, lines);
  }

  void paintLineOverlays(Graphics2D gfx) {
    draw(gfx, lineOverlays);
  }

  void paintArrows(Graphics2D gfx) {
    fill(gfx, arrows);
  }

  private static void fill(Graphics2D gfx, List shapes) {
    // Each element must be a Shape, or the cast throws ClassCastException; an empty list paints
    // nothing.
    for (Iterator it = shapes.iterator(); it.hasNext();) {
      gfx.fill((Shape) it.next());
    }
  }

  private static void draw(Graphics2D gfx, List shapes) {
    for (Iterator it = shapes.iterator(); it.hasNext();) {
      // Draws outlines with whatever stroke and paint gfx holds at the time.
      gfx.draw((Shape) it.next());
    }
  }
}

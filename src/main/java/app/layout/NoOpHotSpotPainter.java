package app.layout;

import java.awt.Graphics2D;

/**
 * Dummy implementation of {@link HotSpotPainter} that does not paint any hot spot.
 */
class NoOpHotSpotPainter implements HotSpotPainter {

  /**
   * Does not paint any hot spot.
   */
  public void paintHotSpots(NodeRealizer realizer, Graphics2D gfx) {
    // do nothing
  }
}

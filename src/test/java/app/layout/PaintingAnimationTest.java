/*
 * Tests painting and animation by rendering into images and reading pixels: layer painters, the
 * cross marker, the shatter effect's cut and fade, and two timeline-driven animations. For the
 * animations a latch makes the test thread wait, because the Swing timer steps them on the event
 * thread.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import k.anim.Timeline;
import k.util.Coordinate;

class PaintingAnimationTest {

  /**
   * Renders into a new ARGB image, whose pixels start fully transparent, so any pixel that is not
   * 0 was painted.
   */
  static BufferedImage paint(Consumer<Graphics2D> p, int w, int h) {
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    p.accept(g);
    g.dispose();
    return img;
  }

  @Test
  void layerPaintersPaintOnlyTheirLayers() {
    LayerPainter[] painters = {new LinePainter(), new FillPainter(), new ArrowPainter()};
    // Each painter has one character per layer, in the order fills, fill overlays, lines, line
    // overlays, arrows: - for untouched, S for outline only, F for filled.
    String[] expected = {"--SS-", "FF---", "----F"}; // S stroked, F filled
    for (int i = 0; i < 3; i++) {
      LayerPainter p = painters[i];
      List[] layers = {p.fills, p.fillOverlays, p.lines, p.lineOverlays, p.arrows};
      // Layer l gets a 20-pixel square at x = 30l + 2, so the squares never overlap; the arrows
      // square spans 122 to 142 in the 160-wide image.
      for (int l = 0; l < 5; l++) layers[l].add(new Rectangle(l * 30 + 2, 2, 20, 20));
      BufferedImage img = paint(p::paint, 160, 30);
      for (int l = 0; l < 5; l++) {
        char c = expected[i].charAt(l);
        // The left edge column is painted by both a stroke and a fill, but the pixel ten columns
        // in only by a fill, which tells S from F.
        assertEquals(c != '-', img.getRGB(l * 30 + 2, 12) != 0, "edge " + i + l);
        assertEquals(c == 'F', img.getRGB(l * 30 + 12, 12) != 0, "inside " + i + l);
      }
    }
  }

  @Test
  void crossMarkerPaintsArmsOfThreeInWholePixelBounds() {
    BufferedImage img = paint(new CrossMarker(10, 10)::paint, 30, 30);
    for (int x = 0; x < 30; x++) {
      for (int y = 0; y < 30; y++) {
        // A lit pixel lies on row 10 or column 10 within 3 of the center, so each arm covers 7 to
        // 13 and nothing else is painted.
        boolean on = (y == 10 && Math.abs(x - 10) <= 3) || (x == 10 && Math.abs(y - 10) <= 3);
        assertEquals(on, img.getRGB(x, y) != 0, x + "," + y);
      }
    }
    // For a center of 10.5, the expected bounds start at whole pixel 7 and are 7 pixels across.
    assertEquals(new Rectangle(7, 7, 7, 7), new CrossMarker(10.5, 10.5).getBounds());
  }

  @Test
  void shatterPutsPartsWhereCutAtZeroAndMovesThemLater() {
    BufferedImage src = new BufferedImage(42, 30, BufferedImage.TYPE_INT_ARGB);
    for (int x = 0; x < 42; x++) {
      // Each pixel gets its own opaque color built from x and y, so any piece that moves changes
      // pixels and shows up in diff.
      for (int y = 0; y < 30; y++) src.setRGB(x, y, 0xFF000080 | x << 16 | y << 8);
    }
    ShatterEffect fx = ShatterEffect.createShatter(new ImageSource(src), new Rectangle(0, 0, 42, 30), 4, false);
    // At progress 0 the four-piece shatter must reproduce the source exactly; at 0.3, more than
    // 100 of the 1260 pixels must differ.
    assertEquals(0, diff(src, fx));
    fx.setProgress(0.3);
    assertTrue(diff(src, fx) > 100);
  }

  @Test
  void shatterFadesOutAfterThresholdAndInBeforeIt() {
    BufferedImage[] parts = {paint(g -> g.fillRect(0, 0, 20, 20), 20, 20)};
    // Both effects get one solid 20-pixel part and differ only in the last row entry and in the
    // final flag.
    ShatterEffect out = new ShatterEffect(new Rectangle(), parts, new double[][] {{20, 20, 0, 0, 0.6}}, false);
    out.setProgress(0.8);
    // The expected alphas, about 128 and 64 within 1, fit 0.8 being halfway from 0.6 to 1 and 0.1
    // being a quarter of the way from 0 to 0.4.
    assertEquals(128, paint(out::paint, 60, 60).getRGB(30, 30) >>> 24, 1);
    ShatterEffect in = new ShatterEffect(new Rectangle(), parts, new double[][] {{20, 20, 0, 0, 0.4}}, true);
    in.setProgress(0.1);
    assertEquals(64, paint(in::paint, 60, 60).getRGB(30, 30) >>> 24, 1);
  }

  /**
   * Counts the pixels where the painted effect, at the source's size, differs from the source.
   */
  static int diff(BufferedImage src, ShatterEffect fx) {
    BufferedImage img = paint(fx::paint, 42, 30);
    int n = 0;
    for (int x = 0; x < 42; x++) {
      for (int y = 0; y < 30; y++) n += img.getRGB(x, y) == src.getRGB(x, y) ? 0 : 1;
    }
    return n;
  }

  @Test
  void viewAnimationTakesViewToTargetZoomAndCenter() throws Exception {
    CanvasView view = new CanvasView();
    // The view starts at zoom 1, which the first recorded step confirms, centered at (20, 10); the
    // target is zoom 4 at (100, 40).
    view.setCenter(20, 10);
    List steps = new ArrayList();
    CountDownLatch done = new CountDownLatch(1);
    ViewListener l = () -> {
      steps.add(new double[] {view.getZoom(), view.getCenter().getX(), view.getCenter().getY()});
      // Every step is recorded, and reaching zoom 4 exactly releases the latch, which the test
      // waits on for at most five seconds.
      if (view.getZoom() == 4) done.countDown();
    };
    new Timeline().play(new ViewAnimation(view, 4, new Coordinate(100, 40), 0, l), 300);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertTrue(steps.size() > 2);
    assertEquals(1, ((double[]) steps.get(0))[0]);
    double last = 0;
    for (Object o : steps) {
      double[] s = (double[]) o;
      // Zoom must never decrease between steps.
      assertTrue(s[0] >= last);
      last = s[0];
      // f runs from 0 at zoom 1 to 1 at zoom 4; zoom 2 gives f = 2/3 and a center of about (73.3,
      // 30), so the center moves with 1/zoom rather than with zoom.
      double f = (1 - 1 / s[0]) / 0.75; // center moves in step with 1 / zoom
      assertEquals(20 + 80 * f, s[1], 1e-9);
      assertEquals(10 + 30 * f, s[2], 1e-9);
    }
    assertEquals(100, view.getCenter().getX(), 1e-9);
  }

  @Test
  void positionTweenEasesSizeToScaledSize() throws Exception {
    NodeRealizer r = new NodeRealizer();
    r.setSize(40, 20);
    List ts = new ArrayList();
    List sizes = new ArrayList();
    CountDownLatch done = new CountDownLatch(1);
    Listener l = new Listener() {
      public void onChange() {
        sizes.add(new double[] {r.getWidth(), r.getHeight()});
      }

      public void onReset() {
        done.countDown();
      }
    };
    Easing e = new Easing() {
      double ease(double t) {
        // Records the raw t each step passes to the easing, then delegates to the default easing.
        ts.add(t);
        return super.ease(t);
      }
    };
    PositionTween tw = new PositionTween(r, new Timeline(), l, 300, e);
    // A scale of 1.5 by 3 takes the 40 by 20 realizer to 60 by 60.
    tw.targetScale.setToScale(1.5, 3);
    tw.play();
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertTrue(sizes.size() > 2);
    // One size per ease call: each step eases once and then tells the listener.
    assertEquals(ts.size(), sizes.size());
    for (int i = 0; i < ts.size(); i++) {
      double t = (Double) ts.get(i);
      // The default easing is expected to be t²(3 − 2t); t = 0.5 gives 0.5, and so a size of 50 by
      // 40.
      double k = t * t * (3 - 2 * t);
      double[] s = (double[]) sizes.get(i);
      assertEquals(40 + 20 * k, s[0], 1e-9);
      assertEquals(20 + 40 * k, s[1], 1e-9);
    }
    // The last step runs at exactly t = 1, which leaves the realizer at its full target width.
    assertEquals(1.0, ts.get(ts.size() - 1));
    assertEquals(60, r.getWidth(), 1e-9);
  }
}

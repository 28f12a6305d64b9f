/*
 * Shatters an image into a grid of parts and animates them. createShatter cuts the image into
 * tiles and stores, per part, its start offset from the area's center, a random drift direction
 * and a random fade threshold. paint and getBounds read the externally set progress: each part is
 * placed at its start position plus a drift that grows with the weight, rotated about its own
 * center, and faded out or in. The direction flag reverses the motion and chooses between fading
 * out and fading in.
 */
package app.layout;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

/**
 * Painter that splits an image into a grid of parts.
 * During the transition the parts slide away from or towards the center
 * of the painted area, rotating slightly and fading from or to transparent.
 */
final class ShatterEffect implements Painter {

  /**
   * Column indices into each part's row of offsets; the X and Y entries of each pair are adjacent,
   * so X + 1 addresses Y.
   */
  private static final int OFFSET_X = 0;
  private static final int OFFSET_Y = OFFSET_X + 1;
  private static final int DIRECTION_X = OFFSET_Y + 1;
  private static final int DIRECTION_Y = DIRECTION_X + 1;
  private static final int FADE_THRESHOLD = DIRECTION_Y + 1;

  private final Rectangle bounds;
  private final BufferedImage[] images;
  private final double[][] offsets;
  private double progress;
  private final boolean m_direction;

  private static final Random RANDOM = new Random();

  ShatterEffect(Rectangle paintBounds, BufferedImage[] parts,
                double[][] offsets, boolean direction) {
    bounds = paintBounds;
    images = parts;
    this.offsets = offsets;
    progress = 0.0;
    m_direction = direction;
  }

  public double getProgress() {
    return progress;
  }

  public void setProgress(double progress) {
    this.progress = progress;
  }

  public void paint(Graphics2D g) {
    double cx = bounds.getCenterX();
    double cy = bounds.getCenterY();

    double weight = progress;
    if (m_direction) weight = 1.0 - weight;
    // At weight 0 every part sits at its grid position; at weight 1 it has drifted by 55 times its
    // direction and turned by 55 * 0.035 = 1.925 radians. For example, progress 0.4 with direction
    // true gives weight 0.6 and scale 33.
    double scale = weight * 55.0;

    for (int i = 0, maxI = images.length; i < maxI; i ++) {
      // The area's center plus an offset of x minus half the area width puts a part at area.x + x
      // when scale is 0, so the parts tile the area.
      int dx = (int) (cx + (scale * offsets[i][DIRECTION_X] + offsets[i][OFFSET_X]));
      int dy = (int) (cy + (scale * offsets[i][DIRECTION_Y] + offsets[i][OFFSET_Y]));
      // The transform is saved because rotate accumulates; restoring it later keeps each rotation
      // confined to its own part.
      AffineTransform at = g.getTransform();
      g.rotate(scale * 0.035, dx + images[i].getWidth() * 0.5,
              dy + images[i].getHeight() * 0.5);
      Composite oc = g.getComposite();
      // Fading out: once progress passes the threshold in (0.5, 1], alpha drops linearly to 0 at
      // progress 1. For example, threshold 0.8 and progress 0.9 give 0.1 / 0.2 = 0.5. A threshold
      // of exactly 1 gives alpha 0, avoiding the division by zero.
      if (!m_direction && progress >= offsets[i][FADE_THRESHOLD]) {
        float p = 0.f;
        if (1.0 > offsets[i][FADE_THRESHOLD]) {
          p = (float) (((1.0 - progress) / (1.0 - offsets[i][FADE_THRESHOLD])));
        }
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, p));
      }
      // Fading in: alpha rises linearly from 0 at progress 0 to 1 at the threshold in [0, 0.5); a
      // threshold of 0 gives full opacity.
      if (m_direction && progress <= offsets[i][FADE_THRESHOLD]) {
        float p = 1.f;
        if (0.0 < offsets[i][FADE_THRESHOLD]) {
          p = (float) ((progress / (offsets[i][FADE_THRESHOLD])));
        }
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, p));
      }
      g.drawImage(images[i], dx, dy, null);
      g.setComposite(oc);
      g.setTransform(at);
    }
  }

  public Rectangle getBounds() {
    // Starts as an empty rectangle at the origin, so its left and top edges never exceed 0.
    Rectangle ret = new Rectangle();
    double cx = bounds.getCenterX();
    double cy = bounds.getCenterY();

    double weight = progress;
    if (m_direction) weight = 1.0 - weight;
    double scale = weight * 55.0;

    for (int i = 0, maxI = images.length; i < maxI; i ++) {
      // Same placement as paint, shifted by 10 pixels on each axis, with the rotation ignored.
      int dx = (int) (cx + (scale * offsets[i][DIRECTION_X] + offsets[i][OFFSET_X])) + 10;
      int dy = (int) (cy + (scale * offsets[i][DIRECTION_Y] + offsets[i][OFFSET_Y])) + 10;
      if (dx < ret.x) ret.x = dx;
      if (dy < ret.y) ret.y = dy;
      int d = dx + images[i].getWidth();
      if (d > ret.x + ret.width) ret.width += (d - ret.x) - ret.width;
      d = dy + images[i].getHeight();
      if (d > ret.y + ret.height) ret.height += (d - ret.y) - ret.height;
    }
    return ret;
  }

  static ShatterEffect createShatter(ImageSource img, Rectangle area, int granularity, boolean direction) {

    int width = img.getWidth();
    int height = img.getHeight();

    // Granularity must be positive and the image at least one pixel in each dimension; otherwise
    // partsPerSide reaches 0 and the division throws ArithmeticException. A granularity of 6 on a
    // 4-pixel-high image halves to 3.
    int partsPerSide = granularity;
    // halve the number of parts per row and column until each part is at least one pixel wide and high
    while (0 == width / partsPerSide || 0 == height / partsPerSide) {
      partsPerSide /= 2;
    }

    int partWidth = width / partsPerSide;
    int partHeight = height / partsPerSide;
    // The first remainder columns and rows get one extra pixel: a width of 100 in 8 parts gives
    // 12-pixel parts, the first 4 of them 13 wide, for 4 * 13 + 4 * 12 = 100.
    int extraColumns = width % partsPerSide;
    int extraRows = height % partsPerSide;
    // Offsets are measured from the middle of the target area, not of the image.
    double midX = area.getWidth() * 0.5;
    double midY = area.getHeight() * 0.5;

    // Parts are stored row by row, at index n * partsPerSide + m.
    BufferedImage[] parts = new BufferedImage[partsPerSide * partsPerSide];
    double[][] offsets = new double[parts.length][5];

    BufferedImage image = ImageSource.getImage(img);

   // x and y accumulate the actual column widths and row heights, extra pixels included, so the
   // subimages tile the whole image without gaps.
   for (int y = 0, n = 0; n < partsPerSide; n++) {
      int rowHeight = n < extraRows ? partHeight + 1 : partHeight;
      for (int x = 0, m = 0; m < partsPerSide; m++) {
        int columnWidth = m < extraColumns ? partWidth + 1 : partWidth;
        parts[n * partsPerSide + m] = image.getSubimage(x, y, columnWidth, rowHeight);
        offsets[n * partsPerSide + m][OFFSET_X] = x - midX;
        offsets[n * partsPerSide + m][OFFSET_Y] = y - midY;
        // Each axis's direction is a random fraction in [0, 1) of its offset, so parts farther
        // from the center drift farther, away from it; an offset of -40 gives a direction in (-40,
        // 0]. A part with offset 0 gets ±1 so it still moves.
        for (int k = 0; k < 2; k++) {
          offsets[n * partsPerSide + m][DIRECTION_X + k] = RANDOM.nextDouble() * offsets[n * partsPerSide + m][OFFSET_X + k];
          if (0.0 == offsets[n * partsPerSide + m][OFFSET_X + k]) offsets[n * partsPerSide + m][DIRECTION_X + k] = RANDOM.nextBoolean() ? 1.0 : -1.0;
        }
        offsets[n * partsPerSide + m][FADE_THRESHOLD] = RANDOM.nextDouble() * 0.5;
        // Threshold lies in [0, 0.5) when direction is true and in (0.5, 1] otherwise.
        if (!direction) offsets[n * partsPerSide + m][FADE_THRESHOLD] = 1.0 - offsets[n * partsPerSide + m][FADE_THRESHOLD];
        x += columnWidth;
      }
      y += rowHeight;
    }

    return new ShatterEffect(area, parts, offsets, direction);
  }

  static double hypot(double a, double b) {
    return Math.sqrt(a * a + b * b);
  }
}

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
   * Names for the five columns of each offsets row: the start offset from the center (0, 1), the
   * drift direction (2, 3) and the fade threshold (4).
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
                double[][] random, boolean direction) {
    bounds = paintBounds;
    images = parts;
    offsets = random;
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
    // At weight 0 each part sits where it was cut; at weight 1 it has drifted 55 times its
    // direction vector and is rotated by 55 * 0.035 = 1.925 radians.
    double scale = weight * 55.0;

    for (int i = 0, maxI = images.length; i < maxI; i ++) {
      // With scale 0 this is area.x plus the part's x position inside the image, because the
      // column 0 offset is relative to half the area's width.
      int dx = (int) (cx + (scale * offsets[i][2] + offsets[i][0]));
      int dy = (int) (cy + (scale * offsets[i][3] + offsets[i][1]));
      // Transform and composite are saved per part and restored after drawing, so one part's
      // rotation and alpha do not carry over to the next.
      AffineTransform at = g.getTransform();
      g.rotate(scale * 0.035, dx + images[i].getWidth() * 0.5,
              dy + images[i].getHeight() * 0.5);
      Composite oc = g.getComposite();
      if (!m_direction && progress >= offsets[i][4]) {
        float p = 0.f;
        if (1.0 > offsets[i][4]) {
          p = (float) (((1.0 - progress) / (1.0 - offsets[i][4])));
        }
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, p));
      }
      if (m_direction && progress <= offsets[i][4]) {
        float p = 1.f;
        if (0.0 < offsets[i][4]) {
          p = (float) ((progress / (offsets[i][4])));
        }
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, p));
      }
      g.drawImage(images[i], dx, dy, null);
      g.setComposite(oc);
      g.setTransform(at);
    }
  }

  public Rectangle getBounds() {
    Rectangle ret = new Rectangle();
    double cx = bounds.getCenterX();
    double cy = bounds.getCenterY();

    double weight = progress;
    if (m_direction) weight = 1.0 - weight;
    double scale = weight * 55.0;

    for (int i = 0, maxI = images.length; i < maxI; i ++) {
      int dx = (int) (cx + (scale * offsets[i][2] + offsets[i][0])) + 10;
      int dy = (int) (cy + (scale * offsets[i][3] + offsets[i][1])) + 10;
      if (dx < ret.x) ret.x = dx;
      if (dy < ret.y) ret.y = dy;
      int d = dx + images[i].getWidth();
      if (d > ret.x + ret.width) ret.width += (d - ret.x) - ret.width;
      d = dy + images[i].getHeight();
      if (d > ret.y + ret.height) ret.height += (d - ret.y) - ret.height;
    }
    return ret;
  }

  static ShatterEffect createShatter(ImageSource img, Rectangle area, int granularity, boolean f) {

    int width = img.getWidth();
    int height = img.getHeight();

    int epc = granularity;
    // halve the number of parts per row and column until each part is at least one pixel wide and high
    while (0 == width / epc || 0 == height / epc) {
      epc /= 2;
    }

    int partWidth = width / epc;
    int partHeight = height / epc;
    // The first remainder columns and rows get one extra pixel: a width of 100 with epc 8 gives
    // 12-pixel parts, the first 4 of them 13 wide, for 4 * 13 + 4 * 12 = 100.
    int scaleX = width % epc;
    int scaleY = height % epc;
    double midX = area.getWidth() * 0.5;
    double midY = area.getHeight() * 0.5;

    // Parts are stored row by row, at index n * epc + m.
    BufferedImage[] parts = new BufferedImage[epc * epc];
    double[][] directions = new double[parts.length][5];

    BufferedImage imag = ImageSource.getImage(img);

   for (int y = 0, n = 0; n < epc; n++) {
      int height1 = n < scaleY ? partHeight + 1 : partHeight;
      for (int x = 0, m = 0; m < epc; m++) {
        int width1 = m < scaleX ? partWidth + 1 : partWidth;
        parts[n * epc + m] = imag.getSubimage(x, y, width1, height1);
        directions[n * epc + m][0] = x - midX;
        directions[n * epc + m][1] = y - midY;
        for (int k = 0; k < 2; k++) {
          directions[n * epc + m][2 + k] = RANDOM.nextDouble() * directions[n * epc + m][k];
          // A part whose offset is exactly 0 on an axis still gets a direction of plus or minus 1,
          // so it also moves.
          if (0.0 == directions[n * epc + m][k]) directions[n * epc + m][2 + k] = RANDOM.nextBoolean() ? 1.0 : -1.0;
        }
        directions[n * epc + m][4] = RANDOM.nextDouble() * 0.5;
        // Threshold lies in [0, 0.5) when f is true and in (0.5, 1] otherwise.
        if (!f) directions[n * epc + m][4] = 1.0 - directions[n * epc + m][4];
        x += width1;
      }
      y += height1;
    }

    return new ShatterEffect(area, parts, directions, f);
  }

  static double hypot(double a, double b) {
    // Euclidean length of (a, b); hypot(3, 4) is 5.
    return Math.sqrt(a * a + b * b);
  }
}

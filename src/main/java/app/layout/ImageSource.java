/*
 * Wraps a BufferedImage, exposing its size and, within the package, the image itself.
 */
package app.layout;

import java.awt.image.BufferedImage;

/**
 * An image to paint or cut into parts.
 */
class ImageSource {

  private final BufferedImage image;

  ImageSource(BufferedImage image) {
    this.image = image;
  }

  int getWidth() {
    return image.getWidth();
  }

  int getHeight() {
    return image.getHeight();
  }

  static BufferedImage getImage(ImageSource source) {
    // Returns the wrapped image itself.
    return source.image;
  }
}

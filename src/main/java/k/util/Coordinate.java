/*
 * An immutable point; unlike Point, its x and y are fixed at construction.
 */
package k.util;

/**
 * A point given by its x and y.
 */
public class Coordinate {

  private final double x;
  private final double y;

  public Coordinate(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}

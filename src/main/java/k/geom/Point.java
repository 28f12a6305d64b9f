/*
 * A mutable point whose x and y callers change directly.
 */
package k.geom;

/**
 * A point whose coordinates can be changed in place.
 */
public class Point {

  public double x;
  public double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }
}

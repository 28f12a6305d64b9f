/*
 * A static helper that compares doubles with Double.compare's total order, NaN included.
 */
package k.util;

/**
 * Number helpers.
 */
public final class Numbers {

  private Numbers() {
  }

  public static int compare(double a, double b) {
    return Double.compare(a, b);
  }
}

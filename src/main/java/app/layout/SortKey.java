/*
 * Holds a candidate node with its distance, reversal flag, weight and penalty. Only distance and
 * reversed affect ordering.
 */
package app.layout;

/**
 * Orders entries by distance; at equal distance, non-reversed entries come
 * before reversed ones.
 */
class SortKey implements Comparable {

  final double distance;
  final k.reflect.Node node;
  final boolean reversed;
  final double weight;
  final double penalty;

  public SortKey(double distance, k.reflect.Node node, boolean reversed,
                 double weight, double penalty) {
    this.distance = distance;
    this.node = node;
    this.reversed = reversed;
    this.weight = weight;
    this.penalty = penalty;
  }

  public int compareTo(Object o) {
    SortKey other = (SortKey) o;
    int result = k.util.Numbers.compare(this.distance, other.distance);
    if (result != 0)
      return result;
    // Example: two keys at distance 5.0, one reversed, put the non-reversed key first. Keys
    // differing only in node, weight or penalty compare as 0.
    if (this.reversed != other.reversed) {
      return this.reversed ? 1 : -1;
    }
    return 0;
  }
}

/*
 * Orders GeneralPath objects along a sweep line: both paths are flattened under the shared
 * transform and walked point by point, and the first point pair whose sweep values differ decides
 * the order. The two coordinate arrays are reused as scratch space by every call.
 */
package app.layout;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Comparator;

import k.geom.Point;

class PathSweepComparator implements Comparator {
  private final AffineTransform m_pathTransform;
  private final double[] m_f1;
  private final double[] m_f2;
  private final Point m_sweepLine;
  private final PortActionOwner m_posComputer;

  PathSweepComparator(PortActionOwner posComputer, AffineTransform pathTransform, double[] firstCoords,
                      double[] secondCoords, Point lineClippedByCell) {
    m_posComputer = posComputer;
    m_pathTransform = pathTransform;
    m_f1 = firstCoords;
    m_f2 = secondCoords;
    m_sweepLine = lineClippedByCell;
  }

  public int compare(Object x, Object y) {
    final GeneralPath p1 = (GeneralPath) x;
    final GeneralPath p2 = (GeneralPath) y;

    final PathIterator it1 = p1.getPathIterator(m_pathTransform, 1.0);
    final PathIterator it2 = p2.getPathIterator(m_pathTransform, 1.0);
    // Both iterators advance together; if the second path ends first, the first path sorts before
    // it, so of two paths agreeing on all shared points the longer one comes first.
    for (; !it1.isDone(); it1.next(), it2.next()) {
      if (it2.isDone()) {
        return -1;
      }
      it1.currentSegment(m_f1);
      it2.currentSegment(m_f2);

      final double value1 = m_posComputer.sweepValue(m_f1[0], m_f1[1],
                                  m_sweepLine.y, m_sweepLine.x);
      final double value2 = m_posComputer.sweepValue(m_f2[0], m_f2[1],
                                  m_sweepLine.y, m_sweepLine.x);
      if (value1 < value2) {
        return -1;
      }

      if (value1 > value2) {
        return 1;
      }
    }

    // Reached only once the first path has ended: 0 if the second ended at the same point,
    // otherwise the shorter first path sorts after.
    return it2.isDone() ? 0 : 1;
  }


}

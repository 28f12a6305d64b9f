/*
 * Drives Swing view controls through synthetic events. Key presses on an OverviewCanvas zoom or
 * scroll a CanvasView only when its client property is set. The ZoomPanel combo parses percentages
 * and fit or reset entries, and a KeyControlledMode ends when its trigger key is released.
 * FocusTracker follows the permanent focus owner, and PortActionOwner and PathSweepComparator act
 * on ports and paths. Because key() dispatches through invokeAndWait, listeners have run when it
 * returns. The test that swaps the process-wide focus manager restores it in finally.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.KeyEvent;
import java.awt.geom.*;
import java.util.*;
import java.util.List;
import javax.swing.*;

import org.junit.jupiter.api.Test;

class ViewHandlersTest {

  // A lightweight peer makes c displayable and showing, so the focus manager passes keys on.
  static void key(Component c, int id, int code) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      if (!c.isDisplayable()) c.addNotify();
      // The modifiers and timestamp are zero and the char is CHAR_UNDEFINED, so only the event id
      // and key code matter.
      c.dispatchEvent(new KeyEvent(c, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    });
  }

  static OverviewCanvas overview(CanvasView view, boolean allow) {
    OverviewCanvas canvas = new OverviewCanvas(view);
    // Passing null removes the client property in Swing, so allow=false leaves the canvas with the
    // property unset.
    canvas.putClientProperty("Overview.AllowKeyboardNavigation", allow ? Boolean.TRUE : null);
    return canvas;
  }

  @Test
  void plusAndMinusZoomTheView() throws Exception {
    CanvasView view = new CanvasView();
    OverviewCanvas canvas = overview(view, true);
    key(canvas, KeyEvent.KEY_PRESSED, KeyEvent.VK_ADD);
    // Zoom starts at 1.0, and one VK_ADD gives 1.25, which VK_SUBTRACT undoes exactly.
    assertEquals(1.25, view.getZoom());
    key(canvas, KeyEvent.KEY_PRESSED, KeyEvent.VK_SUBTRACT);
    assertEquals(1.0, view.getZoom());
  }

  @Test
  void arrowsScrollByHalfTheViewport() throws Exception {
    CanvasView view = new CanvasView();
    view.setSize(800, 400);
    view.setZoom(2);
    OverviewCanvas canvas = overview(view, true);
    // Each row is a key and the expected center x and y. An 800x400 view at zoom 2 shows 400x200
    // world units, and half of that is 200 by 100. So RIGHT moves the center from (0,0) to
    // (200,0), DOWN to (200,100), LEFT to (0,100) and UP back to (0,0).
    int[][] steps = {{KeyEvent.VK_RIGHT, 200, 0}, {KeyEvent.VK_DOWN, 200, 100},
        {KeyEvent.VK_LEFT, 0, 100}, {KeyEvent.VK_UP, 0, 0}};
    for (int[] s : steps) {
      key(canvas, KeyEvent.KEY_PRESSED, s[0]);
      Point2D target = new Point2D.Double(s[1], s[2]);
      Point2D[] center = new Point2D[1];
      long deadline = System.currentTimeMillis() + 5000;
      // The scroll finishes asynchronously, so the center is read on the EDT every 20 ms for up to
      // 5 s. The assert then reports the last value seen.
      do {
        Thread.sleep(20);
        SwingUtilities.invokeAndWait(() -> center[0] = view.getCenter());
      } while (!target.equals(center[0]) && System.currentTimeMillis() < deadline);
      assertEquals(target, center[0]);
      // Scrolling never changes the zoom.
      assertEquals(2.0, view.getZoom());
    }
  }

  @Test
  void keysDoNothingWithoutTheProperty() throws Exception {
    CanvasView view = new CanvasView();
    key(overview(view, false), KeyEvent.KEY_PRESSED, KeyEvent.VK_ADD);
    assertEquals(1.0, view.getZoom());
  }

  @Test
  void comboFitsResetsAndSetsPercentages() {
    CanvasView view = new CanvasView();
    view.setSize(200, 200);
    view.setPreferredSize(new Dimension(400, 200));
    ZoomPanel panel = new ZoomPanel(view);
    JComboBox combo = ZoomPanel.getZoomCombo(panel);
    combo.setSelectedItem("125.5%");
    // The zoom control value is the percentage times ten, so "125.5%" becomes 1255 and a zoom of
    // 1.255.
    assertEquals(1255, ZoomPanel.getZoomControl(panel).getZoomValue());
    assertEquals(1.255, view.getZoom());
    combo.setSelectedIndex(1);
    assertEquals(1.0, view.getZoom());
    // Index 0 fits the 400x200 preferred size into the 200x200 view: min(200/400, 200/200) = 0.5.
    // The view is centered on the content at (200,100).
    combo.setSelectedIndex(0);
    assertEquals(0.5, view.getZoom());
    assertEquals(new Point2D.Double(200, 100), view.getCenter());
  }

  @Test
  void comboRestoresTheTextOfABadValue() {
    CanvasView view = new CanvasView();
    JComboBox combo = ZoomPanel.getZoomCombo(new ZoomPanel(view));
    combo.setSelectedItem("abc");
    // Unparsable text is replaced by the current zoom, formatted as "100.0%", and the zoom is left
    // unchanged.
    assertEquals("100.0%", combo.getSelectedItem());
    assertEquals(1.0, view.getZoom());
  }

  @Test
  void releasingTheTriggerKeyFinishesTheMode() throws Exception {
    JPanel c = new JPanel();
    KeyControlledMode mode = new KeyControlledMode(c, KeyEvent.VK_SHIFT);
    mode.setActive(true);
    // Releasing a key other than the trigger leaves the mode running.
    key(c, KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
    assertFalse(KeyControlledMode.isFinished(mode));
    key(c, KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT);
    assertTrue(KeyControlledMode.isFinished(mode));
    mode.setActive(false);
    // After deactivation the listener stays attached until the next key event reaches it. It then
    // removes itself, so the count drops from one to zero.
    assertEquals(1, c.getKeyListeners().length);
    key(c, KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
    assertEquals(0, c.getKeyListeners().length);
  }

  @Test
  void trackerHoldsThePermanentFocusOwner() {
    // The subclass exposes setGlobalPermanentFocusOwner, which is protected in
    // KeyboardFocusManager.
    class Manager extends DefaultKeyboardFocusManager {
      void own(Component c) {
        setGlobalPermanentFocusOwner(c);
      }
    }
    KeyboardFocusManager old = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    Manager manager = new Manager();
    KeyboardFocusManager.setCurrentKeyboardFocusManager(manager);
    try {
      // The tracker is built after the swap, and the assertions show that it follows owner
      // changes, including null, made on this manager.
      FocusTracker tracker = new FocusTracker();
      JButton button = new JButton();
      manager.own(button);
      assertSame(button, tracker.focusOwner);
      manager.own(null);
      assertNull(tracker.focusOwner);
    } finally {
      KeyboardFocusManager.setCurrentKeyboardFocusManager(old);
    }
  }

  @Test
  void alignActionMovesTheCommandsPortSouth() {
    k.geom.Point port = new k.geom.Point(3, 4);
    Map ports = new HashMap();
    ports.put("p", port);
    // The button's action command "p" selects the port. Aligning keeps x at 3 and sets y to 20,
    // the bottom edge of the 0,0,10,20 rectangle.
    JButton button = new JButton(new PortActionOwner(new Rectangle(0, 0, 10, 20), ports).alignAction);
    button.setActionCommand("p");
    button.doClick();
    assertEquals(3, port.x);
    assertEquals(20, port.y);
  }

  @Test
  void comparatorOrdersPathsBySweepAngle() {
    GeneralPath a = path(0, 1, 0, 1), b = path(1, 0, 1, 1), c = path(-1, 0, -1, 0), d = path(1, 0, 0, 1);
    List paths = new ArrayList(Arrays.asList(c, d, a, b));
    paths.sort(new PathSweepComparator(new PortActionOwner(new Rectangle(), new HashMap()),
        AffineTransform.getTranslateInstance(10, 0), new double[6], new double[6],
        new k.geom.Point(10, 0)));
    // Sorting the input order c, d, a, b must give b, d, a, c, so the result follows the
    // comparator and not the input order.
    assertEquals(Arrays.asList(b, d, a, c), paths);
  }

  /**
   * Each path is one straight segment, one move and one line, from (x1,y1) to (x2,y2).
   */
  static GeneralPath path(double x1, double y1, double x2, double y2) {
    GeneralPath p = new GeneralPath();
    p.moveTo(x1, y1);
    p.lineTo(x2, y2);
    return p;
  }
}

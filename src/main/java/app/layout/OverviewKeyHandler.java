/*
 * Lets the keyboard zoom and pan the view behind an OverviewCanvas, but only when the canvas
 * client property "Overview.AllowKeyboardNavigation" is Boolean.TRUE. Typed and released events
 * are ignored.
 */
package app.layout;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler implements KeyListener
{
	OverviewKeyHandler(final OverviewCanvas this$0) {
		this.this$0 = this$0;
	}

	public void keyTyped(final KeyEvent e) {
	}

	public void keyReleased(final KeyEvent e) {
	}

	public void keyPressed(final KeyEvent e) {
		if (!Boolean.TRUE.equals(this$0.getClientProperty("Overview.AllowKeyboardNavigation"))) {
			return;
		}
		switch (e.getKeyCode()) {
			//zoom in:
			case KeyEvent.VK_ADD:
				// Plus multiplies the zoom by 1.25 and minus divides it by 1.25, so one press of
				// each restores the previous zoom. updateZoom follows each change.
				this$0.view.setZoom(this$0.view.getZoom() * 1.25);
				this$0.view.updateZoom();
				break;
			//zoom out:
			case KeyEvent.VK_SUBTRACT:
				this$0.view.setZoom(this$0.view.getZoom() / 1.25);
				this$0.view.updateZoom();
				break;
			// navigation
			case KeyEvent.VK_LEFT:
				Point2D center = this$0.view.getCenter();
				// Arrow keys move the center by half the viewport extent converted to world units;
				// e.g. a 400 pixel wide viewport at zoom 2 shifts x by 100.
				this$0.scrollToCenter(center.getX() - this$0.view.getViewport().getWidth() * 0.5 / this$0.view.getZoom(), center.getY(), 0.5);
				break;
			case KeyEvent.VK_RIGHT:
				center = this$0.view.getCenter();
				this$0.scrollToCenter(center.getX() + this$0.view.getViewport().getWidth() * 0.5 / this$0.view.getZoom(), center.getY(), 0.5);
				break;
			case KeyEvent.VK_UP:
				center = this$0.view.getCenter();
				this$0.scrollToCenter(center.getX(), center.getY() - this$0.view.getViewport().getHeight() * 0.5 / this$0.view.getZoom(), 0.5);
				break;
			case KeyEvent.VK_DOWN:
				center = this$0.view.getCenter();
				this$0.scrollToCenter(center.getX(), center.getY() + this$0.view.getViewport().getHeight() * 0.5 / this$0.view.getZoom(), 0.5);
				break;
		}
	}

	private final OverviewCanvas this$0;
}

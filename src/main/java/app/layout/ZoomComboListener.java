/*
 * Applies the zoom combo box selection: index 0 fits the view to the window, index 1 sets actual
 * size, and any other entry is parsed as a percentage.
 */
package app.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener
{
	ZoomComboListener(final ZoomPanel this$0) {
		this.this$0 = this$0;
	}

	public void actionPerformed(final ActionEvent e) {
		if(ZoomPanel.getZoomCombo(this$0).getSelectedIndex() == 0) {
			this$0.fitToWindow();
		} else if(ZoomPanel.getZoomCombo(this$0).getSelectedIndex() == 1) {
			this$0.setActualSize();
		} else {
			final String s = ZoomPanel.getZoomCombo(this$0).getSelectedItem().toString().trim();
			// The text before a '%' is kept only when the '%' is not the first character; e.g.
			// "150 %" gives 150, which is stored as zoom value 1500.
			final String finalValue = s.indexOf('%') > 0 ? s.substring(0, s.indexOf('%')).trim(): s;
			try {
				final double d =  Double.parseDouble(finalValue);
				ZoomPanel.getZoomControl(this$0).setZoomValue((int)(d*10));
			} catch (final Exception e2) {
				// restore the text of the current zoom value
				int zoom = ZoomPanel.getZoomControl(this$0).getZoomValue();
				// The stored value is shown with one decimal, e.g. 1255 becomes "125.5%".
				String value = String.valueOf(zoom/10) + "." + String.valueOf(zoom%10) + "%";
				ZoomPanel.getZoomCombo(this$0).setSelectedItem(value);
			}
		}
	}

	private final ZoomPanel this$0;
}

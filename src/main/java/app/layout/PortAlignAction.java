/*
 * A Swing action that, when fired, resolves a port from the event and asks its owner to align it
 * with code 1.
 */
package app.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PortAlignAction extends AbstractAction
{
	PortAlignAction(final PortActionOwner this$0, final String name) {
		super(name);
		this.this$0 = this$0;
	}

	public void actionPerformed(final ActionEvent e) {
		this$0.align((byte) 1, this$0.resolvePort(e));
	}

	private final PortActionOwner this$0;
}

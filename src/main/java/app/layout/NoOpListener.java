/*
 * A listener whose change and reset callbacks both do nothing.
 */
package app.layout;

class NoOpListener implements Listener {

	public void onChange() {
		 // ignored
	}

	public void onReset() {
		 // ignored
	}

}

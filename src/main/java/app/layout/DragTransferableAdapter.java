package app.layout;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

/**
 * Drop translator that converts the {@link java.awt.datatransfer.Transferable}
 * of a drag or drop event.
 */
abstract class DragTransferableAdapter implements DropTranslator
{
	/**
	 * Subclasses implement to map from
	 * transfer data to drop target drop item.
	 */
	protected abstract Object convert( final Transferable transferable );

	// implements DropTranslator#translateDrag
	public Object translateDrag( final DropTargetDragEvent e )
	{
		// Drag data may be null here, so convert must accept null.
		return convert(getTransferable(e));
	}

	// implements DropTranslator#translateDrop
	public Object translateDrop( final DropTargetDropEvent e )
	{
		return convert(e.getTransferable());
	}

	// looked up reflectively, null if not available
	static final Method transferableGetter = lookupGetTransferable();

	/**
	 * Returns null when the getter is unavailable or the call throws.
	 */
	Transferable getTransferable(final DropTargetDragEvent e) {
		Transferable transferableObj = null;
		if (transferableGetter != null) {
			try {
				transferableObj = (Transferable)transferableGetter.invoke(e);
			} catch(final Throwable th) {
				// IGNORE
			}
		}
		return transferableObj;
	}

	private static Method lookupGetTransferable() {
		try {
			return DropTargetDragEvent.class.getMethod("getTransferable");
		} catch(final Throwable th) {
			return null;
		}
	}

}

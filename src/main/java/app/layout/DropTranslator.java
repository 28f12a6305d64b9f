/*
 * Contract with one method per event, turning drag-over and drop events into items.
 */
package app.layout;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Turns drag and drop events into the items they carry.
 */
interface DropTranslator {

  Object translateDrag(DropTargetDragEvent e);

  Object translateDrop(DropTargetDropEvent e);
}

/*
 * Implementing this makes a component receive AddShapeEvents through handleAddShapeEvent.
 */
package nLogo.event;

public interface AddShapeEventHandler
    extends EventHandler {
  public void handleAddShapeEvent(AddShapeEvent e);
}

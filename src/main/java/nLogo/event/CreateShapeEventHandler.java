/*
 * Implementing this makes a component receive CreateShapeEvents through handleCreateShapeEvent.
 */
package nLogo.event;

public interface CreateShapeEventHandler
    extends EventHandler {
  public void handleCreateShapeEvent(CreateShapeEvent e);
}

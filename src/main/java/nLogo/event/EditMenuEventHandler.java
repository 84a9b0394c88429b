/*
 * Implementing this makes a component receive EditMenuEvents through handleEditMenuEvent.
 */
package nLogo.event;

public interface EditMenuEventHandler
    extends EventHandler {
  public void handleEditMenuEvent(EditMenuEvent e);
}

/*
 * Implementing this makes a component receive DeleteSelectedEvents through
 * handleDeleteSelectedEvent.
 */
package nLogo.event;

public interface DeleteSelectedEventHandler
    extends EventHandler {
  public void handleDeleteSelectedEvent(DeleteSelectedEvent e);
}

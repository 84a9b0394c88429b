/*
 * Event with no payload; beHandledBy calls handleDeleteSelectedEvent on each handler that
 * Event.raise finds for it.
 */
package nLogo.event;

public class DeleteSelectedEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((DeleteSelectedEventHandler)handler).handleDeleteSelectedEvent(this);
  }

  public DeleteSelectedEvent(DeleteSelectedEventRaiser source) {
    super(source);
  }

}

/*
 * Event with no payload; beHandledBy calls handleAddJobEvent on each handler that Event.raise
 * finds.
 */
package nLogo.event;

public class AddJobEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((AddJobEventHandler)handler).handleAddJobEvent(this);
  }

  public AddJobEvent(AddJobEventRaiser source) {
    super(source);
  }

}

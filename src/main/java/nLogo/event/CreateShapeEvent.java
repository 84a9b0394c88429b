/*
 * Event with no payload; beHandledBy calls handleCreateShapeEvent on each handler that Event.raise
 * finds for it.
 */
package nLogo.event;

public class CreateShapeEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((CreateShapeEventHandler)handler).handleCreateShapeEvent(this);
  }

  public CreateShapeEvent(CreateShapeEventRaiser source) {
    super(source);
  }

}

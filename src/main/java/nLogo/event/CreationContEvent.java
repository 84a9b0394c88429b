/*
 * Event with no payload; beHandledBy calls handleCreationContEvent on each handler that
 * Event.raise finds for it.
 */
package nLogo.event;

public class CreationContEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((CreationContEventHandler)handler).handleCreationContEvent(this);
  }

  public CreationContEvent(CreationContEventRaiser source) {
    super(source);
  }

}

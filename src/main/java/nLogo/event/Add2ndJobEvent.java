/*
 * Event with no payload; beHandledBy calls handleAdd2ndJobEvent on each handler that Event.raise
 * finds.
 */
package nLogo.event;

public class Add2ndJobEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((Add2ndJobEventHandler)handler).handleAdd2ndJobEvent(this);
  }

  public Add2ndJobEvent(Add2ndJobEventRaiser source) {
    super(source);
  }

}

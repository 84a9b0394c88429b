/*
 * Event with no payload; beHandledBy calls handleBeforeLoadEvent on each handler that Event.raise
 * finds for it.
 */
package nLogo.event;

public class BeforeLoadEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((BeforeLoadEventHandler)handler).handleBeforeLoadEvent(this);
  }

  public BeforeLoadEvent(BeforeLoadEventRaiser source) {
    super(source);
  }

}

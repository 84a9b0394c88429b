/*
 * Event with no payload; beHandledBy calls handleForegroundEvent on each handler that Event.raise
 * finds for it.
 */
package nLogo.event;

public class ForegroundEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((ForegroundEventHandler)handler).handleForegroundEvent(this);
  }

  public ForegroundEvent(ForegroundEventRaiser source) {
    super(source);
  }

}

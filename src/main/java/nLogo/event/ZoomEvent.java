package nLogo.event;

/**
 * No ZoomEventRaiser interface exists, so raise() delivers this event from no source; it exists
 * for ZoomEventHandler.
 */
public class ZoomEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((ZoomEventHandler)handler).handleZoomEvent(this);
  }

  /**
   * Dispatch must pass a ZoomEventHandler, or this cast throws ClassCastException.
   */
  public ZoomEvent(EventRaiser source) {
    super(source);
  }

}

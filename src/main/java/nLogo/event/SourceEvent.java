package nLogo.event;

/**
 * No SourceEventRaiser interface exists, so raise() delivers this event from no source; it exists
 * for SourceEventHandler.
 */
public class SourceEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((SourceEventHandler)handler).handleSourceEvent(this);
  }

  /**
   * Dispatch must pass a SourceEventHandler, or this cast throws ClassCastException.
   */
  public SourceEvent(EventRaiser source) {
    super(source);
  }

}

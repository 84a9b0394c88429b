package nLogo.event;

/**
 * Delivered to FocusEventHandler implementations in the scope above its source.
 */
public class FocusEvent
    extends Event {

  /**
   * Dispatch must pass a FocusEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((FocusEventHandler)handler).handleFocusEvent(this);
  }

  public FocusEvent(FocusEventRaiser source) {
    super(source);
  }

}

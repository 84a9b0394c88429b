package nLogo.event;

/**
 * Delivered to OutputClearEventHandler implementations in the scope above its source.
 */
public class OutputClearEvent
    extends Event {

  /**
   * Dispatch must pass an OutputClearEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((OutputClearEventHandler)handler).handleOutputClearEvent(this);
  }

  public OutputClearEvent(OutputClearEventRaiser source) {
    super(source);
  }

}

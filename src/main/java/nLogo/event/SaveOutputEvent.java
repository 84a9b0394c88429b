package nLogo.event;

/**
 * Delivered to SaveOutputEventHandler implementations in the scope above its source.
 */
public class SaveOutputEvent
    extends Event {

  /**
   * Dispatch must pass a SaveOutputEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((SaveOutputEventHandler)handler).handleSaveOutputEvent(this);
  }

  public SaveOutputEvent(SaveOutputEventRaiser source) {
    super(source);
  }

}

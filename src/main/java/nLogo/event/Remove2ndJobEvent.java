package nLogo.event;

/**
 * Delivered to Remove2ndJobEventHandler implementations in the scope above its source.
 */
public class Remove2ndJobEvent
    extends Event {

  /**
   * Dispatch must pass a Remove2ndJobEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((Remove2ndJobEventHandler)handler).handleRemove2ndJobEvent(this);
  }

  public Remove2ndJobEvent(Remove2ndJobEventRaiser source) {
    super(source);
  }

}

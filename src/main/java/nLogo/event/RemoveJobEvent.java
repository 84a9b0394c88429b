package nLogo.event;

/**
 * Delivered to RemoveJobEventHandler implementations in the scope above its source.
 */
public class RemoveJobEvent
    extends Event {

  /**
   * Dispatch must pass a RemoveJobEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((RemoveJobEventHandler)handler).handleRemoveJobEvent(this);
  }

  public RemoveJobEvent(RemoveJobEventRaiser source) {
    super(source);
  }

}

package nLogo.event;

/**
 * Delivered to AddShapeEventHandler implementations in the scope above its source.
 */
public class AddShapeEvent
    extends Event {

  /**
   * Dispatch must pass an AddShapeEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((AddShapeEventHandler)handler).handleAddShapeEvent(this);
  }

  public AddShapeEvent(AddShapeEventRaiser source) {
    super(source);
  }

}

package nLogo.event;

/**
 * Delivered to ModelEventHandler implementations in the scope above its source.
 */
public class ModelEvent
    extends Event {

  /**
   * Dispatch must pass a ModelEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((ModelEventHandler)handler).handleModelEvent(this);
  }

  public ModelEvent(ModelEventRaiser source) {
    super(source);
  }

}

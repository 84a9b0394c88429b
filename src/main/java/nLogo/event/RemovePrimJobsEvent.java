package nLogo.event;

/**
 * Delivered to RemovePrimJobsEventHandler implementations in the scope above its source.
 */
public class RemovePrimJobsEvent
    extends Event {

  /**
   * Any handler not implementing RemovePrimJobsEventHandler makes this cast throw
   * ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((RemovePrimJobsEventHandler)handler).handleRemovePrimJobsEvent(this);
  }

  public RemovePrimJobsEvent(RemovePrimJobsEventRaiser source) {
    super(source);
  }

}

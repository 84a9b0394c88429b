package nLogo.event;

/**
 * Delivered to RemoveAllJobsEventHandler implementations in the scope above its source.
 */
public class RemoveAllJobsEvent
    extends Event {

  /**
   * Any handler not implementing RemoveAllJobsEventHandler makes this cast throw
   * ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((RemoveAllJobsEventHandler)handler).handleRemoveAllJobsEvent(this);
  }

  public RemoveAllJobsEvent(RemoveAllJobsEventRaiser source) {
    super(source);
  }

}

package nLogo.event;

/**
 * Delivered to JobRemovedEventHandler implementations in the scope above its source.
 */
public class JobRemovedEvent
    extends Event {

  /**
   * Dispatch must pass a JobRemovedEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((JobRemovedEventHandler)handler).handleJobRemovedEvent(this);
  }

  public JobRemovedEvent(JobRemovedEventRaiser source) {
    super(source);
  }

}

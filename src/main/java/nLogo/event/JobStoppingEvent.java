package nLogo.event;

/**
 * Delivered to JobStoppingEventHandler implementations in the scope above its source.
 */
public class JobStoppingEvent
    extends Event {

  /**
   * Dispatch must pass a JobStoppingEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((JobStoppingEventHandler)handler).handleJobStoppingEvent(this);
  }

  public JobStoppingEvent(JobStoppingEventRaiser source) {
    super(source);
  }

}

package nLogo.event;

/**
 * The name must equal JobRemovedEvent plus Handler for dispatch to find it.
 */
public interface JobRemovedEventHandler
    extends EventHandler {
  /**
   * JobRemovedEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleJobRemovedEvent(JobRemovedEvent e);
}

package nLogo.event;

/**
 * The name must equal JobStoppingEvent plus Handler for dispatch to find it.
 */
public interface JobStoppingEventHandler
    extends EventHandler {
  /**
   * JobStoppingEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleJobStoppingEvent(JobStoppingEvent e);
}

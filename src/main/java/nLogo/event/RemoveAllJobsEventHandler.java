package nLogo.event;

/**
 * The name must equal RemoveAllJobsEvent plus Handler for dispatch to find it.
 */
public interface RemoveAllJobsEventHandler
    extends EventHandler {
  /**
   * RemoveAllJobsEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleRemoveAllJobsEvent(RemoveAllJobsEvent e);
}

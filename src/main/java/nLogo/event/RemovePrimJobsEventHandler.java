package nLogo.event;

/**
 * The name must equal RemovePrimJobsEvent plus Handler for dispatch to find it.
 */
public interface RemovePrimJobsEventHandler
    extends EventHandler {
  /**
   * RemovePrimJobsEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleRemovePrimJobsEvent(RemovePrimJobsEvent e);
}

package nLogo.event;

/**
 * The name must equal RemoveJobEvent plus Handler for dispatch to find it.
 */
public interface RemoveJobEventHandler
    extends EventHandler {
  /**
   * RemoveJobEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleRemoveJobEvent(RemoveJobEvent e);
}

package nLogo.event;

/**
 * The name must equal Remove2ndJobEvent plus Handler for dispatch to find it.
 */
public interface Remove2ndJobEventHandler
    extends EventHandler {
  /**
   * Remove2ndJobEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleRemove2ndJobEvent(Remove2ndJobEvent e);
}

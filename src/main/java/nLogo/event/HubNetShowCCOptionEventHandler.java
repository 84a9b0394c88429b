package nLogo.event;

/**
 * The name must equal HubNetShowCCOptionEvent plus Handler for dispatch to find it.
 */
public interface HubNetShowCCOptionEventHandler
    extends EventHandler {
  /**
   * HubNetShowCCOptionEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleHubNetShowCCOptionEvent(HubNetShowCCOptionEvent e);
}

package nLogo.event;

/**
 * The name must equal HubNetPropertiesEvent plus Handler for dispatch to find it.
 */
public interface HubNetPropertiesEventHandler
    extends EventHandler {
  /**
   * HubNetPropertiesEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleHubNetPropertiesEvent(HubNetPropertiesEvent e);
}

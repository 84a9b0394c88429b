package nLogo.event;

/**
 * The name must equal InspectAgentEvent plus Handler for dispatch to find it.
 */
public interface InspectAgentEventHandler
    extends EventHandler {
  /**
   * InspectAgentEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleInspectAgentEvent(InspectAgentEvent e);
}

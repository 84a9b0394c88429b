package nLogo.event;

/**
 * The name must equal OutputEvent plus Handler for dispatch to find it.
 */
public interface OutputEventHandler
    extends EventHandler {
  /**
   * OutputEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleOutputEvent(OutputEvent e);
}

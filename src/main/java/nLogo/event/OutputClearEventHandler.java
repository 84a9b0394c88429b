package nLogo.event;

/**
 * The name must equal OutputClearEvent plus Handler for dispatch to find it.
 */
public interface OutputClearEventHandler
    extends EventHandler {
  /**
   * OutputClearEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleOutputClearEvent(OutputClearEvent e);
}

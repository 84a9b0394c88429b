package nLogo.event;

/**
 * The name must equal RuntimeErrorEvent plus Handler for dispatch to find it.
 */
public interface RuntimeErrorEventHandler
    extends EventHandler {
  /**
   * RuntimeErrorEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleRuntimeErrorEvent(RuntimeErrorEvent e);
}

package nLogo.event;

/**
 * The name must equal LoadBeginEvent plus Handler for dispatch to find it.
 */
public interface LoadBeginEventHandler
    extends EventHandler {
  /**
   * LoadBeginEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleLoadBeginEvent(LoadBeginEvent e);
}

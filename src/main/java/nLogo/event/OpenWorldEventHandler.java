package nLogo.event;

/**
 * The name must equal OpenWorldEvent plus Handler for dispatch to find it.
 */
public interface OpenWorldEventHandler
    extends EventHandler {
  /**
   * OpenWorldEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleOpenWorldEvent(OpenWorldEvent e);
}

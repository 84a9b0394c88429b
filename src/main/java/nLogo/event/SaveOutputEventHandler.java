package nLogo.event;

/**
 * The name must equal SaveOutputEvent plus Handler for dispatch to find it.
 */
public interface SaveOutputEventHandler
    extends EventHandler {
  /**
   * SaveOutputEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleSaveOutputEvent(SaveOutputEvent e);
}

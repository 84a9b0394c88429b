package nLogo.event;

/**
 * The name must equal SaveBehaviorsEvent plus Handler for dispatch to find it.
 */
public interface SaveBehaviorsEventHandler
    extends EventHandler {
  /**
   * SaveBehaviorsEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleSaveBehaviorsEvent(SaveBehaviorsEvent e);
}

package nLogo.event;

/**
 * The name must equal ModelEvent plus Handler for dispatch to find it.
 */
public interface ModelEventHandler
    extends EventHandler {
  /**
   * ModelEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleModelEvent(ModelEvent e);
}

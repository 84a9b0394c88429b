package nLogo.event;

/**
 * The name must equal SavePlotEvent plus Handler for dispatch to find it.
 */
public interface SavePlotEventHandler
    extends EventHandler {
  /**
   * SavePlotEvent.beHandledBy casts the handler and calls this method directly.
   */
  public void handleSavePlotEvent(SavePlotEvent e);
}

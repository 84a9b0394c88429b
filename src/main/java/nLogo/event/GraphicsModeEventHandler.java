/*
 * Implementing this makes a component receive GraphicsModeEvents through handleGraphicsModeEvent.
 */
package nLogo.event;

public interface GraphicsModeEventHandler
    extends EventHandler {
  public void handleGraphicsModeEvent(GraphicsModeEvent e);
}

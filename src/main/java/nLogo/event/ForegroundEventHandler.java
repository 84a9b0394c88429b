/*
 * Implementing this makes a component receive ForegroundEvents through handleForegroundEvent.
 */
package nLogo.event;

public interface ForegroundEventHandler
    extends EventHandler {
  public void handleForegroundEvent(ForegroundEvent e);
}

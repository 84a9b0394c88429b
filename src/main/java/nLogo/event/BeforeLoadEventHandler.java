/*
 * Implementing this makes a component receive BeforeLoadEvents through handleBeforeLoadEvent.
 */
package nLogo.event;

public interface BeforeLoadEventHandler
    extends EventHandler {
  public void handleBeforeLoadEvent(BeforeLoadEvent e);
}

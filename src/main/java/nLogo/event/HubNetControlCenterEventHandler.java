/*
 * Implementing this makes a component receive HubNetControlCenterEvents through
 * handleHubNetControlCenterEvent.
 */
package nLogo.event;

public interface HubNetControlCenterEventHandler
    extends EventHandler {
  public void handleHubNetControlCenterEvent(HubNetControlCenterEvent e);
}

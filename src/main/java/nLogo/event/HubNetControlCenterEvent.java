/*
 * Event with no payload; beHandledBy calls handleHubNetControlCenterEvent on each handler that
 * Event.raise finds for this event.
 */
package nLogo.event;

public class HubNetControlCenterEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((HubNetControlCenterEventHandler)handler).handleHubNetControlCenterEvent(this);
  }

  public HubNetControlCenterEvent(HubNetControlCenterEventRaiser source) {
    super(source);
  }

}

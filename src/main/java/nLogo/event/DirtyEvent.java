/*
 * Event with no payload; beHandledBy calls handleDirtyEvent on each handler found.
 */
package nLogo.event;

public class DirtyEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((DirtyEventHandler)handler).handleDirtyEvent(this);
  }

  public DirtyEvent(DirtyEventRaiser source) {
    super(source);
  }

}

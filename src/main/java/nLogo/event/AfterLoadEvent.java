/*
 * Event with no payload; beHandledBy calls handleAfterLoadEvent on each handler that Event.raise
 * finds.
 */
package nLogo.event;

public class AfterLoadEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((AfterLoadEventHandler)handler).handleAfterLoadEvent(this);
  }

  public AfterLoadEvent(AfterLoadEventRaiser source) {
    super(source);
  }

}

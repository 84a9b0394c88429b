/*
 * Event with no payload; beHandledBy calls handleActionEvent on each handler that Event.raise
 * finds.
 */
package nLogo.event;

public class ActionEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((ActionEventHandler)handler).handleActionEvent(this);
  }

  public ActionEvent(ActionEventRaiser source) {
    super(source);
  }

}

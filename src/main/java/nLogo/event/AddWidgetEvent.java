/*
 * Event with no payload; beHandledBy calls handleAddWidgetEvent on each handler that Event.raise
 * finds.
 */
package nLogo.event;

public class AddWidgetEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((AddWidgetEventHandler)handler).handleAddWidgetEvent(this);
  }

  public AddWidgetEvent(AddWidgetEventRaiser source) {
    super(source);
  }

}

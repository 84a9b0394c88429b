/*
 * Implementing this makes a component receive AddWidgetEvents through handleAddWidgetEvent.
 */
package nLogo.event;

public interface AddWidgetEventHandler
    extends EventHandler {
  public void handleAddWidgetEvent(AddWidgetEvent e);
}

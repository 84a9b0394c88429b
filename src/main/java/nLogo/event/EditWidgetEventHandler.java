/*
 * Implementing this makes a component receive EditWidgetEvents through handleEditWidgetEvent.
 */
package nLogo.event;

public interface EditWidgetEventHandler
    extends EventHandler {
  public void handleEditWidgetEvent(EditWidgetEvent e);
}

/*
 * Implementing this makes a component receive ActionEvents through handleActionEvent.
 */
package nLogo.event;

public interface ActionEventHandler
    extends EventHandler {
  public void handleActionEvent(ActionEvent e);
}

/*
 * Implementing this makes a component receive AfterLoadEvents through handleAfterLoadEvent.
 */
package nLogo.event;

public interface AfterLoadEventHandler
    extends EventHandler {

  public void handleAfterLoadEvent(AfterLoadEvent e);
}

/*
 * Implementing this makes a component receive CreationContEvents through handleCreationContEvent.
 */
package nLogo.event;

public interface CreationContEventHandler
    extends EventHandler {
  public void handleCreationContEvent(CreationContEvent e);
}

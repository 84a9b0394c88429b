/*
 * Implementing this makes a component receive FileSavedEvents through handleFileSavedEvent.
 */
package nLogo.event;

public interface FileSavedEventHandler
    extends EventHandler {
  public void handleFileSavedEvent(FileSavedEvent e);
}

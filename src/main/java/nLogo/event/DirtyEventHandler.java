/*
 * Implementing this makes a component receive DirtyEvents through handleDirtyEvent.
 */
package nLogo.event;

public interface DirtyEventHandler
    extends EventHandler {
  public void handleDirtyEvent(DirtyEvent e);
}

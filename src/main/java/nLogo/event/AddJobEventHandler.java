/*
 * Implementing this makes a component receive AddJobEvents through handleAddJobEvent.
 */
package nLogo.event;

public interface AddJobEventHandler
    extends EventHandler {
  public void handleAddJobEvent(AddJobEvent e);
}

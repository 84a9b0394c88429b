/*
 * Implementing this makes a component receive CreatePatchesEvents through
 * handleCreatePatchesEvent.
 */
package nLogo.event;

public interface CreatePatchesEventHandler
    extends EventHandler {
  public void handleCreatePatchesEvent(CreatePatchesEvent e);
}

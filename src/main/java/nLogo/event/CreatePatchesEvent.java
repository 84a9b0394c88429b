/*
 * Event with no payload; beHandledBy calls handleCreatePatchesEvent on each handler that
 * Event.raise finds for it.
 */
package nLogo.event;

public class CreatePatchesEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((CreatePatchesEventHandler)handler).handleCreatePatchesEvent(this);
  }

  public CreatePatchesEvent(CreatePatchesEventRaiser source) {
    super(source);
  }

}

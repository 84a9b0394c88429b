package nLogo.event;

/**
 * Delivered to InspectAgentEventHandler implementations in the scope above its source.
 */
public class InspectAgentEvent
    extends Event {

  /**
   * Dispatch must pass an InspectAgentEventHandler, or this cast throws ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((InspectAgentEventHandler)handler).handleInspectAgentEvent(this);
  }

  public InspectAgentEvent(InspectAgentEventRaiser source) {
    super(source);
  }

}

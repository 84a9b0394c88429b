package nLogo.event;

/**
 * Delivered to HubNetShowCCOptionEventHandler implementations in the scope above its source.
 */
public class HubNetShowCCOptionEvent
    extends Event {

  /**
   * Any handler not implementing HubNetShowCCOptionEventHandler makes this cast throw
   * ClassCastException.
   */
  public void beHandledBy(EventHandler handler) {
    ((HubNetShowCCOptionEventHandler)handler).handleHubNetShowCCOptionEvent(this);
  }

  public HubNetShowCCOptionEvent(HubNetShowCCOptionEventRaiser source) {
    super(source);
  }

}

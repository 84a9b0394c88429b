/*
 * Carries graphicsOn in a public non-final field, so any handler can read or change it while the
 * event is being dispatched.
 */
package nLogo.event;

public class GraphicsModeEvent
    extends Event {
    
    public boolean graphicsOn;

  public void beHandledBy(EventHandler handler) {
    ((GraphicsModeEventHandler)handler).handleGraphicsModeEvent(this);
  }

  public GraphicsModeEvent(GraphicsModeEventRaiser source,
			   boolean graphicsOn) {
    super(source);
    this.graphicsOn = graphicsOn;
  }

}

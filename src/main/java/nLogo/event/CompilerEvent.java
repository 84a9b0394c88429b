package nLogo.event;

/**
 * No CompilerEventRaiser interface exists, so raise() delivers this event from no source; it exists
 * for CompilerEventHandler.
 */
public class CompilerEvent
    extends Event {

  /**
   * Handed any other handler type, this cast throws ClassCastException at delivery.
   */
  public void beHandledBy(EventHandler handler) {
    ((CompilerEventHandler)handler).handleCompilerEvent(this);
  }

  public CompilerEvent(EventRaiser source) {
    super(source);
  }

}

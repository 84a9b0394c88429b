/*
 * Carries one boolean mode, fixed in the constructor and read through mode(); beHandledBy passes
 * the event to handleComparisonModeEvent on each handler found.
 */
package nLogo.event;

public class ComparisonModeEvent
    extends Event {

  private boolean mode;

  public boolean mode() {
    return mode;
  }

  public void beHandledBy(EventHandler handler) {
    ((ComparisonModeEventHandler)handler).handleComparisonModeEvent(this);
  }

  public ComparisonModeEvent(ComparisonModeEventRaiser source,
                          boolean mode) {
    super(source);
    this.mode = mode;
  }

}

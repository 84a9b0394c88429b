/*
 * Event with no payload; beHandledBy calls handleCompileAllEvent on each handler that Event.raise
 * finds for it.
 */
package nLogo.event;

public class CompileAllEvent
    extends Event {

  public void beHandledBy(EventHandler handler) {
    ((CompileAllEventHandler)handler).handleCompileAllEvent(this);
  }

  public CompileAllEvent(CompileAllEventRaiser source) {
    super(source);
  }

}

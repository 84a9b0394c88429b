/*
 * Implementing this makes a component receive CompileAllEvents through handleCompileAllEvent.
 */
package nLogo.event;

public interface CompileAllEventHandler
    extends EventHandler {
  public void handleCompileAllEvent(CompileAllEvent e);
}

/*
 * Implementing this makes a component receive CompilerEvents through handleCompilerEvent.
 */
package nLogo.event;

public interface CompilerEventHandler
    extends EventHandler {
  public void handleCompilerEvent(CompilerEvent e);
}

/*
 * Implementing this makes a component receive FocusEvents through handleFocusEvent.
 */
package nLogo.event;

public interface FocusEventHandler
    extends EventHandler {
  public void handleFocusEvent(FocusEvent e);
}

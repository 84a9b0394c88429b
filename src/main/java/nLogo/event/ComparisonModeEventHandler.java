/*
 * Implementing this makes a component receive ComparisonModeEvents through
 * handleComparisonModeEvent.
 */
package nLogo.event;

public interface ComparisonModeEventHandler
    extends EventHandler {
  public void handleComparisonModeEvent(ComparisonModeEvent e);
}

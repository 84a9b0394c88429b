/*
 * Implementing this makes a component receive Add2ndJobEvents through handleAdd2ndJobEvent.
 */
package nLogo.event;

public interface Add2ndJobEventHandler
    extends EventHandler {
  public void handleAdd2ndJobEvent(Add2ndJobEvent e);
}

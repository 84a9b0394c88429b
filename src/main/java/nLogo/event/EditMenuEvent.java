/*
 * Carries a name string set in the constructor and read through name(); Event.raise recomputes
 * this event's handler list on every raise instead of using its cache.
 */
package nLogo.event;

public class EditMenuEvent
    extends Event {

  private String name;

  public String name() {
    return name;
  }

  public void beHandledBy(EventHandler handler) {
    ((EditMenuEventHandler)handler).handleEditMenuEvent(this);
  }

  public EditMenuEvent(EditMenuEventRaiser source,
                          String name) {
    super(source);
    this.name = name;
  }

}

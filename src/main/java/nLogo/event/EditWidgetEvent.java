/*
 * Carries a widgetIsNew flag, fixed in the constructor and read through widgetIsNew(), and passes
 * itself to handleEditWidgetEvent on each handler that Event.raise finds.
 */
package nLogo.event;

public class EditWidgetEvent
    extends Event {

  private boolean widgetIsNew;

  public boolean widgetIsNew() {
    return widgetIsNew;
  }

  public void beHandledBy(EventHandler handler) {
    ((EditWidgetEventHandler)handler).handleEditWidgetEvent(this);
  }

  public EditWidgetEvent(EditWidgetEventRaiser source,
                         boolean widgetIsNew) {
    super(source);
    this.widgetIsNew = widgetIsNew;
  }

}

package nLogo.event;

/**
 * Asks for the HubNet manager to be set up again; the flag says whether its properties dialog
 * is shown.
 */
public class HubNetPropertiesEvent
    extends Event {

  /**
   * Fixed at construction; handlers read it through displayPropertiesDialog() and cannot change
   * it.
   */
  private boolean displayPropertiesDialog;

  public boolean displayPropertiesDialog() {
    return displayPropertiesDialog;
  }

  public void beHandledBy(EventHandler handler) {
    ((HubNetPropertiesEventHandler)handler).handleHubNetPropertiesEvent(this);
  }

  public HubNetPropertiesEvent(HubNetPropertiesEventRaiser source,
                               boolean displayPropertiesDialog) {
    super(source);
    this.displayPropertiesDialog = displayPropertiesDialog;
  }

}

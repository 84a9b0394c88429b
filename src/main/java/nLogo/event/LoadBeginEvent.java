package nLogo.event;

/**
 * Raised as a model starts loading; carries the model's name as given.
 */
public class LoadBeginEvent
    extends Event {

  /**
   * Stored unchecked, null included; handlers must not assume a non-empty name.
   */
  private String modelName;

  public String modelName() {
    return modelName;
  }

  public void beHandledBy(EventHandler handler) {
    ((LoadBeginEventHandler)handler).handleLoadBeginEvent(this);
  }

  public LoadBeginEvent(LoadBeginEventRaiser source,
                        String modelName) {
    super(source);
    this.modelName = modelName;
  }

}

package nLogo.event;

import nLogo.util.OutputObject;

/**
 * Carries text for the output area. The isError flag is taken for the raiser's sake but not
 * kept: the OutputObject carries its own.
 */
public class OutputEvent
    extends Event {

  /**
   * The only payload kept; a null given here reaches handlers as null.
   */
  private OutputObject outputObject;

  public OutputObject getOutputObject() {
    return outputObject;
  }

  public void beHandledBy(EventHandler handler) {
    ((OutputEventHandler)handler).handleOutputEvent(this);
  }

  public OutputEvent(OutputEventRaiser source,
                     OutputObject outputObject,
                     boolean isError) {
    super(source);
    this.outputObject = outputObject;
  }

}

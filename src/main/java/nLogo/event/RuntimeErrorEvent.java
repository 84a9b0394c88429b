package nLogo.event;

import nLogo.nvm.JobOwner;

/**
 * Reports a runtime error of the owner's job. The position and length mark the failing span in
 * the source owner's text; position -1 means there is no span.
 */
public class RuntimeErrorEvent
    extends Event {

  private JobOwner owner;
  /**
   * Typed Object, so any holder of the text that the span indexes into fits.
   */
  private Object sourceOwner;
  private int position;
  private int length;

  public JobOwner getOwner() {
    return owner;
  }

  public Object getSourceOwner() {
    return sourceOwner;
  }

  public int getPosition() {
    return position;
  }

  public int getLength() {
    return length;
  }

  public void beHandledBy(EventHandler handler) {
    ((RuntimeErrorEventHandler)handler).handleRuntimeErrorEvent(this);
  }

  /**
   * All values are stored unchecked; a span reaching past the source owner's text is not caught
   * here.
   */
  public RuntimeErrorEvent(RuntimeErrorEventRaiser source,
                           JobOwner owner,
                           Object sourceOwner,
                           int position,
                           int length) {
    super(source);
    this.owner = owner;
    this.sourceOwner = sourceOwner;
    this.position = position;
    this.length = length;
  }

}

package nLogo.util;

/**
 * One piece of output for the output area: an optional caption and the message.
 */

public class OutputObject {

  /**
   * Empty, not null, when never set.
   */
  private String caption = "";
  private String message = "";
  private boolean addNewline;

  // isError is accepted for the callers; the output area shows errors like any other output
  public OutputObject(boolean addNewline, boolean isError) {
    this.addNewline = addNewline;
  }

  public void caption(String caption) {
    this.caption = caption;
  }

  public void message(String message) {
    this.message = message;
  }

  public String getCaption() {
    return caption;
  }

  public String getMessage() {
    return message;
  }

  public boolean addNewline() {
    return addNewline;
  }
}

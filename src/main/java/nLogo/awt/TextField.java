package nLogo.awt;

/**
 * The text field used by the dialogs here.
 */
public class TextField
    extends java.awt.TextField {
  /**
   * Same as java.awt.TextField; columns is the width in characters.
   */
  public TextField(String text, int columns) {
    super(text, columns);
  }
}

package nLogo.compiler;

/**
 * One word, number, "string" or bracket of a source text, with its offset in that text.
 */
public class Token {
  private final String name;
  /**
   * Stored as given; nothing checks that it lies inside the text.
   */
  private final int position;

  public Token(String name, int position) {
    this.name = name;
    this.position = position;
  }

  public String getName() {
    return name;
  }

  public int getPosition() {
    return position;
  }
}

package nLogo.compiler;

/**
 * A source text that does not compile; the message names the token at fault.
 */
public class CompilerException
    extends Exception {

  /**
   * A null token throws NullPointerException here, not a compiler error.
   */
  public CompilerException(String message, Token token) {
    super(message + ": " + token.getName());
  }
}

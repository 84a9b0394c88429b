package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;

/**
 * One compiled command: the token it was compiled from, and the component whose text holds it.
 */
public abstract class Command {
  private final Token token;
  /**
   * The compiler's owner; the code area selects a runtime error only when it is the owner.
   */
  private final Object owner;

  public Command(Token token, Object owner) {
    this.token = token;
    this.owner = owner;
  }

  public Token token() {
    return token;
  }

  public Object owner() {
    return owner;
  }

  /**
   * Performs the command for context.agent; an exception is a runtime error.
   */
  public abstract void perform(Context context) throws Exception;
}

/*
 * A command that asks the engine to clear the output; it takes no value and does not check the
 * agent.
 */
package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;

public class ClearOutput
    extends Command {

  public ClearOutput(Token token, Object owner) {
    super(token, owner);
  }

  public void perform(Context context) {
    context.engine.clearOutput();
  }
}

/*
 * Reports its value for the running agent and hands it to the engine's output together with that
 * agent.
 */
package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;

public class Print
    extends Command {
  private final Reporter value;

  public Print(Token token, Object owner, Reporter value) {
    super(token, owner);
    this.value = value;
  }

  public void perform(Context context) throws Exception {
    context.engine.outputObject(value.report(context), context.agent, true);
  }
}

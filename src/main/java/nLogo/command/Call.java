package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;

/**
 * A procedure's name: runs its commands in the same context.
 */
public class Call
    extends Command {
  private final Procedure procedure;

  public Call(Token token, Object owner, Procedure procedure) {
    super(token, owner);
    this.procedure = procedure;
  }

  public void perform(Context context) throws Exception {
    // Runs in the same context, so the procedure runs for the caller's agent.
    context.run(procedure);
  }
}

package nLogo.command;

import nLogo.agent.Agent;
import nLogo.compiler.Token;
import nLogo.nvm.Context;

/**
 * ask patches [ ... ]: runs the block for each patch in turn, in the same context.
 */
public class Ask
    extends Command {
  private final Procedure block;

  public Ask(Token token, Object owner, Procedure block) {
    super(token, owner);
    this.block = block;
  }

  public void perform(Context context) throws Exception {
    // Kept so the caller's agent is restored after the loop.
    Agent asker = context.agent;
    Agent[] patches = context.engine.world.patches;
    // Stopping is checked before each patch, so a halt ends the loop between patches; patches run
    // top row first.
    for (int i = 0; i < patches.length && !context.job.stopping; i++) {
      // Every patch shares this context; only the agent changes.
      context.agent = patches[i];
      context.run(block);
    }
    // on an error the context keeps the patch and the command that failed
    context.agent = asker;
  }
}

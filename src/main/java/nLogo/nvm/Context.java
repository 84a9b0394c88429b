package nLogo.nvm;

import nLogo.agent.Agent;
import nLogo.command.Command;
import nLogo.command.Procedure;
import nLogo.window.Engine;

/**
 * The agent running, its job, and the command being performed, which a runtime error reports.
 */
public class Context {
  public final Engine engine;
  public final Job job;
  public Agent agent;
  /**
   * Set before each perform so a runtime error can name the failing command.
   */
  public Command command;

  public Context(Engine engine, Job job, Agent agent) {
    this.engine = engine;
    this.job = job;
    this.agent = agent;
  }

  /**
   * Performs the procedure's commands in order, stopping between them when the job is asked to.
   */
  public void run(Procedure procedure) throws Exception {
    // The stopping flag is read before each command, so a stop request takes effect between
    // commands and never inside one.
    for (int i = 0; i < procedure.commands.size() && !job.stopping; i++) {
      command = (Command) procedure.commands.elementAt(i);
      command.perform(this);
    }
  }
}

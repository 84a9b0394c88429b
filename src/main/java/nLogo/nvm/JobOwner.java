package nLogo.nvm;

import nLogo.command.Procedure;

/**
 * Whatever a job runs for: the compiled code its job runs (null: nothing to run) and the class
 * of the agents that run it.
 */
public interface JobOwner {
  /**
   * Callers treat a null result as nothing to run.
   */
  public Procedure model();
  public Class agentClass();
}

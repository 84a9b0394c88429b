package nLogo.nvm;

import nLogo.command.Procedure;

/**
 * One run of an owner's code, as added; asked to stop through stopping.
 */
public class Job {
  public final JobOwner owner;
  final Procedure procedure;
  final Class agentClass;
  public volatile boolean stopping = false;
  boolean finished = false;

  Job(JobOwner owner) {
    this.owner = owner;
    procedure = owner.model();
    agentClass = owner.agentClass();
  }
}

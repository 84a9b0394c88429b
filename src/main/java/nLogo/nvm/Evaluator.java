package nLogo.nvm;

import java.awt.Component;

import nLogo.awt.InterfaceUtils;
import nLogo.awt.OptionDialog;
import nLogo.command.Procedure;
import nLogo.compiler.Compiler;
import nLogo.compiler.CompilerException;
import nLogo.event.AddJobEvent;
import nLogo.event.AddJobEventRaiser;
import nLogo.event.EventLinkComponent;
import nLogo.window.Engine;

/**
 * Compiles command text against the loaded model and runs it as a primary job for the world's
 * agents of a class. It is the job's owner, linked under the engine for event delivery.
 */
public class Evaluator
    implements JobOwner, EventLinkComponent, AddJobEventRaiser {

  private final Engine engine;
  private Procedure procedure;
  private Class agentClass;

  public Evaluator(Engine engine) {
    this.engine = engine;
  }

  public Component getLinkParent() {
    return engine;
  }

  public Procedure model() {
    return procedure;
  }

  public Class agentClass() {
    return agentClass;
  }

  public void evaluateCommands(String source, Class agentClass, boolean waitForCompletion) {
    try {
      // This replaces the previous procedure at once. A Job already built keeps its own, because
      // it reads model() when constructed.
      procedure = Compiler.compileCommands(source, engine.world.model(), this);
    }
    catch (CompilerException ex) {
      // On a compile error no job is added, and the previous agent class stays.
      OptionDialog.show(InterfaceUtils.getFrame(engine), "Compiler Error", ex.getMessage(),
                        new String[] { "OK" });
      return;
    }
    // Set before AddJobEvent is raised, since a Job reads agentClass() once, when it is built.
    this.agentClass = agentClass;
    new AddJobEvent(this).raise();
    // This waits for every primary job queued, not only this one.
    if (waitForCompletion)
      engine.jobManager.waitForRunningJobs();
  }
}

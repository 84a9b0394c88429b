package nLogo.nvm;

import java.util.Vector;

import nLogo.agent.Agent;
import nLogo.util.Exceptions;
import nLogo.window.Engine;

/**
 * The job thread. Primary jobs run once, in the order added; secondary jobs (monitors) run again
 * and again between and after them until they are stopped.
 */
public class JobManager
    extends Thread {

  private Engine engine;
  private final Vector primaryJobs = new Vector();
  private final Vector secondaryJobs = new Vector();

  public JobManager() {
    super("JobManager");
    // As a daemon, this thread never keeps the JVM alive by itself.
    setDaemon(true);
  }

  /**
   * Must be set before any job is added; run and runJob use the engine without a null check.
   */
  public void setEngine(Engine engine) {
    this.engine = engine;
  }

  public synchronized void addJob(JobOwner owner) {
    primaryJobs.addElement(new Job(owner));
    notifyAll();
  }

  public synchronized void addSecondaryJob(JobOwner owner) {
    secondaryJobs.addElement(new Job(owner));
    notifyAll();
  }

  public void run() {
    try {
      while (true) {
        Job job;
        synchronized (this) {
          // Rechecked in a loop, since wait may return without a notify.
          while (primaryJobs.isEmpty() && secondaryJobs.isEmpty())
            wait();
          // The job stays queued while it runs, so waitFor still sees it and can set stopping.
          job = primaryJobs.isEmpty() ? null : (Job) primaryJobs.firstElement();
        }
        if (job != null) {
          runJob(job);
          finished(primaryJobs, job);
          engine.ownerFinished(job.owner);
        }
        Object[] secondary;
        synchronized (this) {
          // A snapshot, so jobs added or removed during this pass leave the loop intact.
          secondary = secondaryJobs.toArray();
        }
        for (int i = 0; i < secondary.length; i++) {
          Job monitorJob = (Job) secondary[i];
          runJob(monitorJob);
          // A secondary job leaves the list only once it has been asked to stop; otherwise it runs
          // again on the next pass.
          if (monitorJob.stopping)
            finished(secondaryJobs, monitorJob);
        }
        synchronized (this) {
          // secondary jobs alone are run a few times a second
          if (primaryJobs.isEmpty() && !secondaryJobs.isEmpty())
            wait(100);
        }
      }
    }
    catch (InterruptedException ex) {
      // An interrupt ends the loop and with it the job thread.
      Exceptions.handle(ex);
    }
  }

  private void runJob(Job job) {
    // With a null procedure the job does nothing, but a primary job is still marked finished.
    if (job.stopping || job.procedure == null)
      return;
    Context context = new Context(engine, job, null);
    Agent[] agents = engine.world.agents(job.agentClass);
    try {
      for (int i = 0; i < agents.length && !job.stopping; i++) {
        context.agent = agents[i];
        context.run(job.procedure);
      }
    }
    catch (Exception ex) {
      // Only the first failure is reported; the remaining agents are skipped.
      engine.runtimeError(job.owner, context, context.command, ex);
    }
    catch (StackOverflowError ex) {
      engine.runtimeError(job.owner, context, context.command,
                          new Exception("procedures call each other too deeply"));
    }
  }

  private synchronized void finished(Vector jobs, Job job) {
    jobs.removeElement(job);
    job.finished = true;
    // Wakes the waitFor callers, which recheck the finished flag.
    notifyAll();
  }

  /**
   * Asks the jobs of the owner (all jobs when it is null) to stop when stop is true, then waits
   * until they have ended. The job thread itself, and a caller while the thread is not running,
   * does not wait.
   */
  private synchronized void waitFor(Vector jobs, JobOwner owner, boolean stop) {
    // A snapshot, because finished removes entries while this method waits.
    Object[] waited = jobs.toArray();
    for (int i = 0; i < waited.length; i++) {
      Job job = (Job) waited[i];
      if (owner == null || job.owner == owner) {
        if (stop)
          job.stopping = true;
        // The job thread cannot wait on itself, since it would never get to finish the job.
        if (currentThread() != this)
          while (!job.finished && isAlive())
            try {
              // Waiting releases the monitor so finished can run; the 100 ms bound rechecks
              // isAlive.
              wait(100);
            }
            catch (InterruptedException ex) {
              Exceptions.handle(ex);
              return;
            }
      }
    }
  }

  // RemoveJobEvent and a runtime error: the owner's primary jobs stop
  public void waitForFinishedJobs(JobOwner owner) {
    waitFor(primaryJobs, owner, true);
  }

  public void waitForFinishedJobs() {
    waitFor(primaryJobs, null, true);
  }

  public void waitForFinishedSecondaryJobs(JobOwner owner) {
    waitFor(secondaryJobs, owner, true);
  }

  public void waitForFinishedSecondaryJobs() {
    waitFor(secondaryJobs, null, true);
  }

  // WaitForJobsEvent: the primary jobs there now run to their end
  public void waitForRunningJobs() {
    waitFor(primaryJobs, null, false);
  }

  // Remove2ndJobEvent: the owner's secondary jobs stop, without waiting
  public synchronized void finishSecondaryJobs(JobOwner owner) {
    stop(secondaryJobs, owner);
  }

  // JobStoppingEvent: every job of the owner stops, without waiting
  public synchronized void stoppingJobs(JobOwner owner) {
    stop(primaryJobs, owner);
    stop(secondaryJobs, owner);
  }

  /**
   * Callers hold the monitor. A null owner matches nothing here, unlike waitFor.
   */
  private void stop(Vector jobs, JobOwner owner) {
    for (int i = 0; i < jobs.size(); i++)
      if (((Job) jobs.elementAt(i)).owner == owner)
        ((Job) jobs.elementAt(i)).stopping = true;
  }

  public void reallyTrulyWaitUntilPrimaryJobsCompletelyFinishedKludge() {
    waitFor(primaryJobs, null, false);
  }

  // secondary jobs end only when stopped, so they are stopped here
  public void reallyTrulyWaitUntilAllJobsCompletelyFinishedKludge() {
    // Primary jobs go first, so monitors keep running until those jobs end.
    waitFor(primaryJobs, null, false);
    waitFor(secondaryJobs, null, true);
  }
}

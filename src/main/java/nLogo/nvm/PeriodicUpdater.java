/*
 * Calls engine.updateDisplay() about every 100 ms on a daemon thread while switched on.
 * running(true) starts a thread only when none is current, and running(false) clears the field.
 */
package nLogo.nvm;

import java.awt.Component;

import nLogo.util.Exceptions;
import nLogo.window.Engine;

/**
 * While running, a thread of its own calls engine.updateDisplay() ten times a second.
 */
public class PeriodicUpdater
    extends Component
    implements Runnable {

  private final Engine engine;
  private volatile Thread thread;

  public PeriodicUpdater(Engine engine) {
    this.engine = engine;
  }

  public synchronized void running(boolean on) {
    if (on && thread == null) {
      thread = new Thread(this, "PeriodicUpdater");
      thread.setDaemon(true);
      thread.start();
    }
    else if (!on)
      thread = null;
  }

  public void run() {
    // The loop ends once thread is cleared or replaced by a newer one, and volatile makes that
    // change visible to this thread.
    while (thread == Thread.currentThread()) {
      try {
        engine.updateDisplay();
        Thread.sleep(100);
      }
      catch (Exception ex) {
        Exceptions.handle(ex);
      }
    }
  }
}

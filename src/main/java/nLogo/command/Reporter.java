package nLogo.command;

import nLogo.nvm.Context;

/**
 * A compiled value: reports a Double or a String for the agent of the context.
 */
public abstract class Reporter {
  /**
   * A thrown exception, such as a non-patch reading pcolor, is a runtime error.
   */
  public abstract Object report(Context context) throws Exception;
}

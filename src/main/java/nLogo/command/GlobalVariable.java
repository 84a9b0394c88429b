/*
 * Reports the world's current value of one global, or null if the world has no global by that
 * name.
 */
package nLogo.command;

import nLogo.nvm.Context;

public class GlobalVariable
    extends Reporter {
  private final String name;

  public GlobalVariable(String name) {
    this.name = name;
  }

  public Object report(Context context) {
    return context.engine.world.getGlobal(name);
  }
}

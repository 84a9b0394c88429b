/*
 * Makes a plot current by name. The value is printed through Dump first, so a number 2.0 picks the
 * plot named "2".
 */
package nLogo.command;

import nLogo.agent.Dump;
import nLogo.compiler.Token;
import nLogo.nvm.Context;

public class SetCurrentPlot
    extends Command {
  private final Reporter value;

  public SetCurrentPlot(Token token, Object owner, Reporter value) {
    super(token, owner);
    this.value = value;
  }

  public void perform(Context context) throws Exception {
    context.engine.graphManager.setCurrentPlot(Dump.logoObject(value.report(context)));
  }
}

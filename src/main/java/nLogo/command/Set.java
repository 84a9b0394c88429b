/*
 * Works out the value first. For PCOLOR the value must be a Double and the runner a patch, or else
 * a runtime error follows; any other name is stored as a global under the compiled name.
 */
package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;

/**
 * Sets a global, or PCOLOR of the patch running it.
 */
public class Set
    extends Command {
  private final String name;
  private final Reporter value;

  public Set(Token token, Object owner, String name, Reporter value) {
    super(token, owner);
    this.name = name;
    this.value = value;
  }

  public void perform(Context context) throws Exception {
    Object result = value.report(context);
    if (name.equals("PCOLOR"))
      PatchVariable.patch(context, name).pcolor(((Double) result).doubleValue());
    else
      context.engine.world.setGlobal(name, result);
  }
}

package nLogo.command;

import nLogo.agent.Patch;
import nLogo.nvm.Context;

/**
 * PXCOR, PYCOR or PCOLOR of the patch running it.
 */
public class PatchVariable
    extends Reporter {
  private final String name;

  public PatchVariable(String name) {
    this.name = name;
  }

  public Object report(Context context) throws Exception {
    Patch patch = patch(context, name);
    if (name.equals("PXCOR"))
      return new Double(patch.pxcor);
    if (name.equals("PYCOR"))
      return new Double(patch.pycor);
    // Any name other than PXCOR and PYCOR reports PCOLOR.
    return new Double(patch.pcolor());
  }

  // the agent running, which must be a patch
  static Patch patch(Context context, String name) throws Exception {
    // The observer running it is a runtime error, e.g. "only patches have pcolor".
    if (!(context.agent instanceof Patch))
      throw new Exception("only patches have " + name.toLowerCase());
    return (Patch) context.agent;
  }
}

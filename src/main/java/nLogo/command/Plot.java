/*
 * Reports its value for the running agent and adds it to the graph manager's current graph. Having
 * no current plot is a runtime error.
 */
package nLogo.command;

import nLogo.compiler.Token;
import nLogo.nvm.Context;
import nLogo.window.graphing.GraphWidget;

/**
 * Adds a point to the current plot, at the next x.
 */
public class Plot
    extends Command {
  private final Reporter value;

  public Plot(Token token, Object owner, Reporter value) {
    super(token, owner);
    this.value = value;
  }

  public void perform(Context context) throws Exception {
    GraphWidget graph = context.engine.graphManager.currentGraph();
    if (graph == null)
      throw new Exception("there is no current plot");
    // A String value fails this cast, which also becomes a runtime error.
    graph.plot(((Double) value.report(context)).doubleValue());
  }
}

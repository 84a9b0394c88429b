/*
 * Holds the plots in the order they were added, plus the current one. Every method is synchronized
 * on the manager, so callers on different threads see one state. Names match ignoring case, and
 * the first match wins when names repeat.
 */
package nLogo.window.graphing;

import java.util.Vector;

/**
 * The plots of the loaded model, and the current plot.
 */
public class GraphManager {
  private final Vector graphs = new Vector();
  private GraphWidget currentGraph;

  public synchronized void clear() {
    graphs.removeAllElements();
    currentGraph = null;
  }

  public synchronized void addGraph(GraphWidget graph) {
    graphs.addElement(graph);
  }

  public synchronized String[] getGraphNames() {
    String[] names = new String[graphs.size()];
    for (int i = 0; i < names.length; i++)
      names[i] = ((GraphWidget) graphs.elementAt(i)).getName();
    return names;
  }

  public synchronized GraphWidget getGraph(String name) {
    for (int i = 0; i < graphs.size(); i++)
      if (((GraphWidget) graphs.elementAt(i)).getName().equalsIgnoreCase(name))
        return (GraphWidget) graphs.elementAt(i);
    return null;
  }

  public synchronized void setCurrentPlot(String name) throws Exception {
    GraphWidget graph = getGraph(name);
    // An unknown name throws and leaves the current plot unchanged.
    if (graph == null)
      throw new Exception("there is no plot named " + name);
    currentGraph = graph;
  }

  public synchronized GraphWidget currentGraph() {
    return currentGraph;
  }
}

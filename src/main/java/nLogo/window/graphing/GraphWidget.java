/*
 * A plot that keeps each plotted y in order and draws the points joined by a red line, with its
 * name at the top. export writes quoted model and plot names, an x,y header, and one line per
 * point, with the point's index as x. The point methods are synchronized, so plotting and painting
 * do not interleave.
 */
package nLogo.window.graphing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.PrintWriter;
import java.util.Vector;

import nLogo.agent.Dump;
import nLogo.awt.Widget;

/**
 * A plot: its points (x counts up from 0) drawn as a line.
 */
public class GraphWidget
    extends Widget {
  private final Vector ys = new Vector();

  public GraphWidget(String name) {
    setName(name);
  }

  public synchronized void plot(double y) {
    ys.addElement(new Double(y));
    repaint();
  }

  public synchronized void export(PrintWriter writer, String modelName) {
    writer.println("\"" + modelName + "\"");
    writer.println("\"" + getName() + "\"");
    writer.println("\"x\",\"y\"");
    for (int i = 0; i < ys.size(); i++)
      writer.println(i + "," + Dump.logoObject(ys.elementAt(i)));
  }

  public Dimension getPreferredSize() {
    return new Dimension(200, 150);
  }

  public synchronized void paint(Graphics g) {
    int w = getWidth(), h = getHeight();
    g.setColor(Color.white);
    g.fillRect(0, 0, w, h);
    g.setColor(Color.black);
    g.drawRect(0, 0, w - 1, h - 1);
    g.drawString(getName(), 4, 14);
    // The range always spans at least 0 to 1 and widens to fit the data, so max - min is never
    // zero; for example, points 2 and -1 give -1 to 2.
    double min = 0, max = 1;
    for (int i = 0; i < ys.size(); i++) {
      double y = ((Double) ys.elementAt(i)).doubleValue();
      min = Math.min(min, y);
      max = Math.max(max, y);
    }
    g.setColor(Color.red);
    for (int i = 1; i < ys.size(); i++)
      g.drawLine(x(i - 1, w), y(i - 1, min, max, h), x(i, w), y(i, min, max, h));
  }

  private int x(int i, int w) {
    // Points spread over w - 8 pixels inside a 4-pixel margin, and Math.max avoids a zero divisor
    // when there is a single point.
    return 4 + i * (w - 8) / Math.max(1, ys.size() - 1);
  }

  private int y(int i, double min, double max, int h) {
    double y = ((Double) ys.elementAt(i)).doubleValue();
    return h - 4 - (int) ((y - min) * (h - 24) / (max - min));
  }
}

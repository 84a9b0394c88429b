/*
 * A widget that shows a name and the current value of a reporter compiled from its source. The
 * reporter is wrapped in a one-command Procedure, returned by model() and run for the observer.
 * Each run stores the reporter's result as printed by Dump.logoObject, and the widget repaints
 * only when that text changes. A runtime error owned by this widget sets the value to N/A.
 */
package nLogo.window;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import nLogo.agent.Dump;
import nLogo.agent.Observer;
import nLogo.awt.Widget;
import nLogo.command.Command;
import nLogo.command.Procedure;
import nLogo.command.Reporter;
import nLogo.compiler.Compiler;
import nLogo.compiler.CompilerException;
import nLogo.compiler.Model;
import nLogo.event.Add2ndJobEventRaiser;
import nLogo.event.RuntimeErrorEvent;
import nLogo.event.RuntimeErrorEventHandler;
import nLogo.nvm.Context;
import nLogo.nvm.JobOwner;

/**
 * Shows a name and the value of its reporter, kept current by a secondary job; after a runtime
 * error it shows N/A.
 */
public class MonitorWidget
    extends Widget
    implements JobOwner, Add2ndJobEventRaiser, RuntimeErrorEventHandler {

  private final Procedure procedure;
  private String value = "";

  public MonitorWidget(String displayName, String source, Model model) throws CompilerException {
    setName(displayName);
    // Compiling in the constructor means a CompilerException leaves no widget behind. The widget
    // itself is passed in as the owner.
    final Reporter reporter = Compiler.compileReporter(source, model, this);
    procedure = new Procedure(displayName);
    procedure.commands.addElement(new Command(null, this) {
        public void perform(Context context) throws Exception {
          value(Dump.logoObject(reporter.report(context)));
        }
      });
  }

  public Procedure model() {
    return procedure;
  }

  public Class agentClass() {
    return Observer.class;
  }

  public void handleRuntimeErrorEvent(RuntimeErrorEvent e) {
    if (e.getOwner() == this)
      value("N/A");
  }

  public String value() {
    return value;
  }

  private void value(String value) {
    // Comparing first avoids a repaint on each run that yields the same text.
    if (!value.equals(this.value)) {
      this.value = value;
      repaint();
    }
  }

  public Dimension getPreferredSize() {
    return new Dimension(120, 40);
  }

  public void paint(Graphics g) {
    g.setColor(Color.lightGray);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(Color.black);
    g.drawString(getName(), 4, 14);
    g.drawString(value, 4, 32);
  }
}

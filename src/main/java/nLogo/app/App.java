/*
 * Builds the main window and turns user actions into events or calls. Each menu item's label
 * serves as its action command, and actionPerformed picks the action by that text; pressing Enter
 * in the command line runs the line as observer commands. Opening a model parses the file into
 * sections, compiles the code with the code area as owner, and builds the plot and monitor
 * widgets. Only after that does it swap the new widgets, graphs and world into the engine.
 * CodeArea handles runtime error events and OutputArea handles output and clear events.
 */
package nLogo.app;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import nLogo.agent.Observer;
import nLogo.awt.FindSupporter;
import nLogo.awt.OptionDialog;
import nLogo.awt.Widget;
import nLogo.compiler.Compiler;
import nLogo.compiler.CompilerException;
import nLogo.compiler.Model;
import nLogo.event.Add2ndJobEvent;
import nLogo.event.AfterLoadEvent;
import nLogo.event.AfterLoadEventRaiser;
import nLogo.event.ComparisonModeEvent;
import nLogo.event.ComparisonModeEventRaiser;
import nLogo.event.CreateShapeEvent;
import nLogo.event.CreateShapeEventRaiser;
import nLogo.event.Event;
import nLogo.event.HubNetControlCenterEvent;
import nLogo.event.HubNetControlCenterEventRaiser;
import nLogo.event.HubNetPropertiesEvent;
import nLogo.event.HubNetPropertiesEventRaiser;
import nLogo.event.LoadBeginEvent;
import nLogo.event.LoadBeginEventRaiser;
import nLogo.event.OpenWorldEvent;
import nLogo.event.OpenWorldEventRaiser;
import nLogo.event.OutputClearEvent;
import nLogo.event.OutputClearEventHandler;
import nLogo.event.OutputEvent;
import nLogo.event.OutputEventHandler;
import nLogo.event.RemoveAllJobsEvent;
import nLogo.event.RemoveAllJobsEventRaiser;
import nLogo.event.RemovePrimJobsEvent;
import nLogo.event.RemovePrimJobsEventRaiser;
import nLogo.event.RuntimeErrorEvent;
import nLogo.event.RuntimeErrorEventHandler;
import nLogo.event.SavePlotEvent;
import nLogo.event.SavePlotEventRaiser;
import nLogo.event.SaveWorldEvent;
import nLogo.event.SaveWorldEventRaiser;
import nLogo.filter.SLTFilter;
import nLogo.nvm.Evaluator;
import nLogo.util.Exceptions;
import nLogo.util.OutputObject;
import nLogo.util.Properties;
import nLogo.util.SecureFileIO;
import nLogo.window.Engine;
import nLogo.window.FindDialog;
import nLogo.window.MonitorWidget;
import nLogo.window.graphing.GraphWidget;

/**
 * The main window: the engine with the view and the model's widgets, the code of the loaded
 * model, and a command center. Each menu item raises the event that the engine handles.
 */
public class App
    extends Frame
    implements ActionListener, ItemListener,
    OpenWorldEventRaiser, SaveWorldEventRaiser, SavePlotEventRaiser, RemovePrimJobsEventRaiser,
    RemoveAllJobsEventRaiser, ComparisonModeEventRaiser, CreateShapeEventRaiser,
    HubNetPropertiesEventRaiser, HubNetControlCenterEventRaiser, LoadBeginEventRaiser,
    AfterLoadEventRaiser {

  public final Engine engine = new Engine();
  public final CodeArea codeArea = new CodeArea();
  public final OutputArea outputArea = new OutputArea();
  private final TextField commandLine = new TextField();
  private final Evaluator evaluator = new Evaluator(engine);
  private final FindDialog findDialog = new FindDialog(codeArea);
  private final CheckboxMenuItem comparisonMode = new CheckboxMenuItem("Comparison Mode");

  public App() {
    super(Properties.version());
    // A null layout places the graphics window and each widget at its own bounds.
    engine.setLayout(null);
    engine.add(engine.graphicsWindow);
    engine.graphicsWindow.setBounds(new java.awt.Rectangle(new Point(0, 0),
                                    engine.graphicsWindow.getPreferredSize()));
    // The engine starts at the graphics window's size, and open widens it to fit the widgets.
    engine.setPreferredSize(engine.graphicsWindow.getPreferredSize());
    Panel commandCenter = new Panel(new BorderLayout());
    commandCenter.add(outputArea, BorderLayout.CENTER);
    commandCenter.add(commandLine, BorderLayout.SOUTH);
    add(engine, BorderLayout.CENTER);
    add(codeArea, BorderLayout.EAST);
    add(commandCenter, BorderLayout.SOUTH);
    // Pressing Enter in the field fires actionPerformed with the field as the source.
    commandLine.addActionListener(this);
    MenuBar menuBar = new MenuBar();
    menuBar.add(menu("File", new String[] { "Open...", "Import World...", "Export World...",
                                            "Export Plot...", "Quit" }));
    menuBar.add(menu("Edit", new String[] { "Find...", "Find Again" }));
    Menu tools = menu("Tools", new String[] { "Halt" });
    // The checkbox reports through itemStateChanged, not through actionPerformed.
    tools.add(comparisonMode);
    comparisonMode.addItemListener(this);
    tools.add(menuItem("Shapes Editor"));
    tools.add(menuItem("HubNet Properties"));
    tools.add(menuItem("HubNet Control Center"));
    menuBar.add(tools);
    setMenuBar(menuBar);
    addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
      });
    pack();
  }

  private Menu menu(String name, String[] items) {
    Menu menu = new Menu(name);
    for (int i = 0; i < items.length; i++)
      menu.add(menuItem(items[i]));
    return menu;
  }

  private MenuItem menuItem(String label) {
    MenuItem item = new MenuItem(label);
    // No action command is set, so actionPerformed compares against the label itself; renaming an
    // item means changing the string in both places.
    item.addActionListener(this);
    return item;
  }

  public void itemStateChanged(ItemEvent e) {
    // The event carries the checkbox's new state.
    new ComparisonModeEvent(this, comparisonMode.getState()).raise();
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == commandLine) {
      evaluator.evaluateCommands(commandLine.getText(), Observer.class, false);
      // The field is cleared after its text has been handed to the evaluator.
      commandLine.setText("");
      return;
    }
    String command = e.getActionCommand();
    if (command.equals("Open...")) {
      String path = chooseFile("Open", FileDialog.LOAD);
      // A null path means the dialog was cancelled, and then nothing happens.
      if (path != null)
        open(path);
    }
    else if (command.equals("Import World...")) {
      String path = chooseFile("Import World", FileDialog.LOAD);
      if (path != null)
        new OpenWorldEvent(this, path, "read").raise();
    }
    else if (command.equals("Export World...")) {
      String path = chooseFile("Export World", FileDialog.SAVE);
      if (path != null)
        new SaveWorldEvent(this, path).raise();
    }
    else if (command.equals("Export Plot...")) {
      String path = chooseFile("Export Plot", FileDialog.SAVE);
      if (path != null)
        new SavePlotEvent(this, path, "overwrite", null).raise();
    }
    else if (command.equals("Quit"))
      System.exit(0);
    else if (command.equals("Find..."))
      findDialog.find();
    else if (command.equals("Find Again"))
      findDialog.findAgain();
    else if (command.equals("Halt"))
      new RemovePrimJobsEvent(this).raise();
    else if (command.equals("Shapes Editor"))
      new CreateShapeEvent(this).raise();
    else if (command.equals("HubNet Properties"))
      new HubNetPropertiesEvent(this, true).raise();
    else if (command.equals("HubNet Control Center"))
      new HubNetControlCenterEvent(this).raise();
  }

  private String chooseFile(String title, int mode) {
    FileDialog dialog = new FileDialog(this, title, mode);
    dialog.setVisible(true);
    // getFile is null when the user cancels the dialog.
    if (dialog.getFile() == null)
      return null;
    return new java.io.File(dialog.getDirectory(), dialog.getFile()).getPath();
  }

  private void error(String title, String message) {
    OptionDialog.show(this, title, message, new String[] { "OK" });
  }

  /**
   * Opens a model file: its code is compiled, then the world, shapes, plots and monitors are
   * loaded and the startup procedure is run. A file that is not a model, or code that does not
   * compile, is reported and the model is not run.
   */
  public void open(String path) {
    Hashtable sections = null;
    try {
      sections = SLTFilter.parseString(SecureFileIO.file2String(path));
    }
    catch (Exception ex) {
      // A read or parse failure is reported here; sections then stays null, so the open stops with
      // "Not a model".
      Exceptions.handle(ex);
    }
    if (sections != null && !Properties.knownVersion(String.valueOf(SLTFilter.parseVersion(sections))))
      sections = SLTFilter.recompileSLT(sections);
    if (sections == null) {
      error("Open", "Not a model: " + path);
      return;
    }
    // Running jobs are removed before anything of the old model is replaced.
    new RemoveAllJobsEvent(this).raise();
    new LoadBeginEvent(this, new java.io.File(path).getName()).raise();
    String source = SLTFilter.parseSource(sections);
    // The new code is shown even when it then fails to compile.
    codeArea.setText(source);
    Model model;
    Vector widgets = new Vector();
    Vector resources = SLTFilter.parseResource((Vector) sections.get("resource"));
    try {
      // Compiling and building widgets happen before the engine is touched. After a
      // CompilerException the old widgets, plots and world therefore remain, although jobs are
      // already removed and the code area holds the new source.
      model = Compiler.compileModel(source, codeArea);
      for (int i = 0; resources != null && i < resources.size(); i++) {
        Vector lines = (Vector) resources.elementAt(i);
        String type = SLTFilter.getString(lines, 0);
        Component widget = null;
        if (type.equals("PLOT"))
          widget = new GraphWidget(SLTFilter.getString(lines, 2));
        else if (type.equals("MONITOR"))
          widget = new MonitorWidget(SLTFilter.getString(lines, 2),
                                     SLTFilter.getString(lines, 3), model);
        // Resources of any type other than PLOT or MONITOR are skipped.
        if (widget != null) {
          widget.setBounds(new java.awt.Rectangle(
              SLTFilter.unpackLocation(SLTFilter.getString(lines, 1)), widget.getPreferredSize()));
          widgets.addElement(widget);
        }
      }
    }
    catch (CompilerException ex) {
      error("Compiler Error", ex.getMessage());
      return;
    }
    // Only Widget components are removed from the engine.
    Component[] old = engine.getComponents();
    for (int i = 0; i < old.length; i++)
      if (old[i] instanceof Widget)
        engine.remove(old[i]);
    // Old graphs are cleared before the new plots register.
    engine.graphManager.clear();
    // This resets the globals to 0 and remakes the patches for the new model.
    engine.world.model(model);
    Vector shapes = SLTFilter.parseShapes((Vector) sections.get("shapes"));
    // Without a shapes section, the current shapes stay.
    if (shapes != null)
      engine.shapeList.setShapes(shapes);
    Dimension size = engine.graphicsWindow.getPreferredSize();
    for (int i = 0; i < widgets.size(); i++) {
      Component widget = (Component) widgets.elementAt(i);
      engine.add(widget);
      if (widget instanceof GraphWidget)
        engine.graphManager.addGraph((GraphWidget) widget);
      // The engine grows to hold every widget: a 300x300 graphics window plus a plot at (320, 10)
      // sized 200x150 gives 520x300.
      size.width = Math.max(size.width, widget.getX() + widget.getWidth());
      size.height = Math.max(size.height, widget.getY() + widget.getHeight());
    }
    engine.setPreferredSize(size);
    // This fires once, after every widget has been added.
    Event.widgetAdded();
    // Monitors get their jobs only after every widget is in place.
    for (int i = 0; i < widgets.size(); i++)
      if (widgets.elementAt(i) instanceof MonitorWidget)
        new Add2ndJobEvent((MonitorWidget) widgets.elementAt(i)).raise();
    pack();
    // AfterLoadEvent is raised last, once the window is packed to the new size.
    new AfterLoadEvent(this).raise();
  }

  public static void main(String[] args) {
    App app = new App();
    app.setVisible(true);
    // The first argument, if any, is opened as a model.
    if (args.length > 0)
      app.open(args[0]);
  }

  /**
   * The code of the loaded model; it selects the span of a runtime error in its own code.
   */
  public static class CodeArea
      extends TextArea
      implements FindSupporter, RuntimeErrorEventHandler {

    CodeArea() {
      super(25, 50);
    }

    public int getStartFindPosUp() {
      // An upward search starts at the selection's start and a downward one at its end, so Find
      // Again moves past the current match.
      return getSelectionStart();
    }

    public int getStartFindPosDown() {
      return getSelectionEnd();
    }

    public void handleRuntimeErrorEvent(RuntimeErrorEvent e) {
      // Only errors from commands compiled with this area as owner, and with a known position, are
      // selected; position 40 with length 5 selects 40 to 45.
      if (e.getSourceOwner() == this && e.getPosition() >= 0)
        select(e.getPosition(), e.getPosition() + e.getLength());
    }
  }

  /**
   * The command center's output: a caption, then the message.
   */
  public static class OutputArea
      extends TextArea
      implements OutputEventHandler, OutputClearEventHandler {

    OutputArea() {
      super(8, 60);
      // The area is read-only, so text arrives only through output events.
      setEditable(false);
    }

    public void handleOutputEvent(OutputEvent e) {
      OutputObject output = e.getOutputObject();
      // An empty caption adds no prefix. Caption x with message 5 and a newline gives "x: 5"
      // followed by a line break.
      if (output.getCaption().length() != 0)
        append(output.getCaption() + ": ");
      append(output.getMessage() + (output.addNewline() ? "\n" : ""));
    }

    public void handleOutputClearEvent(OutputClearEvent e) {
      setText("");
    }
  }
}

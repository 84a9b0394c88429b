/*
 * Drives a real Engine, packed in a frame, through raised events and checks the world, plots,
 * exported files, dialogs and an event log. T sits beside the engine as the raiser of the tests'
 * events and as a handler that appends one short string to got for each event it receives. That
 * lets a test assert the exact order of output, errors and job removal. Commands run as jobs, so
 * tests poll with until instead of asserting at once, and each test's timeout ends a hang. Dialogs
 * are answered by daemon threads that are started before the call that opens the dialog.
 */
package nLogo.window;

import static java.util.Arrays.asList;
import static nLogo.window.FindDialogTest.*;
import static org.junit.Assert.*;

import java.awt.*;
import java.io.*;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import nLogo.agent.*;
import nLogo.command.Procedure;
import nLogo.compiler.*;
import nLogo.compiler.Compiler;
import nLogo.event.*;
import nLogo.event.Event;
import nLogo.nvm.*;
import nLogo.util.OutputObject;
import nLogo.util.Properties;
import nLogo.window.graphing.GraphWidget;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class EngineTest {
  /**
   * Gives each test a fresh folder for the exported files, which is deleted after the test.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  // beside the engine in the frame: raises the events the tests raise, logs those it gets
  class T extends Component implements JobOwner, OutputEventHandler, OutputClearEventHandler,
      JobRemovedEventHandler, RuntimeErrorEventHandler, GraphicsModeEventHandler,
      FileSavedEventHandler, CreatePatchesEventHandler, ModelEventHandler, LoadBeginEventRaiser,
      AfterLoadEventRaiser, ComparisonModeEventRaiser, SaveWorldEventRaiser, OpenWorldEventRaiser,
      SavePlotEventRaiser, SaveBehaviorsEventRaiser, AddJobEventRaiser, RemoveJobEventRaiser,
      JobStoppingEventRaiser, RemovePrimJobsEventRaiser, RemoveAllJobsEventRaiser,
      WaitForJobsEventRaiser {
    /**
     * The procedure that AddJobEvent runs when T owns the job; model() hands it over.
     */
    Procedure code;
    RuntimeErrorEvent error;
    public Procedure model() { return code; }
    public Class agentClass() { return Observer.class; }
    public void handleOutputEvent(OutputEvent e) {
      OutputObject o = e.getOutputObject();
      // Logged as "caption: message", for example "observer: 5" for print 5 run by the observer.
      got.add(o.getCaption() + ": " + o.getMessage());
    }
    public void handleOutputClearEvent(OutputClearEvent e) { got.add("clear"); }
    public void handleJobRemovedEvent(JobRemovedEvent e) { got.add("removed"); }
    public void handleRuntimeErrorEvent(RuntimeErrorEvent e) {
      error = e;
      // Logs the position and length of the failing part of the source: in "print 1
      // set-current-plot \"none\" print 2" the command starts after the 8 characters of "print 1 "
      // and is 16 characters long, giving "error 8 16".
      got.add("error " + e.getPosition() + " " + e.getLength());
    }
    public void handleGraphicsModeEvent(GraphicsModeEvent e) { got.add("graphics " + e.graphicsOn); }
    public void handleFileSavedEvent(FileSavedEvent e) { got.add("saved " + e.getFilePath()); }
    public void handleCreatePatchesEvent(CreatePatchesEvent e) { got.add("patches"); }
    public void handleModelEvent(ModelEvent e) { got.add("model"); }
  }

  // a monitor that can also stop itself
  static class M extends MonitorWidget implements Remove2ndJobEventRaiser {
    /**
     * The source serves both as the monitor's display name and as the reporter it evaluates.
     */
    M(String source, Model model) throws CompilerException { super(source, source, model); }
  }

  /**
   * Vector synchronizes each call, because handlers may append while the test thread reads.
   */
  Vector<String> got = new Vector<>();
  Frame frame = new Frame();
  Engine engine = new Engine();
  World world = engine.world;
  T t = new T();
  Evaluator evaluator = new Evaluator(engine);

  @Before public void open() {
    GraphicsWindow view = engine.graphicsWindow;
    // The view and the engine get the same preferred size, so pack() fits the frame to the view.
    // The frame stays hidden until a test calls setVisible.
    engine.add(view);
    view.setSize(view.getPreferredSize());
    engine.setPreferredSize(view.getPreferredSize());
    frame.add(engine);
    frame.add(t, BorderLayout.SOUTH);
    frame.pack();
  }

  @After public void close() {
    for (Window w : Window.getWindows()) w.dispose();
  }

  Model load(String source) throws Exception {
    // Compiling first means a compiler error throws before the engine sees a LoadBeginEvent.
    Model model = Compiler.compileModel(source, null);
    // Each load logs one "patches", which is why every expected log begins with it.
    new LoadBeginEvent(t, "m").raise();
    world.model(model);
    return model;
  }

  void run(String commands) { evaluator.evaluateCommands(commands, Observer.class, true); }

  static void until(BooleanSupplier c) throws InterruptedException {
    while (!c.getAsBoolean()) Thread.sleep(20);
  }

  // presses button in the dialog titled title once it shows, and again until it is disposed
  // (a press too soon after it shows can leave show() blocked); [0] is that dialog
  public static Dialog[] answer(String title, String button) {
    // A one-element array lets the thread hand the dialog it finds back to the caller after answer
    // has returned; d[0] is null until then.
    Dialog[] d = new Dialog[1];
    Thread a = new Thread(() -> {
      try {
        // Clicks every 100 ms until the dialog is disposed, because a single press can be lost.
        for (d[0] = await(title); d[0].isDisplayable(); Thread.sleep(100))
          click(d[0], button);
      } catch (InterruptedException e) { }
    });
    a.setDaemon(true);
    a.start();
    return d;
  }

  /**
   * Assumes the dialog's message Label is its first component.
   */
  public static String text(Dialog d) { return ((Label) d.getComponent(0)).getText(); }

  // a monitor of source, added to the engine and kept current
  M monitor(String source, Model model) throws Exception {
    M m = new M(source, model);
    engine.add(m);
    Event.widgetAdded();
    // Raised by the monitor itself, so its periodic job starts and value() keeps up with the
    // world.
    new Add2ndJobEvent(m).raise();
    return m;
  }

  List<String> read(File f) throws IOException { return Files.readAllLines(f.toPath()); }

  @Test(timeout = 10000) public void afterLoadRunsStartupOnly() throws Exception {
    load("to go print 1 end");
    // The first model has no startup procedure, so this raise must log nothing; the second raise
    // runs startup, which prints 5, and then its job is removed.
    new AfterLoadEvent(t).raise();
    load("to go print 1 end to startup print 5 end");
    new AfterLoadEvent(t).raise();
    until(() -> got.contains("removed"));
    assertEquals(asList("patches", "patches", "observer: 5", "removed"), got);
  }

  @Test(timeout = 10000) public void commandsActOnWorldOutputAndPlots() throws Exception {
    load("globals [ g ]");
    GraphWidget p = new GraphWidget("p");
    engine.graphManager.addGraph(p);
    run("print \"a\" clear-output set g 7 ask patches [ set pcolor pxcor ] "
        + "set-current-plot \"p\" plot g plot 2.5 print g");
    assertEquals(7.0, world.getGlobal("G"));
    // Each patch's pcolor was set to its pxcor, so the patch at x 3 has colour 3.
    assertEquals(3, world.getPatch(3, -1).pcolor(), 0);
    StringWriter s = new StringWriter();
    p.export(new PrintWriter(s), "m");
    // Plotted x values count from 0: plot g gives the point (0, 7), then plot 2.5 gives (1, 2.5).
    assertTrue(s.toString().endsWith("\n0,7\n1,2.5\n"));
    until(() -> got.contains("removed"));
    assertEquals(asList("patches", "observer: a", "clear", "observer: 7", "removed"), got);
  }

  @Test(timeout = 10000) public void runtimeErrorsEndTheJobAndAreReported() throws Exception {
    Model model = load("");
    // Started before run so that the error dialog is answered.
    Dialog[] d = answer("Runtime Error", "OK");
    run("print 1 set-current-plot \"none\" print 2");
    until(() -> got.contains("removed"));
    // "print 2" never appears: the error ends the job, and "graphics true" is logged before the
    // error.
    assertEquals(asList("patches", "observer: 1", "graphics true", "error 8 16", "removed"), got);
    assertSame(evaluator, t.error.getOwner());
    assertSame(evaluator, t.error.getSourceOwner());
    assertEquals("there is no plot named none (observer running SET-CURRENT-PLOT)", text(d[0]));
    got.clear();
    M m = monitor("pcolor", model);
    // A monitor of pcolor, run for the observer, fails; the failure is logged with no source
    // position ("error -1 0") and the monitor shows N/A.
    until(() -> m.value().equals("N/A"));
    run("print 3"); // would hang if a dialog held the job thread
    until(() -> got.contains("removed"));
    assertEquals(asList("error -1 0", "observer: 3", "removed"), got);
    load("to spin spin end");
    d = answer("Runtime Error", "OK");
    run("spin"); // endless recursion is a runtime error, and the job thread goes on
    assertEquals("procedures call each other too deeply (observer running SPIN)", text(d[0]));
    run("print 4");
    until(() -> got.contains("observer: 4"));
  }

  @Test(timeout = 10000) public void exportsAndImportsTheWorld() throws Exception {
    load("globals [ g s ]");
    run("set g 7 set s \"x y\" ask patches [ set pcolor pxcor ]");
    File f = new File(dir.getRoot(), "w.csv");
    new SaveWorldEvent(t, f.getPath()).raise();
    assertEquals("saved " + f, got.lastElement());
    List<String> lines = read(f);
    // Expected layout: a version line, the model name, a GLOBALS section with upper-case names and
    // quoted strings, then a PATCHES header and the first patch row, (-10, 10) with pcolor -10.
    assertEquals(asList("\"" + Properties.version() + "\"", "\"m\"", "", "\"GLOBALS\"",
                        "\"G\",\"S\"", "7,\"x y\"", "", "\"PATCHES\"",
                        "\"pxcor\",\"pycor\",\"pcolor\"", "-10,10,-10"), lines.subList(0, 10));
    run("set g 1 set s 1 ask patches [ set pcolor 0 ]");
    // Reading the file back must restore both globals and the patch colours that the previous run
    // overwrote.
    new OpenWorldEvent(t, f.getPath(), "read").raise();
    assertEquals(asList(7.0, "x y", 3.0),
                 asList(world.getGlobal("G"), world.getGlobal("S"), world.getPatch(3, 0).pcolor()));
    // a line that is no patch: reported, and nothing is read, not even the globals before it
    lines.add("99,0,1");
    Files.write(f.toPath(), lines);
    run("set g 1 ask patches [ set pcolor 0 ]");
    PrintStream err = System.err;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // A bad line is reported on System.err, so the stream is captured; the finally block restores
    // it even if the raise throws.
    System.setErr(new PrintStream(b, true));
    try {
      new OpenWorldEvent(t, f.getPath(), "read").raise();
    } finally {
      System.setErr(err);
    }
    assertTrue(b.toString().contains("not a patch: 99,0,1"));
    // g is still 1 and the patch colour is still 0, so the globals that come before the bad line
    // were not applied either.
    assertEquals(asList(1.0, 0.0), asList(world.getGlobal("G"), world.getPatch(3, 0).pcolor()));
  }

  @Test(timeout = 10000) public void exportsAPlot() throws Exception {
    load("");
    File f = new File(dir.getRoot(), "p.csv");
    // While it is the only plot, the export says there are no plots to export.
    engine.graphManager.addGraph(new GraphWidget("Behavior Plot"));
    Dialog[] d = answer("Export Plot", "OK");
    new SavePlotEvent(t, f.getPath(), "overwrite", null).raise();
    assertEquals("There are no plots to export.", text(d[0]));
    GraphWidget p = new GraphWidget("p"), q = new GraphWidget("q");
    engine.graphManager.addGraph(p);
    engine.graphManager.addGraph(q);
    q.plot(4);
    // With two other plots a chooser opens; the answer picks "q", and the assertion below shows
    // "Behavior Plot" is not offered as a choice.
    d = answer("Export Plot", "q");
    new SavePlotEvent(t, f.getPath(), "overwrite", null).raise();
    assertNull(part(d[0], "Behavior Plot"));
    assertEquals(asList("\"m\"", "\"q\"", "\"x\",\"y\"", "0,4"), read(f));
    // Passing a plot exports it without a dialog; "overwrite" replaces the earlier contents, and p
    // has no points, so no data rows follow the header.
    new SavePlotEvent(t, f.getPath(), "overwrite", p).raise();
    assertEquals(asList("\"m\"", "\"p\"", "\"x\",\"y\""), read(f));
    // Each written file logs "saved"; the refused attempt logs nothing.
    assertEquals(asList("patches", "saved " + f, "saved " + f), got);
  }

  @Test(timeout = 10000) public void exportsBehaviors() throws Exception {
    load("");
    File f = new File(dir.getRoot(), "b.csv");
    new SaveBehaviorsEvent(t, f.getPath(), "overwrite", "1,2", "r").raise();
    // "append" adds a complete second block after the first one: header, reporter line, date, a
    // blank line and the data.
    new SaveBehaviorsEvent(t, f.getPath(), "append", "3,4", "r").raise();
    List<String> lines = read(f);
    assertTrue(lines.get(0).endsWith(" data (" + Properties.version() + ")\""));
    assertEquals(asList("\"m\"", "behavior reporter = \"r\""), lines.subList(1, 3));
    // A date line of the form dd/dd/yyyy, then a time, then a GMT offset.
    assertTrue(lines.get(3).matches("\\d\\d/\\d\\d/\\d{4},[\\d:]+,GMT -?\\d+"));
    assertEquals(asList("", "1,2"), lines.subList(4, 6));
    // The second block repeats the first block's header; its date line (index 9) is not compared.
    assertEquals(lines.subList(0, 3), lines.subList(6, 9));
    assertEquals(asList("", "3,4"), lines.subList(10, 12));
    assertEquals(asList("patches", "saved " + f, "saved " + f), got);
  }

  @Test(timeout = 10000) public void jobsStopAndAreWaitedFor() throws Exception {
    // Nested ask patches make spin run long enough to still be running when the stop events are
    // raised.
    Model model = load("globals [ g ] to spin ask patches [ ask patches [ ask patches "
                       + "[ ask patches [ ] ] ] ] end");
    M a = monitor("g", model);
    run("set g 1");
    until(() -> a.value().equals("1"));
    // a stops its own job, so after g is set to 2 it still shows 1 while the new monitor b shows
    // 2.
    new Remove2ndJobEvent(a).raise();
    run("set g 2");
    M b = monitor("g", model);
    until(() -> b.value().equals("2"));
    assertEquals("1", a.value());
    // a long job is stopped by each of these; a job left running would hang the next run
    evaluator.evaluateCommands("spin", Observer.class, false);
    new RemovePrimJobsEvent(t).raise();
    // T owns the compiled spin, and AddJobEvent runs it through model().
    t.code = Compiler.compileCommands("spin", model, t);
    new AddJobEvent(t).raise();
    new RemoveJobEvent(t).raise();
    new AddJobEvent(t).raise();
    new JobStoppingEvent(t).raise();
    evaluator.evaluateCommands("ask patches [ ask patches [ ] ] set g 3", Observer.class, false);
    // Returns only once the queued commands have finished, so g is 3 straight afterwards.
    new WaitForJobsEvent(t).raise();
    assertEquals(3.0, world.getGlobal("G"));
    new AddJobEvent(t).raise();
    // This also stops monitor b's job, so b keeps showing 3 after g becomes 4.
    new RemoveAllJobsEvent(t).raise();
    run("set g 4");
    M c = monitor("g", model);
    until(() -> c.value().equals("4"));
    assertEquals("3", b.value());
  }

  @Test(timeout = 10000) public void comparisonModeAndPaintingChangedPatches() throws Exception {
    new ComparisonModeEvent(t, true).raise();
    // The flag is set while the event is raised; the ModelEvent arrives afterwards.
    assertTrue(world.comparisonMode);
    until(() -> got.contains("model"));
    new ComparisonModeEvent(t, false).raise();
    assertFalse(world.comparisonMode);
    // Gives late events time to arrive, so got starts empty before the painting part begins.
    Thread.sleep(200);
    got.clear();
    // the view paints (-10, 10) once shown; after that only the updater paints (-9, 10)
    world.getPatch(-10, 10).pcolor(15);
    frame.setVisible(true);
    Robot r = new Robot();
    Point p = engine.graphicsWindow.getLocationOnScreen();
    // Pixel (1, 1) of the view lies in the top-left patch (-10, 10); pixel (13, 1) lies in a patch
    // to its right.
    until(() -> r.getPixelColor(p.x + 1, p.y + 1).equals(GraphicsWindow.color(15)));
    world.getPatch(-9, 10).pcolor(25);
    long start = System.currentTimeMillis();
    until(() -> r.getPixelColor(p.x + 13, p.y + 1).equals(GraphicsWindow.color(25)));
    // The changed patch must be painted within a second, and no event may be logged while that
    // happens.
    assertTrue(System.currentTimeMillis() - start < 1000);
    assertTrue(got.isEmpty());
  }

  static String error(String source) {
    try {
      Compiler.compileModel(source, null);
      return null;
    } catch (CompilerException e) {
      // Returns the message only; null means the source compiled.
      return e.getMessage();
    }
  }

  @Test(timeout = 10000) public void compilerErrorsAndPrintedForms() {
    assertEquals("unknown command: foo", error("to go foo end"));
    assertEquals("unknown value: bar", error("to go print bar end"));
    assertEquals("missing END: to", error("to go print 1"));
    assertEquals("missing ]: [", error("to go ask patches [ print 1 end"));
    // Whole numbers print without ".0", strings print unquoted, and patches print as (patch x y).
    assertEquals(asList("5", "2.5", "s", "(patch 1 -2)", "observer"),
                 asList(Dump.logoObject(5.0), Dump.logoObject(2.5), Dump.logoObject("s"),
                        Dump.logoObject(world.getPatch(1, -2)), Dump.logoObject(world.observer)));
  }
}

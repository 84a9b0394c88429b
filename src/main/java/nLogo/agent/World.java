/*
 * Holds the state that commands act on: a Hashtable of globals and a row-major array of 441
 * patches running from top-left (-10, 10) to bottom-right (10, -10). Loading a model resets every
 * global it declares to 0 and rebuilds the patches. Setting a patch's colour calls patchChanged,
 * which adds the patch to a locked queue, and the view takes indices off that queue one at a time
 * through nextChangedPatch. export writes a CSV layout that importWorld reads back, and
 * importWorld parses the whole text before it changes anything.
 */
package nLogo.agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import nLogo.compiler.Model;
import nLogo.util.Properties;
import nLogo.util.RingBufferQueueOfInt;
import nLogo.util.StringTokenizer;
import nLogo.window.Engine;

/**
 * The observer, the globals of the loaded model and a fixed square of patches, pxcor and pycor
 * from -MAX to MAX. Patches whose colour changes are queued for the view.
 */
public class World {

  public static final int MAX = 10;
  /**
   * 21 patches to a side, so 441 in all.
   */
  public static final int SIZE = 2 * MAX + 1;

  public boolean comparisonMode = false;

  private final Engine engine;
  private Model model;
  private Hashtable globals = new Hashtable();
  public final Observer observer = new Observer();
  public Patch[] patches;
  /**
   * Indices of recoloured patches in order of change, so a patch set twice is queued twice; every
   * access holds this queue's lock.
   */
  private final RingBufferQueueOfInt changedPatches = new RingBufferQueueOfInt();

  public World(Engine engine) {
    this.engine = engine;
    makePatches();
  }

  public Model model() {
    return model;
  }

  /**
   * Loads a compiled model: its globals start at 0 and the patches are made again.
   */
  public void model(Model model) {
    this.model = model;
    globals = new Hashtable();
    for (int i = 0; i < model.globals.size(); i++)
      globals.put(model.globals.elementAt(i), new Double(0));
    // New patches start at colour 0. They exist before the engine is notified, so the engine sees
    // the new array.
    makePatches();
    engine.createPatchesNotify();
  }

  private void makePatches() {
    Patch[] newPatches = new Patch[SIZE * SIZE];
    for (int i = 0; i < newPatches.length; i++)
      newPatches[i] = new Patch(this, i, i % SIZE - MAX, MAX - i / SIZE);
    // The field is replaced only once every new patch exists.
    patches = newPatches;
  }

  public Patch getPatch(int pxcor, int pycor) {
    // Out-of-range coordinates return null rather than an index that would land in a wrong row or
    // past the array.
    if (Math.abs(pxcor) > MAX || Math.abs(pycor) > MAX)
      return null;
    // Inverse of makePatches: (3, -2) gives 12 * 21 + 13 = 265.
    return patches[(MAX - pycor) * SIZE + pxcor + MAX];
  }

  public Agent[] agents(Class agentClass) {
    if (agentClass == Patch.class)
      return patches;
    // Any class other than Patch gets the observer alone.
    return new Agent[] { observer };
  }

  public Object getGlobal(String name) {
    return globals.get(name);
  }

  public void setGlobal(String name, Object value) {
    globals.put(name, value);
  }

  void patchChanged(int index) {
    synchronized (changedPatches) {
      changedPatches.addLast(index);
    }
  }

  /**
   * The index of the next patch queued for the view, or -1 when none is.
   */
  public int nextChangedPatch() {
    synchronized (changedPatches) {
      if (changedPatches.isEmpty())
        return -1;
      int index = changedPatches.getFirst();
      changedPatches.removeFirst();
      return index;
    }
  }

  /**
   * Writes the world as CSV: a header, the globals and one line per patch.
   */
  public void export(PrintWriter writer, String modelName) {
    writer.println(quote(Properties.version()));
    writer.println(quote(modelName));
    writer.println();
    writer.println(quote("GLOBALS"));
    // With no model loaded, the GLOBALS section has an empty name line and an empty value line.
    Vector names = model != null ? model.globals : new Vector();
    StringBuffer nameLine = new StringBuffer();
    StringBuffer valueLine = new StringBuffer();
    for (int i = 0; i < names.size(); i++) {
      String separator = i == 0 ? "" : ",";
      Object value = globals.get(names.elementAt(i));
      nameLine.append(separator).append(quote((String) names.elementAt(i)));
      // Strings are quoted so that importWorld can tell them from numbers, and a number such as
      // 5.0 is written 5. A global with no value is written null, and importWorld then rejects
      // that word as not a number.
      valueLine.append(separator)
          .append(value instanceof String ? quote((String) value) : Dump.logoObject(value));
    }
    writer.println(nameLine);
    writer.println(valueLine);
    writer.println();
    writer.println(quote("PATCHES"));
    writer.println("\"pxcor\",\"pycor\",\"pcolor\"");
    for (int i = 0; i < patches.length; i++)
      writer.println(patches[i].pxcor + "," + patches[i].pycor + ","
                     + Dump.logoObject(new Double(patches[i].pcolor())));
  }

  private static String quote(String s) {
    return "\"" + s + "\"";
  }

  /**
   * Reads what export wrote back into the globals and patches. A text in any other form is an
   * IOException, and then nothing is imported.
   */
  public void importWorld(BufferedReader reader) throws IOException {
    String header = reader.readLine();
    if (header == null || !header.startsWith("\""))
      throw new IOException("not a world file");
    // The model-name line is skipped without being checked.
    reader.readLine();
    expect(reader, "");
    expect(reader, quote("GLOBALS"));
    StringTokenizer names = fields(reader.readLine());
    StringTokenizer values = fields(reader.readLine());
    Hashtable newGlobals = new Hashtable();
    while (names.hasMoreTokens()) {
      // Values left over after the last name are ignored.
      if (!values.hasMoreTokens())
        throw new IOException("a global has no value");
      // Names are upper-cased to match the keys the compiler stores.
      newGlobals.put(unquote(names.nextToken()).toUpperCase(), value(values.nextToken()));
    }
    expect(reader, "");
    expect(reader, quote("PATCHES"));
    expect(reader, "\"pxcor\",\"pycor\",\"pcolor\"");
    Vector colors = new Vector();
    // Patch lines run to the end of the text or to the first empty line.
    for (String line = reader.readLine(); line != null && line.length() != 0;
         line = reader.readLine()) {
      StringTokenizer fields = fields(line);
      Patch patch = fields.countTokens() != 3 ? null
          : getPatch(number(fields.nextToken()).intValue(), number(fields.nextToken()).intValue());
      if (patch == null)
        throw new IOException("not a patch: " + line);
      // The line is kept as a patch-and-colour pair, so no patch changes until every line has
      // parsed.
      colors.addElement(patch);
      colors.addElement(number(fields.nextToken()));
    }
    for (java.util.Enumeration e = newGlobals.keys(); e.hasMoreElements(); ) {
      Object name = e.nextElement();
      // Only globals of the loaded model are set; other names in the file are dropped.
      if (globals.containsKey(name))
        globals.put(name, newGlobals.get(name));
    }
    // Patches the file does not list keep their colour, and each colour set here is queued for the
    // view.
    for (int i = 0; i < colors.size(); i += 2)
      ((Patch) colors.elementAt(i)).pcolor(((Double) colors.elementAt(i + 1)).doubleValue());
  }

  private static StringTokenizer fields(String line) throws IOException {
    if (line == null)
      throw new IOException("the world file ends too soon");
    return new StringTokenizer(line, ",");
  }

  private static void expect(BufferedReader reader, String line) throws IOException {
    if (!line.equals(reader.readLine()))
      throw new IOException("expected " + line + " in the world file");
  }

  private static String unquote(String field) {
    return field.startsWith("\"") && field.endsWith("\"") && field.length() > 1
        ? field.substring(1, field.length() - 1) : field;
  }

  // a quoted field is a string, anything else a number
  private static Object value(String field) throws IOException {
    return field.startsWith("\"") ? (Object) unquote(field) : number(field);
  }

  private static Double number(String field) throws IOException {
    try {
      return Double.valueOf(field);
    }
    catch (NumberFormatException ex) {
      throw new IOException("not a number: " + field);
    }
  }
}

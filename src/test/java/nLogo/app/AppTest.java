/*
 * Tests opening model files in a fresh App. Each model is written to a temporary file as the
 * source, the widgets, two empty sections and the current version, separated by the marker line.
 * The tests then poll the output area or a widget until the expected text appears, relying on the
 * timeouts to fail.
 */
package nLogo.app;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Point;
import java.io.File;
import java.io.FileWriter;

import nLogo.util.Properties;
import nLogo.window.EngineTest;
import nLogo.window.MonitorWidget;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  App app = new App();

  @After public void close() { app.dispose(); }

  String model(String source, String widgets) throws Exception {
    File file = folder.newFile();
    String separator = "@#$#@#$#@\n";
    FileWriter writer = new FileWriter(file);
    writer.write(source + separator + widgets + separator + separator + separator
                 + Properties.version() + "\n");
    writer.close();
    return file.getPath();
  }

  @Test(timeout = 20000) public void opensModelRunsStartupAndLoadsWidgets() throws Exception {
    // The monitor's location number packs y in the high 16 bits and x in the low ones, so 10 *
    // 65536 + 300 places it at (300, 10).
    app.open(model("globals [ g ]\nto startup\n print \"hi\"\n set g 3\nend\n",
                   "PLOT\n0\nP\n\nMONITOR\n" + (10 * 65536 + 300) + "\nM\ng\n\n"));
    while (app.outputArea.getText().indexOf("observer: hi\n") == -1) Thread.sleep(20);
    assertNotNull(app.engine.graphManager.getGraph("P"));
    MonitorWidget monitor = null;
    for (Component c : app.engine.getComponents())
      if (c instanceof MonitorWidget) monitor = (MonitorWidget) c;
    assertEquals(new Point(300, 10), monitor.getLocation());
    while (!monitor.value().equals("3")) Thread.sleep(20);
  }

  @Test(timeout = 20000) public void reportsCodeThatDoesNotCompile() throws Exception {
    // The dialog answer is arranged before open. A compile error leaves the world with no model,
    // and opening a valid model afterwards still runs its startup.
    Dialog[] dialog = EngineTest.answer("Compiler Error", "OK");
    app.open(model("to startup\n spin\nend\n", ""));
    assertEquals("unknown command: spin", EngineTest.text(dialog[0]));
    assertNull(app.engine.world.model());
    app.open(model("to startup print 1 end\n", ""));
    while (app.outputArea.getText().indexOf("observer: 1\n") == -1) Thread.sleep(20);
  }
}

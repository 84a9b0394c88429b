/*
 * Checks that the Engine builds its shapes editor and its HubNet manager on the first event that
 * needs them, then reuses the same object on later events. Each test raises events from a bare
 * raiser placed in the same container as the engine, then inspects the engine's fields and the
 * open windows. The shapes editor must list whatever shapes are loaded at the moment it is raised.
 * The HubNet manager must be logged off by a model load and logged in again by the next properties
 * event.
 */
package nLogo.shapes;

import static org.junit.Assert.*;

import java.awt.*;
import java.util.Vector;
import nLogo.event.*;
import nLogo.hubnet.HubNetInterface;
import nLogo.window.Engine;
import org.junit.*;

public class LoadedByNameTest {
  /**
   * Has no behaviour of its own: the raiser interfaces only let it be the source of the three
   * kinds of events raised here.
   */
  static class Raiser extends Component
      implements CreateShapeEventRaiser, HubNetPropertiesEventRaiser, LoadBeginEventRaiser { }

  Engine engine = new Engine();
  Raiser r = new Raiser();

  // a parentless Container is never displayable, so the Engine's job thread is not started
  @Before public void setUp() {
    Container c = new Container();
    c.add(engine);
    c.add(r);
    nLogo.event.Event.widgetAdded();
  }

  @After public void tearDown() {
    // Disposes the shapes editor frame and any HubNet window so that none of them outlive the
    // test.
    for (Window w : Window.getWindows()) w.dispose();
  }

  static Vector shapes(String... names) {
    Vector v = new Vector();
    for (String n : names) { ShapeModel s = new ShapeModel(); s.setName(n); v.addElement(s); }
    return v;
  }

  @Test public void shapesEditorIsBuiltOnceAndListsTheLoadedShapes() {
    engine.shapeList.setShapes(shapes("ant", "bee"));
    new CreateShapeEvent(r).raise();
    Frame f = (Frame) engine.shapesManager;
    List list = null;
    // Keeps the last List child it finds; if there is none, list stays null and the next assertion
    // on it throws.
    for (Component c : f.getComponents()) if (c instanceof List) list = (List) c;
    assertTrue(f.isShowing());
    assertArrayEquals(new String[] {"ant", "bee"}, list.getItems());
    // A second raise with a different shape list must refill the same frame's list, replacing
    // "ant" and "bee" with "cat" rather than appending to them.
    engine.shapeList.setShapes(shapes("cat"));
    new CreateShapeEvent(r).raise();
    assertSame(f, engine.shapesManager);
    assertArrayEquals(new String[] {"cat"}, list.getItems());
  }

  @Test public void hubNetManagerIsMadeOnceResetAndLoggedOffOnLoad() {
    new HubNetPropertiesEvent(r, true).raise();
    HubNetInterface m = engine.hubnetManager;
    assertTrue(m.loggedIn());
    boolean shown = false;
    for (Window w : Window.getWindows())
      shown |= w instanceof Frame && w.isShowing() && "HubNet Properties".equals(((Frame) w).getTitle());
    assertTrue(shown);
    new LoadBeginEvent(r, "m").raise();
    assertFalse(m.loggedIn());
    new HubNetPropertiesEvent(r, false).raise();
    assertSame(m, engine.hubnetManager);
    assertTrue(m.loggedIn());
  }
}

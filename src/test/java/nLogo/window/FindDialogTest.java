/*
 * Drives FindDialog against a Text component whose selection is just two ints, so each search
 * result can be read back directly. For every search a daemon thread fills in and answers the
 * dialog while the test thread stays inside fd.find(). The static helpers await, part and click
 * are also used by EngineTest to answer its dialogs.
 */
package nLogo.window;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import nLogo.awt.FindSupporter;
import org.junit.Test;

public class FindDialogTest {

  static class Text extends Component implements FindSupporter {
    /**
     * Matches for "go", ignoring case, are at 1-3 (inside "ago"), 4-6, and 7-9 ("GO").
     */
    String text = "ago go\nGO end";
    int start, end;
    public String getText() { return text; }
    /**
     * Searching up starts at the selection's start, and searching down starts at its end.
     */
    public int getStartFindPosUp() { return start; }
    public int getStartFindPosDown() { return end; }
    public void select(int s, int e) { start = s; end = e; }
  }

  Text text = new Text();
  FindDialog fd;

  public static Dialog await(String title) throws InterruptedException {
    while (true) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
          Thread.sleep(100); // a press before show() blocks could leave it blocked
          return (Dialog) w;
        }
      Thread.sleep(20);
    }
  }

  // the Button or Checkbox labelled label in c, or the TextField for null
  public static Component part(Container c, String label) {
    for (Component x : c.getComponents()) {
      String l = x instanceof Button ? ((Button) x).getLabel()
        : x instanceof Checkbox ? ((Checkbox) x).getLabel() : null;
      // Searches depth-first and returns the first match, so a label used twice yields the one
      // found first.
      if (label == null ? x instanceof TextField : label.equals(l)) return x;
      if (x instanceof Container && part((Container) x, label) != null)
        return part((Container) x, label);
    }
    return null;
  }

  public static void click(Container c, String label) {
    Button b = (Button) part(c, label);
    // Calls the listeners on the event thread, as a real press would; click itself returns at
    // once.
    EventQueue.invokeLater(() -> {
      for (ActionListener l : b.getActionListeners())
        l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
    });
  }

  // selects [s,e], then searches for q in the dialog with the boxes named ticked
  void find(int s, int e, String q, boolean notFound, String... boxes) {
    text.select(s, e);
    Thread t = new Thread(() -> {
      try {
        Dialog d = await("Find");
        // invokeAndWait ensures the query text and the boxes are set before Find is clicked.
        EventQueue.invokeAndWait(() -> {
          ((TextField) part(d, null)).setText(q);
          for (String b : boxes) ((Checkbox) part(d, b)).setState(true);
        });
        click(d, "Find");
        // A failed search opens a "Find Error:" dialog; it is closed, then the Find dialog is
        // cancelled so that fd.find() can return.
        if (notFound) {
          click(await("Find Error:"), "Close");
          click(d, "Cancel");
        }
      } catch (Exception ex) { }
    });
    t.setDaemon(true);
    t.start();
    fd.find();
  }

  void sel(int s, int e) {
    assertEquals(s, text.start);
    assertEquals(e, text.end);
  }

  @Test(timeout = 30000) public void finds() {
    new Frame().add(text);
    fd = new FindDialog(text);
    find(0, 0, "go", false);
    sel(1, 3);
    fd.findAgain();
    sel(4, 6);
    fd.findAgain(); // ignores case
    sel(7, 9);
    fd.findAgain(); // wraps to the start
    sel(1, 3);
    // Searching up from (7, 9) finds the previous match, at (4, 6).
    find(7, 9, "go", false, "up");
    sel(4, 6);
    text.select(1, 3);
    fd.findAgain(); // wraps to the end
    sel(7, 9);
    find(0, 0, "go", false, "match whole word");
    sel(4, 6);
    find(0, 0, "ag", true, "match whole word"); // only the start of "ago"
    sel(0, 0);
    // An empty query counts as not found, and the selection is left at (0, 0).
    find(0, 0, "", true, "match whole word");
    find(0, 0, "GO", false, "case sensitive");
    sel(7, 9);
    // Searching down from the last match must not wrap: it reports not found and leaves (7, 9)
    // selected.
    find(7, 9, "go", true, "stop at end");
    sel(7, 9);
  }
}

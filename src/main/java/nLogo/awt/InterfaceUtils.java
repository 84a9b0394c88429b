package nLogo.awt;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class InterfaceUtils {

  // the Frame that holds c (a window's parent is its owner), or null
  public static Frame getFrame(Component c) {
    while (c != null && !(c instanceof Frame))
      c = c.getParent();
    return (Frame) c;
  }

  /**
   * Focus asked for before a window is showing is lost, so c asks for it once w has opened.
   */
  public static void setInitialFocusWorkaround(Window w, final Component c) {
    // AWT sends windowOpened only the first time w is shown, so focus is requested once.
    w.addWindowListener(new WindowAdapter() {
        public void windowOpened(WindowEvent e) {
          c.requestFocus();
        }
      });
  }
}

package nLogo.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A modal box with a message and a row of buttons.
 */
public class OptionDialog {

  /**
   * Shows the box and waits; one button per non-null option. Returns the index of the option
   * pressed, or -1 when the box is closed without one.
   */
  public static int show(Frame owner, String title, String message, String[] options) {
    final Dialog dialog = new Dialog(owner, title, true);
    // An array so the listeners can set it; it stays -1 if the box is closed.
    final int[] result = { -1 };
    dialog.setLayout(new BorderLayout());
    dialog.add(new Label(message), BorderLayout.CENTER);
    Panel buttons = new Panel(new FlowLayout());
    for (int i = 0; i < options.length; i++) {
      // Skipped options keep their index: for { "Yes", null, "No" }, pressing No returns 2.
      if (options[i] == null) continue;
      final int index = i;
      Button button = new Button(options[i]);
      button.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            result[0] = index;
            dialog.setVisible(false);
          }
        });
      buttons.add(button);
    }
    dialog.add(buttons, BorderLayout.SOUTH);
    dialog.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          // Closing only hides the box, so the result stays -1.
          dialog.setVisible(false);
        }
      });
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    // modal: returns once a button or the close box hides the dialog
    dialog.setVisible(true);
    // Freed once the answer is known.
    dialog.dispose();
    return result[0];
  }
}

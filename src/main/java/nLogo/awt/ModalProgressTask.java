package nLogo.awt;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Runs a task on its own thread behind a modal box showing a message. The constructor returns
 * once the task is done.
 */
public class ModalProgressTask {

  public ModalProgressTask(Frame owner, final Runnable runnable, String message) {
    // Modal, so setVisible below blocks this caller until the box is hidden.
    final Dialog dialog = new Dialog(owner, message, true);
    dialog.add(new Label(message));
    dialog.pack();
    // Centred over the owner.
    dialog.setLocationRelativeTo(owner);
    // The task starts only once the box is open, and the box is hidden from the event thread
    // after the task ends, so a quick task cannot end before the box shows and leave it open.
    dialog.addWindowListener(new WindowAdapter() {
        public void windowOpened(WindowEvent e) {
          new Thread() {
            public void run() {
              try {
                runnable.run();
              } finally {
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                      dialog.setVisible(false);
                    }
                  });
              }
            }
          }.start();
        }
      });
    // modal: returns when the task's end hides the box
    dialog.setVisible(true);
    // Frees the box once the task is done.
    dialog.dispose();
  }
}

package nLogo.window;

import nLogo.agent.Dump;
import nLogo.awt.OptionDialog;
import nLogo.command.Command;
import nLogo.nvm.Context;

/**
 * A modal box with the error's message, the agent and the command's name.
 */
public class RuntimeErrorDialog {
  public static void show(String title, Context context, Command command, Exception ex) {
    // An exception without a message shows its toString instead.
    String message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
    // A command without a token leaves the name after "running" empty.
    OptionDialog.show(null, title,
                      message + " (" + Dump.logoObject(context.agent) + " running "
                      + (command.token() != null ? command.token().getName().toUpperCase() : "")
                      + ")",
                      new String[] { "OK" });
  }
}

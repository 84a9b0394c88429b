package nLogo.command;

import java.util.Vector;

/**
 * A named list of commands; the compiler fills the commands after every name is known.
 */
public class Procedure {
  public final String name;
  /**
   * Not final: the compiler replaces it once it reaches the body.
   */
  public Vector commands = new Vector();

  public Procedure(String name) {
    this.name = name;
  }
}

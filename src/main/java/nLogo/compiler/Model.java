package nLogo.compiler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A compiled model: its procedures by upper-case name, and its global names in order.
 */
public class Model {
  /**
   * Hashtable rejects null keys and values, so every procedure needs both.
   */
  public final Hashtable procedures = new Hashtable();
  public final Vector globals = new Vector();
}

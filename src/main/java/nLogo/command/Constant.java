/*
 * A reporter that gives the same value each time; the compiler passes it a Double or a String.
 */
package nLogo.command;

import nLogo.nvm.Context;

public class Constant
    extends Reporter {
  private final Object value;

  public Constant(Object value) {
    this.value = value;
  }

  public Object report(Context context) {
    return value;
  }
}

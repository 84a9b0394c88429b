package nLogo.util;

/**
 * Reports throwables that are caught and not otherwise dealt with.
 */

public class Exceptions {

  // prints the stack trace on stderr
  public static void handle(Throwable t) {
    // Always returns; the caller carries on after the report.
    t.printStackTrace();
  }
}

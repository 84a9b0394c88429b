package nLogo.util;

/**
 * Tells which VM is running, as an index into postfix. SecureIOInterface compares the entry with
 * the "MSFT" literal by reference.
 */

public class JVM_Identificator {

  /**
   * The order must match getVM: 0 default, 1 MSFT. The reference comparison holds only because
   * entries are these literals.
   */
  public static String[] postfix = { "default", "MSFT" };

  // 1 on Microsoft's VM, 0 on any other
  public static int getVM() {
    String vendor = System.getProperty("java.vendor");
    // A missing property counts as any other VM.
    if (vendor != null && vendor.startsWith("Microsoft"))
      return 1;
    return 0;
  }
}

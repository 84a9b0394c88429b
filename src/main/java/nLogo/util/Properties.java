/*
 * Holds the program's version strings and one code base URL, all in static state. version()
 * appends the revision as " (Rev X)", and removeRev undoes exactly that shape. knownVersion uses
 * it to compare a version header against the fixed list of recognized versions. getProperty and
 * setProperty act only on the CODE_BASE key: any other key reads null and writes nothing.
 */
package nLogo.util;

import java.net.URL;

/**
 * Class for reading properties
 */

public class Properties {

  /**
   * Key for the code base property
   */
  static public final String CODE_BASE = "codebase";

  /**
   * Stays null until setProperty is called with CODE_BASE.
   */
  private static URL codeBase = null;

  /**
   * Current version string
   */
  static public final String VERSION = "NetLogo 1.1";
  static public final String REVISION = "F";
  static public final String BUILD_DATE = "November 25, 2002";

  // Versions whose model files are recognized
  private static final String[] oldVersions =
    { "NetLogo 1.1", "NetLogo 1.1pre4", "NetLogo 1.1pre3",
      "NetLogo 1.1pre2", "NetLogo 1.1pre1", "NetLogo 1.0",
      "NetLogo 1.0 Beta 10c", "NetLogo 1.0 Beta 10b", "NetLogo 1.0 Beta 10a",
      "NetLogo 1.0 Beta 10", "NetLogo 1.0 Beta 9d", "NetLogo 1.0 Beta 9c",
      "NetLogo 1.0 Beta 9b", "NetLogo 1.0 Beta 9a", "NetLogo 1.0 Beta 9",
      "NetLogo 1.0 Beta 8d", "NetLogo 1.0 Beta 8c", "NetLogo 1.0 Beta 8b",
      "NetLogo 1.0 Beta 8a", "NetLogo 1.0 Beta 8", "NetLogo 1.0 Beta 7a",
      "NetLogo 1.0 Beta 7", "NetLogo 1.0 Beta 6f", "NetLogo 1.0 Beta 6e",
      "NetLogo 1.0 Beta 6d", "NetLogo 1.0 Beta 6c", "NetLogo 1.0 Beta 6b",
      "NetLogo 1.0 Beta 6a", "NetLogo 1.0 Beta 6", "NetLogo 1.0 Beta 5e",
      "NetLogo 1.0 Beta 5d", "NetLogo 1.0 Beta 5c", "NetLogo 1.0 Beta 5b",
      "NetLogo 1.0 Beta 5a", "NetLogo 1.0 Beta 5", "nLogo alpha",
      "NetLogo (no version)" };

  public static boolean knownVersion(String version) {
    // Trimming comes before stripping the revision, so surrounding spaces plus a revision suffix
    // still match the bare entry in oldVersions.
    version = removeRev(version.trim());
    for (int i = 0; i < oldVersions.length; i++) {
      if (version.equals(oldVersions[i])) return true;
    }
    return false;
  }

  // strips a trailing " (Rev X)" suffix
  public static String removeRev(String version) {
    // The suffix must end the string and be exactly 8 characters long: the 6 of " (Rev ", one
    // revision character and ")". A two-character revision such as " (Rev AB)" is 9 characters and
    // is left in place.
    int rev = version.lastIndexOf(" (Rev ");
    if (rev != -1 && rev == version.length() - 8)
      return version.substring(0, version.length()-8);
    return version;
  }

  public static String version() {
    // With REVISION "F" this gives VERSION + " (Rev F)", which removeRev strips back to VERSION.
    if (REVISION.equals(""))
      return VERSION;
    else
      return VERSION + " (Rev " + REVISION + ")";
  }

  public static String versionNoRev() {
    return VERSION;
  }

  /**
   * Version current build date
   */
  public static String buildDate() {
    return BUILD_DATE;
  }

  public static URL getProperty(String key) {
    try {
      // A null key makes equals throw, and the exception is passed to Exceptions.handle, so null
      // is returned.
      if (key.equals(CODE_BASE)) return codeBase;
    } catch (Exception ex) {
      Exceptions.handle(ex);
    }
    return null;
  }

  public static void setProperty(String key, Object value) {
    try {
      if (key.equals(CODE_BASE)) {
        // A value that is not a URL fails this cast and goes to Exceptions.handle, leaving
        // codeBase unchanged.
        codeBase = (URL) value;
      }
    } catch (Exception ex) {
      Exceptions.handle(ex);
    }
  }
}

/*
 * Reads a whole file into a string and writes a string to a file, routing both through
 * SecureIOInterface. That class calls back unsecureInput or unsecureOutput on a new SecureFileIO.
 * Arguments travel in an Object array: only the path for reading, the path then the text for
 * writing. Failures inside the callbacks go to Exceptions.handle, so unsecureInput returns null
 * and unsecureOutput returns FALSE instead of throwing.
 */
package nLogo.util;

import java.io.FileReader;
import java.io.IOException;

/**
 * Reads and writes files through SecureIOInterface.
 */

public class SecureFileIO implements UnsecureInput, UnsecureOutput {

    // String path
    public static String file2String(String path) throws IOException {
        Object[] metavars = new Object[1];
        metavars[0] = path ;
        // The result is cast straight to String, so the callback must return a String or null.
        return (String) (new SecureIOInterface()).secureInput(new SecureFileIO(), metavars); }

    public Object unsecureInput(Object[] metavars) {
        try {
            String path = (String) metavars[0];
            FileReader fr = new FileReader(path);
            return File.reader2String(fr); }
        catch (Exception ex) { Exceptions.handle(ex); }
        return null; }

    // String path, String text
    public static boolean writeFile(String path, String text) throws IOException {
        Object[] metavars = new Object[2];
        metavars[0] = path;
        metavars[1] = text;
        // Unboxing assumes the callback result arrives as a Boolean.
        return ((Boolean) (new SecureIOInterface()).secureOutput(new SecureFileIO(), metavars)).booleanValue(); }

    public Object unsecureOutput(Object[] metavars) {
        // Declared outside the try so the catch block can still close a file that was opened.
        File of = null;
        try {
          String path = (String) metavars[0];
          String text = (String) metavars[1];
          of = new File(path);
          of.open(2);
          of.print(text);
          of.close(true);
          return Boolean.TRUE; }
        catch (Exception ex) {
            // An error from this close is handled on its own, so FALSE is still returned.
            try { if (of != null) of.close(false); }
            catch (Exception ex2) { Exceptions.handle(ex2); }}
        return Boolean.FALSE; }
}

package nLogo.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;

/**
 * A file that is opened for reading, writing over or appending, and closed again with close.
 */

public class File extends java.io.File {

  private BufferedReader reader = null;
  private PrintWriter writer = null;

  public File(String name) {
    super(name);
  }

  // adds suffix to the name when it does not end with it already
  public File(String name, String suffix) {
    // ("model", ".nlogo") gives "model.nlogo"; "model.nlogo" stays as it is.
    super(name.endsWith(suffix) ? name : name + suffix);
  }

  /**
   * mode 1 reads, 2 writes over the file, 3 appends to it.
   */
  public void open(int mode) throws IOException {
    switch (mode) {
      case 1: reader = new BufferedReader(new FileReader(this)); break;
      // PrintWriter never throws on write; it keeps the error, and close reads it with checkError.
      case 2: writer = new PrintWriter(new BufferedWriter(new FileWriter(this, false))); break;
      case 3: writer = new PrintWriter(new BufferedWriter(new FileWriter(this, true))); break;
      default: throw new IllegalArgumentException("bad mode: " + mode);
    }
  }

  public BufferedReader getBufferedReader() {
    return reader;
  }

  public PrintWriter getPrintWriter() {
    return writer;
  }

  public void print(String s) {
    // Throws NullPointerException unless open(2) or open(3) was called.
    writer.print(s);
  }

  /**
   * Closes whatever is open; nothing happens when nothing is. A file open for writing throws
   * an IOException after closing when ok is false or when the writer failed, so a failed write
   * is reported.
   */
  public void close(boolean ok) throws IOException {
    if (reader != null) {
      // The field is cleared before closing, so a close that throws still leaves nothing open and
      // a second close does nothing.
      BufferedReader r = reader;
      reader = null;
      r.close();
    }
    if (writer != null) {
      PrintWriter w = writer;
      writer = null;
      // Closing flushes the buffer; failed writes or a failed flush are kept for checkError.
      w.close();
      if (!ok || w.checkError())
        throw new IOException("error writing " + getPath());
    }
  }

  // reads the reader to its end and closes it
  public static String reader2String(Reader reader) throws IOException {
    StringBuffer buffer = new StringBuffer();
    // 4096 is only the chunk size; input of any length is read.
    char[] chars = new char[4096];
    try {
      int n;
      while ((n = reader.read(chars)) != -1)
        buffer.append(chars, 0, n);
    } finally {
      // The reader is closed even when read throws.
      reader.close();
    }
    return buffer.toString();
  }
}

/*
 * Tests SLTFilter on a saved model. It checks splitting at the separator line and reading the
 * source, info, widget blocks, packed locations and shapes. It also checks that malformed input
 * gives null and that recompiling gives the current version. S is the separator plus a newline, so
 * sections join as a file holds them.
 */
package nLogo.filter;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import nLogo.shapes.ShapeModel;
import nLogo.util.Properties;
import org.junit.Test;

public class SLTFilterTest {
  static final String S = SLTFilter.separator + "\n";

  static Vector lines(String... s) { return new Vector(Arrays.asList(s)); }

  @Test public void splitsAndParsesAModel() {
    Hashtable ht = SLTFilter.parseString("to go\nend\n" + S
        + "\nPLOT\n196613\npop\n\nMONITOR\n262143\nn\ncount\n\n\nBUTTON\n" + S
        + "about\nit\n" + S
        + "\nold StarLogoT\ntrue\n0\nLine #ff true 0 0 1 1\n\n"
        + "s\ntrue\n0\nLine #ff0000 true 0 20 300 20\nRectangle #ff00 false false 0 60 120 180\n"
        + "Circle #ff true false 180 180 120\nPolygon #ffff00 true false 160 40 300 40 300 140\n\n"
        + "t\nfalse\n0\n\n" + S + Properties.version() + "\n");
    assertEquals(Properties.version(), SLTFilter.parseVersion(ht));
    assertEquals("to go\nend\n", SLTFilter.parseSource(ht));
    assertEquals("about\nit\n", SLTFilter.parseInfo((Vector) ht.get("info")));

    Vector res = SLTFilter.parseResource((Vector) ht.get("resource"));
    // Blank lines separate widget blocks, a run of them counts as one, and the last block needs
    // none after it.
    assertEquals(Arrays.asList(lines("PLOT", "196613", "pop"), lines("MONITOR", "262143", "n", "count"),
                               lines("BUTTON")), res);
    // 196613 is 3 * 65536 + 5: the high 16 bits give y and the low ones give x.
    assertEquals(new Point(5, 3), SLTFilter.unpackLocation("196613"));
    // a negative 16-bit field (here x = 65535, that is -1) gives 0
    assertEquals(new Point(0, 3), SLTFilter.unpackLocation((String) ((Vector) res.elementAt(1)).elementAt(1)));
    // 4294901765 is 65535 * 65536 + 5, so y is negative and becomes 0. 32768 is negative as a
    // 16-bit x, and text that is not a number gives (0, 0).
    assertEquals(new Point(5, 0), SLTFilter.unpackLocation("4294901765"));
    assertEquals(new Point(0, 0), SLTFilter.unpackLocation("32768"));
    assertEquals(new Point(0, 0), SLTFilter.unpackLocation("NIL"));

    Vector shapes = SLTFilter.parseShapes((Vector) ht.get("shapes"));
    assertEquals("s", ((ShapeModel) shapes.elementAt(0)).getName());
    assertEquals("t", ((ShapeModel) shapes.elementAt(1)).getName());
    assertEquals(2, shapes.size());
    // drawn at half size into a box at (10, 10)
    BufferedImage img = new BufferedImage(170, 170, BufferedImage.TYPE_INT_RGB);
    ((ShapeModel) shapes.elementAt(0)).draw(img.getGraphics(), 10, 10, 150);
    // Each entry is x, y and the expected RGB. Size 150 halves shape coordinates, so the line at y
    // = 20 lands on row 10 + 10 = 20, and the unfilled rectangle's interior at (40, 70) stays
    // black.
    int[][] px = { {80, 20, 0xff0000}, {10, 70, 0xff00}, {40, 70, 0}, {130, 130, 0xff}, {150, 40, 0xffff00} };
    for (int[] p : px)
      assertEquals(p[0] + "," + p[1], p[2], img.getRGB(p[0], p[1]) & 0xffffff);
  }

  @Test public void badInputGivesNull() {
    assertNull(SLTFilter.parseString(null));
    assertNull(SLTFilter.parseString("a\n" + S + S + S));
    // An unknown element kind makes the whole shape list null; a Line with three coordinates and a
    // Polygon with an odd count are also rejected.
    assertNull(SLTFilter.parseShapes(lines("x", "true", "0", "Arc #ff true 1 2", "")));
    assertNull(SLTFilter.parseLine("Line #ff true 1 2 3"));
    assertNull(SLTFilter.parsePolygon("Polygon #ff true true 1 2 3"));
  }

  @Test public void recompileGivesTheCurrentVersionAndKeepsSections() {
    Hashtable ht = SLTFilter.parseString("to go\nend\n" + S + S + "info\n" + S
        + "\ns\ntrue\n0\n\n" + S + "old 0.1.0\n" + S + "(lisp)\n");
    // An old version string is not known. Recompiling replaces it with the current version and
    // copies the other sections, and the removed info comes back as an empty Vector.
    assertFalse(Properties.knownVersion(SLTFilter.parseVersion(ht)));
    ht.remove("info");
    Hashtable r = SLTFilter.recompileSLT(ht);
    assertEquals(Properties.version(), SLTFilter.parseVersion(r));
    assertTrue(Properties.knownVersion(SLTFilter.parseVersion(r)));
    for (String k : new String[] {"source", "resource", "shapes", "lisp"})
      assertEquals(k, ht.get(k), r.get(k));
    assertEquals(new Vector(), r.get("info"));
    assertNull(r.get("unknown"));
  }
}

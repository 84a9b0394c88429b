/*
 * Draws each patch of the world as a 12-pixel square in the colour derived from its numeric
 * colour. paint redraws every patch and update calls it without clearing first; a
 * CreatePatchesEvent asks for a full repaint. Painter.updatePartial redraws only the patches that
 * nextChangedPatch yields, until it returns -1.
 */
package nLogo.window;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import nLogo.agent.Patch;
import nLogo.agent.World;
import nLogo.event.CreatePatchesEvent;
import nLogo.event.CreatePatchesEventHandler;
import nLogo.event.FileSavedEventRaiser;

/**
 * The view: each patch is a square in its colour.
 */
public class GraphicsWindow
    extends Canvas
    implements FileSavedEventRaiser, CreatePatchesEventHandler {

  public static final int PATCH_SIZE = 12;

  // the base hues of the colour numbers 5, 15, ... 135
  private static final int[] HUES = {
    0x8d8d8d, 0xd73229, 0xf16913, 0x9d6e48, 0xeded31, 0x59b03c, 0x2cd13b,
    0x1d9f78, 0x54c4c4, 0x2d8dbe, 0x345da9, 0x7c50a4, 0xa71b6a, 0xe07f96 };

  private final Engine engine;

  public final Painter graphicsPainter = new Painter();

  public GraphicsWindow(Engine engine) {
    this.engine = engine;
  }

  public Dimension getPreferredSize() {
    return new Dimension(World.SIZE * PATCH_SIZE, World.SIZE * PATCH_SIZE);
  }

  public void handleCreatePatchesEvent(CreatePatchesEvent e) {
    repaint();
  }

  public void paint(Graphics g) {
    Patch[] patches = engine.world.patches;
    for (int i = 0; i < patches.length; i++)
      paintPatch(g, patches[i]);
  }

  public void update(Graphics g) {
    paint(g);
  }

  private void paintPatch(Graphics g, Patch patch) {
    g.setColor(color(patch.pcolor()));
    // Adding World.MAX moves pxcor = -World.MAX to column 0, and World.MAX - pycor puts larger
    // pycor values higher up.
    g.fillRect((patch.pxcor + World.MAX) * PATCH_SIZE, (World.MAX - patch.pycor) * PATCH_SIZE,
               PATCH_SIZE, PATCH_SIZE);
  }

  /**
   * Tens pick one of 14 hues, units the shade: 0 black, 5 the hue, 9.9 white.
   */
  public static Color color(double number) {
    // Wraps any number, negatives included, into [0, 140); for example, -5 becomes 135 and 145
    // becomes 5.
    number = ((number % 140) + 140) % 140;
    int hue = (int) (number / 10);
    double shade = number - hue * 10;
    int[] rgb = { (HUES[hue] >> 16) & 0xff, (HUES[hue] >> 8) & 0xff, HUES[hue] & 0xff };
    // Below shade 5 each channel scales toward black, and above it toward white, which it reaches
    // at 9.9. For example, 15 gives hue 1 at full strength, 10 gives black, and 12.5 gives half of
    // hue 1.
    for (int i = 0; i < 3; i++)
      rgb[i] = (int) (shade < 5 ? rgb[i] * shade / 5
                      : rgb[i] + (255 - rgb[i]) * Math.min(1, (shade - 5) / 4.9));
    return new Color(rgb[0], rgb[1], rgb[2]);
  }

  /**
   * Paints the patches queued by the world since the last call.
   */
  public class Painter {
    public void updatePartial() {
      Graphics g = getGraphics();
      Patch[] patches = engine.world.patches;
      // The queue is drained even when getGraphics returns null, so those patches are not painted
      // by this call.
      for (int index = engine.world.nextChangedPatch(); index != -1;
           index = engine.world.nextChangedPatch())
        if (g != null)
          paintPatch(g, patches[index]);
      if (g != null)
        g.dispose();
    }
  }
}

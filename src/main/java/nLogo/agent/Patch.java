package nLogo.agent;

/**
 * One square of the world; a change of colour is queued for the view.
 */
public class Patch
    extends Agent {
  public final int pxcor, pycor;
  /**
   * Position in world.patches; this is what the view's queue holds.
   */
  final int index;
  private final World world;
  private double pcolor = 0;

  Patch(World world, int index, int pxcor, int pycor) {
    this.world = world;
    this.index = index;
    this.pxcor = pxcor;
    this.pycor = pycor;
  }

  public double pcolor() {
    return pcolor;
  }

  /**
   * Queues the patch on every call, even when the colour is unchanged.
   */
  public void pcolor(double pcolor) {
    this.pcolor = pcolor;
    world.patchChanged(index);
  }
}

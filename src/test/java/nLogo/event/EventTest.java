/*
 * Tests how a raised event finds its handlers through a tree of AWT containers and link
 * components. Box can bound or exclude event classes and can list link components, while Link
 * stands outside the tree with only a link parent. Each test builds its tree, calls
 * Event.widgetAdded, and only then raises and checks the handler counts.
 */
package nLogo.event;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import org.junit.Test;

public class EventTest {

  // counts the events it gets; when fail is set it throws after counting
  static class H extends Container
      implements CreatePatchesEventHandler, ZoomEventHandler {
    int n;
    boolean fail;
    public void handleCreatePatchesEvent(CreatePatchesEvent e) { count(); }
    public void handleZoomEvent(ZoomEvent e) { count(); }
    void count() {
      n++;
      if (fail)
        throw new RuntimeException("handler failure (expected by EventTest)");
    }
  }

  static class R extends Container implements CreatePatchesEventRaiser {
  }

  static class Box extends Container
      implements EventContainer, EventExcluder, EventLinkContainer {
    Vector contained, excluded;
    Object[] links;
    public Vector eventsContained() { return contained; }
    public Vector eventsExcluded() { return excluded; }
    public Object[] getLinkComponents() { return links; }
  }

  // not in the AWT tree; reaches it only through its link parent
  static class Link implements CreatePatchesEventRaiser, EventLinkComponent {
    Component parent;
    public Component getLinkParent() { return parent; }
  }

  static Vector only(Class c) {
    Vector v = new Vector();
    v.addElement(c);
    return v;
  }

  @Test
  public void raiserReachesEveryHandlerUnderTheTopEvenWhenOneThrows() {
    Box root = new Box(), branch = new Box();
    R r = new R();
    H sibling = new H(), above = new H();
    branch.add(r);
    branch.add(sibling);
    root.add(branch);
    root.add(above);
    Event.widgetAdded();
    sibling.fail = true;   // found first, so its failure comes before the other delivery
    // Delivery climbs from r past its branch to the root, reaching above as well as sibling, and
    // sibling's exception does not stop delivery to above.
    new CreatePatchesEvent(r).raise();
    assertEquals(1, sibling.n);
    assertEquals(1, above.n);
    // r is no ZoomEventRaiser: nothing is delivered though both handle ZoomEvent
    new ZoomEvent(r).raise();
    assertEquals(1, sibling.n);
    assertEquals(1, above.n);
  }

  @Test
  public void containerBoundsDeliveryAndExcluderHidesItsSubtree() {
    Box root = new Box(), bound = new Box(), hidden = new Box();
    R r = new R();
    H inside = new H(), outside = new H(), excluded = new H();
    // bound keeps CreatePatchesEvent within its own subtree, so outside gets nothing. hidden's
    // exclusion keeps the event from the handler inside it, even though hidden lies within bound.
    bound.contained = only(CreatePatchesEvent.class);
    hidden.excluded = only(CreatePatchesEvent.class);
    hidden.add(excluded);
    bound.add(r);
    bound.add(inside);
    bound.add(hidden);
    root.add(bound);
    root.add(outside);
    Event.widgetAdded();
    new CreatePatchesEvent(r).raise();
    assertEquals(1, inside.n);
    assertEquals(0, outside.n);
    assertEquals(0, excluded.n);
  }

  @Test
  public void searchesLinkParentAndLinkComponents() {
    Box root = new Box();
    H child = new H(), linked = new H();
    root.add(child);
    // source is in no tree, so child is reached only through source's link parent, and linked only
    // through root's link components.
    root.links = new Object[] { linked };
    Link source = new Link();
    source.parent = root;
    Event.widgetAdded();
    new CreatePatchesEvent(source).raise();
    assertEquals(1, child.n);
    assertEquals(1, linked.n);
  }
}

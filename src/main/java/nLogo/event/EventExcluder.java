/*
 * Listing an event class here hides this component and its subtree from that event's handler
 * search.
 */
package nLogo.event;

import java.util.Vector;

public interface EventExcluder {
  public Vector eventsExcluded();
}

/*
 * Listing an event class here makes this component the root of that event's handler search.
 */
package nLogo.event;

import java.util.Vector;

public interface EventContainer {
  public Vector eventsContained();
}

/*
 * Marker type for event sources; the Event constructor requires one.
 */
package nLogo.event;

public interface EventRaiser {
}

/*
 * Marker for receivers; Event.isHandler reads its sub-interfaces' names to learn which events a
 * class handles.
 */
package nLogo.event;

public interface EventHandler {
}

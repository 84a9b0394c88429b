/*
 * A source's class must implement this for its FocusEvents to reach handlers.
 */
package nLogo.event;

public interface FocusEventRaiser
    extends EventRaiser {
}

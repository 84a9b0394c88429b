/*
 * A source's class must implement this for its EditMenuEvents to reach handlers.
 */
package nLogo.event;

public interface EditMenuEventRaiser
    extends EventRaiser {
}

/*
 * A source's class must implement this for its DeleteSelectedEvents to reach handlers.
 */
package nLogo.event;

public interface DeleteSelectedEventRaiser
    extends EventRaiser {
}

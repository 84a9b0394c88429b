/*
 * A source's class must implement this for its DirtyEvents to reach handlers.
 */
package nLogo.event;

public interface DirtyEventRaiser
    extends EventRaiser {
}

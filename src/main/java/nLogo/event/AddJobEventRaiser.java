/*
 * A source's class must implement this for its AddJobEvents to reach handlers.
 */
package nLogo.event;

public interface AddJobEventRaiser
    extends EventRaiser {
}

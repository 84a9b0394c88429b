/*
 * A source's class must implement this for its CreatePatchesEvents to reach handlers.
 */
package nLogo.event;

public interface CreatePatchesEventRaiser
    extends EventRaiser {
}

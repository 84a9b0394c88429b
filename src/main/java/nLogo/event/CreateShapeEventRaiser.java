/*
 * A source's class must implement this for its CreateShapeEvents to reach handlers.
 */
package nLogo.event;

public interface CreateShapeEventRaiser
    extends EventRaiser {
}

/*
 * A source's class must implement this for its AddShapeEvents to reach handlers.
 */
package nLogo.event;

public interface AddShapeEventRaiser
    extends EventRaiser {
}

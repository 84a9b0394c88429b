/*
 * A source's class must implement this for its GraphicsModeEvents to reach handlers.
 */
package nLogo.event;

public interface GraphicsModeEventRaiser
    extends EventRaiser {
}

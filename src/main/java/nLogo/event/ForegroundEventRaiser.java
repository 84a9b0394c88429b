/*
 * A source's class must implement this for its ForegroundEvents to reach handlers.
 */
package nLogo.event;

public interface ForegroundEventRaiser
    extends EventRaiser {
}

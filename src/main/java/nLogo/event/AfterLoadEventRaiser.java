/*
 * A source's class must implement this for its AfterLoadEvents to reach handlers.
 */
package nLogo.event;

public interface AfterLoadEventRaiser
    extends EventRaiser {
}

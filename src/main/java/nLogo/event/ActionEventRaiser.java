/*
 * A source's class must implement this for its ActionEvents to reach handlers.
 */
package nLogo.event;

public interface ActionEventRaiser
    extends EventRaiser {
}

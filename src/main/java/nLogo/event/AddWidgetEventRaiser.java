/*
 * A source's class must implement this for its AddWidgetEvents to reach handlers.
 */
package nLogo.event;

public interface AddWidgetEventRaiser
    extends EventRaiser {
}

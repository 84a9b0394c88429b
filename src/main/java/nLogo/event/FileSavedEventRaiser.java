/*
 * A source's class must implement this for its FileSavedEvents to reach handlers.
 */
package nLogo.event;

public interface FileSavedEventRaiser
    extends EventRaiser {
}

/*
 * A source's class must implement this for its CompileAllEvents to reach handlers.
 */
package nLogo.event;

public interface CompileAllEventRaiser
    extends EventRaiser {
}

/*
 * A source's class must implement this for its BeforeLoadEvents to reach handlers.
 */
package nLogo.event;

public interface BeforeLoadEventRaiser
    extends EventRaiser {
}

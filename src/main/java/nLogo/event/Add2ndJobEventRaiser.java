/*
 * A source's class must implement this for its Add2ndJobEvents to reach handlers.
 */
package nLogo.event;

public interface Add2ndJobEventRaiser
    extends EventRaiser {
}

/*
 * A source's class must implement this for its ComparisonModeEvents to reach handlers.
 */
package nLogo.event;

public interface ComparisonModeEventRaiser
		extends EventRaiser {
}

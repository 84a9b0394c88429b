/*
 * Marker raiser type for WaitForJobsEvent; it declares no members.
 */
package nLogo.event;

public interface WaitForJobsEventRaiser
	extends EventRaiser {
}

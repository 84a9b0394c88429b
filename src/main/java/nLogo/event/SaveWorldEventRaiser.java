/*
 * Marker raiser type for SaveWorldEvent; it declares no members.
 */
package nLogo.event;

public interface SaveWorldEventRaiser
	extends EventRaiser {
}

package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a SaveOutputEvent.
 */
public interface SaveOutputEventRaiser
    extends EventRaiser {
}

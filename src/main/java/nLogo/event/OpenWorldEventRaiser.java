package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise an OpenWorldEvent.
 */
public interface OpenWorldEventRaiser
    extends EventRaiser {
}

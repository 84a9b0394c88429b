package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a RuntimeErrorEvent.
 */
public interface RuntimeErrorEventRaiser
    extends EventRaiser {
}

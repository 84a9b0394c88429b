package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a ModelEvent.
 */
public interface ModelEventRaiser
    extends EventRaiser {
}

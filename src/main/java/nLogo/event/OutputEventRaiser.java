package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise an OutputEvent.
 */
public interface OutputEventRaiser
    extends EventRaiser {
}
